/*
 * Declares an empty class visible only within the app.stub package.
 */
package app.stub;

class Placeholder {}

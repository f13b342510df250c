/*
 * Empty marker type that several package constructors take so that they can forward to private
 * constructors.
 */
package app.routing.sort;

class EmptyHolder {}

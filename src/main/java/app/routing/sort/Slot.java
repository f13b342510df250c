package app.routing.sort;

/**
 * The place a route view takes in its layer; views and spans hand it on unchanged.
 */
class Slot {}

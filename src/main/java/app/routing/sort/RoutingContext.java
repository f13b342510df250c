package app.routing.sort;

/**
 * The context of a layer ordering run; the comparators carry it along.
 */
class RoutingContext {}

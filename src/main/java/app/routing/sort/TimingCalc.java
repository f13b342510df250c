package app.routing.sort;

import app.graph.RoutingNode;

/**
 * Timing rules of the layer ordering.
 */
class TimingCalc {

    /**
     * The spacing a node without a bound asks for.
     */
    static final double DEFAULT_SPACING = 10.0;


    /**
     * Returns the spacing between two nodes that are not fixed: each node brings half of its
     * bound (or of the default when it has none).
     */
    static double spacing(RoutingNode n0 , RoutingNode n1 , TimingData timing) {
        return (limitOf(timing.of(n0)) + limitOf(timing.of(n1))) / 2;
    }


    private static double limitOf(NetTiming info) {
        return info.bound() == null ? DEFAULT_SPACING : info.bound().limit();
    }
}

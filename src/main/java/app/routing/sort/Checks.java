package app.routing.sort;

import app.graph.RoutingNode;

/**
 * Checks on the nodes the layer ordering moves.
 */
class Checks {

    /**
     * A node is valid to move when it takes part in the routing, that is has an edge.
     */
    static boolean isValid(RoutingNode node) {
        return node.outArcs().hasNext() || node.inArcs().hasNext();
    }
}

package app.routing.sort;

import app.graph.Arc;
import app.graph.IntMap;
import app.graph.RoutingNode;

/**
 * The timing state of a layer ordering, read from two data providers: a {@link NetTiming} for each
 * node and a {@link RouteView} for each edge.
 */
class TimingData {
    private final IntMap nodeTimings;
    private final IntMap edgeViews;


    TimingData(IntMap nodeTimings , IntMap edgeViews) {
        this.nodeTimings = nodeTimings;
        this.edgeViews = edgeViews;
    }


    /**
     * Returns the node's timing entry, or null when it has none.
     */
    NetTiming of(RoutingNode node) {
        return (NetTiming)nodeTimings.get(node);
    }


    /**
     * Returns the edge's route view, or null when it has none.
     */
    RouteView of(Arc edge) {
        return (RouteView)edgeViews.get(edge);
    }
}

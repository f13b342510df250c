package app.routing.sort;

import app.graph.ItemList;
import app.graph.ListCell;

/**
 * The timing entry of a node: its rank, its state (0 marks a fixed node), its spacing bound (may
 * be null) and the edges that time it.
 */
class NetTiming {
    private final int rank;
    private final int state;
    private final Bound bound;
    private final ItemList edges;


    NetTiming(int rank , int state , Bound bound , ItemList edges) {
        this.rank = rank;
        this.state = state;
        this.bound = bound;
        this.edges = edges;
    }


    int rank() {
        return rank;
    }


    int state() {
        return state;
    }


    Bound bound() {
        return bound;
    }


    /**
     * Returns the first cell of the timing edges, or null when there are none.
     */
    ListCell edgeCursor() {
        return edges.firstCell();
    }
}

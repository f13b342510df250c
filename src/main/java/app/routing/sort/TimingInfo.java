package app.routing.sort;

import app.routing.Margin;
import app.graph.ItemList;

/**
 * A timing entry that also holds the free space the node keeps on each side.
 */
class TimingInfo extends NetTiming {
    private final Margin margin;


    TimingInfo(int rank , int state , Bound bound , ItemList edges , Margin margin) {
        super(rank , state , bound , edges);
        this.margin = margin;
    }


    Margin margin() {
        return margin;
    }
}

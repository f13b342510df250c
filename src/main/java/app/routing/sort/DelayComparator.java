/*
 * Orders routing nodes ascending by the rank that the shared timing data reports for each node.
 */
package app.routing.sort;

import app.graph.RoutingNode;
import app.util.Ints;
import java.util.Comparator;

class DelayComparator implements Comparator {
    private final RoutingContext context;
    private final TimingData timing;
    
    DelayComparator(RoutingContext context , TimingData timing) {
        this.context = context;
        this.timing = timing;
    }
    
    
    /**
     * Both arguments are cast to RoutingNode, so any other element type throws ClassCastException
     * before the ranks are read.
     */
    public int compare(Object o0 , Object o1) {
        int i0 = timing.of((RoutingNode)o0).rank();
        int i1 = timing.of((RoutingNode)o1).rank();
        return Ints.compare(i0 , i1);
    }
}

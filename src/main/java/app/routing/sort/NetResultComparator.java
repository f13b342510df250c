/*
 * Orders routing nodes by an integer result that belongs to the node netNodes maps each argument
 * to, not to the argument itself.
 */
package app.routing.sort;

import app.graph.RoutingNode;
import app.util.Ints;
import java.util.Comparator;

class NetResultComparator implements Comparator {
    private final TimingCalc owner;
    private final RoutingNode netNodes[];
    private final int results[];
    
    
    NetResultComparator(TimingCalc owner , RoutingNode netNodes[] , int results[]) {
        this.owner = owner;
        this.netNodes = netNodes;
        this.results = results;
    }
    
    
    public int compare(Object o0 , Object o1) {
        // Two lookups give the result: the argument's index picks a mapped node, and that node's
        // index picks the result. For example, if netNodes[3] is node 7, node 3 sorts by
        // results[7].
        o0 = netNodes[((RoutingNode)o0).index()];
        o1 = netNodes[((RoutingNode)o1).index()];
        int r0 = results[((RoutingNode)o0).index()];
        int r1 = results[((RoutingNode)o1).index()];
        return Ints.compare(r0 , r1);
    }
}

/*
 * Orders objects ascending by float weight. A WeightedNode supplies its own weight, and any other
 * argument is cast to RoutingNode and looked up in nodeWeight by its index.
 */
package app.routing.sort;

import app.graph.RoutingNode;
import java.util.Comparator;

class WeightComparator implements Comparator {
    private final WeightedNode owner;
    private final float nodeWeight[];
    
    
    WeightComparator(WeightedNode owner , float nodeWeight[]) {
        this.owner = owner;
        this.nodeWeight = nodeWeight;
    }
    
    
    public int compare(Object o1 , Object o2) {
        float f1 = (o1 instanceof WeightedNode) ? WeightedNode.weightOf((WeightedNode)o1) :
                nodeWeight[((RoutingNode)o1).index()];
        float f2 = (o2 instanceof WeightedNode) ? WeightedNode.weightOf((WeightedNode)o2) :
                nodeWeight[((RoutingNode)o2).index()];
        // Plain comparisons make any pair involving NaN compare equal; for example, NaN against
        // 1.0 gives 0.
        return f1 < f2 ? - 1 : f1 > f2 ? 1 : 0;
    }
}

/*
 * Orders routing nodes by a rank stored per node index, where a negative entry encodes a rank as
 * -(r+1).
 */
package app.routing.sort;

import app.graph.RoutingNode;
import app.util.Ints;
import java.util.Comparator;

final class IndexOrderComparator implements Comparator {
    final int[] indices;


    IndexOrderComparator(int[] indices) {
        this.indices = indices;
    }

    public int compare(Object o0 , Object o1) {
        final int i0 = indices[((RoutingNode)o0).index()];
        final int i1 = indices[((RoutingNode)o1).index()];
        // Decode negative entries back to ranks: -1 becomes 0 and -3 becomes 2, so an entry and
        // its negated form sort together.
        final int r0 = (i0 < 0) ? -(i0 + 1) : i0;
        final int r1 = (i1 < 0) ? -(i1 + 1) : i1;
        return Ints.compare(r0 , r1);
    }
}

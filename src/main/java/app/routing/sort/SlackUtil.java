/*
 * Helpers over node delays and positions. extremeSlack folds the delay amounts around a node into
 * a minimum or maximum. canSwap lets two nodes trade places only if each passes the validity check
 * (or is fixed, when both is set) and their widened spans do not intersect. The spacing between
 * the nodes comes from each node's bound when its timing state is 0, defaulting to 10, and
 * otherwise from TimingCalc.
 */
package app.routing.sort;

import app.routing.DelayModel;
import app.routing.Margin;
import app.graph.Arc;
import app.graph.EdgeCursor;
import app.graph.ListCell;
import app.graph.RoutingNode;
import app.math.Delay;

class SlackUtil {

    /**
     * Spacing used for a node whose bound is null.
     */
    private static final double defaultSlack = 10.0;


    // min or max delay amount over the node's timing edges whose slope side matches,
    // followed by its out arcs (after) or in arcs (before)
    static double extremeSlack(RoutingNode node , DelayModel info ,
            boolean after , TimingData timing , boolean min) {
        // Because the fold starts at 0, a minimum never exceeds 0 and a maximum never drops below
        // 0. For example, amounts 3 and 5 give a minimum of 0 and a maximum of 5.
        double slack = 0.0;
        ListCell edges = timing.of(node).edgeCursor();
        while (edges != null) {
            Arc arc = (Arc)edges.current();
            RoutingNode other = arc.head();
            // leftDelay is used when the node is the arc's head, and rightDelay otherwise.
            Delay d = (other == node) ? info.leftDelay(arc) : info.rightDelay(arc);
            // Negative slopes count only when after is true, and non-negative slopes only when
            // after is false.
            if ((d.slope() < 0.0) == after) {
                slack = min ? Math.min(slack , d.amount()) : Math.max(slack , d.amount());
            }
            edges = edges.next();
        }
        // These arcs skip the slope test: out arcs contribute rightDelay and in arcs contribute
        // leftDelay.
        EdgeCursor out = after ? node.outArcs() : node.inArcs();
        while (out.hasNext()) {
            double amount = after ? info.rightDelay(out.current()).amount() : info.leftDelay(out.current()).amount();
            slack = min ? Math.min(slack , amount) : Math.max(slack , amount);
            out.next();
        }
        return slack;
    }


    static boolean canSwap(DelayModel delay , TimingData timing , RoutingNode n0 , RoutingNode n1 , boolean both) {
        if (n0 == null || n1 == null) return false;
        // A node qualifies when the validity check passes or, if both is true, when its timing
        // state is 0.
        boolean v0 = Checks.isValid(n0) || both && isFixed(n0 , timing);
        boolean v1 = Checks.isValid(n1) || both && isFixed(n1 , timing);
        return v0 && v1 && !overlaps(delay , timing , n0 , n1);
    }

    // true if the spans of both nodes, widened by their margins and the spacing, intersect
    private static boolean overlaps(DelayModel delay , TimingData timing , RoutingNode n0 , RoutingNode n1) {
        if (n0 == null || n1 == null) return false;
        final double spacing = spacingBetween(n0 , n1 , timing);
        Margin v0 = marginOf(n0 , timing);
        Margin v1 = marginOf(n1 , timing);
        // Spacing widens only n0's span, on both sides, and the ends are half-open. Example: n0 at
        // 0 with width 4, n1 at 6, zero margins and spacing 2 give right0 = 6. Then 6 < 6 fails,
        // so the touching spans do not overlap.
        double left0 = delay.position(n0) - v0.leftSpace - spacing;
        double left1 = delay.position(n1) - v1.leftSpace;
        double right0 = delay.position(n0) + delay.width(n0) + v0.rightSpace + spacing;
        double right1 = delay.position(n1) + delay.width(n1) + v1.rightSpace;
        return left0 <= left1 && left1 < right0 || left1 <= left0 && left0 < right1;
    }

    private static Margin marginOf(RoutingNode n0 , TimingData timing) {
        // Casts the node's timing record to TimingInfo; any other record type throws
        // ClassCastException.
        return ((TimingInfo)timing.of(n0)).margin();
    }

    private static double spacingBetween(RoutingNode n0 , RoutingNode n1 , TimingData timing) {
        NetTiming ti0 = timing.of(n0);
        NetTiming ti1 = timing.of(n1);
        // If both nodes have state 0, the larger bound wins; for example, bounds 4 and null give
        // max(4, 10) = 10. If only one node has state 0, its bound alone counts. Otherwise
        // TimingCalc computes the spacing.
        if (ti0.state() == 0 && ti1.state() == 0) return Math.max(boundOrDefault(ti0.bound()) , boundOrDefault(ti1.bound()));
        else if (ti0.state() == 0) return boundOrDefault(ti0.bound());
        else if (ti1.state() == 0) return boundOrDefault(ti1.bound());
        else return TimingCalc.spacing(n0 , n1 , timing);
    }


    private static boolean isFixed(RoutingNode node , TimingData timing) {
        NetTiming info = timing.of(node);
        // A node with no timing record counts as not fixed.
        return info != null && info.state() == 0;
    }

    private static double boundOrDefault(Bound bound) {
        return bound == null ? defaultSlack : bound.limit();
    }

}

/*
 * Checks RectSweep.runSweep, which reports through a RectCollector the free rectangles left inside
 * given bounds around nodes and edge segments, sweeping vertically or horizontally. With Router(2,
 * 1, ...) nodes grow by the larger margin 2 and blocking segments get an envelope of 1. The flag
 * decides whether a route-marked node blocks on all four sides. Results are sorted by
 * RectXYComparator and printed as "x,y widthxheight;" so whole lists compare as strings.
 */
package app.route;

import app.geom.Point;
import app.graph.Arc;
import app.graph.EdgeList;
import app.graph.EdgeMap;
import app.graph.NodeList;
import app.graph.RoutingNode;
import app.layout.LayoutGraph;
import app.layout.keys.RouteKeys;
import org.junit.Test;

import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class RectSweepTest {
    private static final Rectangle2D BOUNDS = new Rectangle2D.Double(0, 0, 100, 100);

    /**
     * Two nodes and an edge with a horizontal and a vertical segment; swap exchanges x and y.
     */
    private static LayoutGraph twoNodes(boolean swap) {
        // The first node spans 10..30 both ways. The second spans 60..80 in x, or in y when
        // swapped, so swap transposes the whole layout.
        LayoutGraph graph = new LayoutGraph();
        RoutingNode first = graph.createNode();
        RoutingNode second = graph.createNode();
        graph.boundsOf(first).setFrame(10, 10, 20, 20);
        graph.boundsOf(second).setFrame(swap ? 10 : 60, swap ? 60 : 10, 20, 20);
        Arc edge = graph.createEdge(first, second);
        // Flat x,y pairs: a horizontal segment from (30, 20) to (45, 20), then a vertical one down
        // to (45, 80).
        double[] path = {30, 20, 45, 20, 45, 80};
        for (int i = 0; i < path.length; i += 2) {
            graph.edgeLayoutOf(edge).path().add(swap ? new Point(path[i + 1], path[i]) : new Point(path[i], path[i + 1]));
        }
        return graph;
    }

    /**
     * Sorting by x then y gives the expected strings a fixed order.
     */
    private static List sweep(Router router, LayoutGraph graph, boolean vertical, Rectangle2D bounds) {
        List rectangles = new ArrayList();
        RectSweep.runSweep(new RectCollector(router, rectangles), graph, vertical, bounds, graph.nodes(), graph.edges());
        Collections.sort(rectangles, new RectXYComparator(router));
        return rectangles;
    }

    private static String text(List rectangles) {
        StringBuffer text = new StringBuffer();
        for (int i = 0; i < rectangles.size(); i++) {
            Rectangle2D r = (Rectangle2D) rectangles.get(i);
            text.append(r.getX()).append(',').append(r.getY()).append(' ').append(r.getWidth()).append('x').append(r.getHeight()).append(';');
        }
        return text.toString();
    }

    @Test
    public void verticalSweepEmitsTheFreeSpaceAroundGrownNodesAndVerticalSegments() {
        // Nodes grow by 2 (the larger margin); only the vertical segment at x=45 blocks, in an
        // envelope of 1. The sweep's extremes lie one unit beyond the bounds.
        List rectangles = sweep(new Router(2, 1, false), twoNodes(false), true, BOUNDS);
        // With growth 2 the nodes block x 8..32 and 58..82 over y 8..32, and the segment's
        // envelope blocks x 44..46 over y 19..81. So 32,8 26x11 is the gap between the nodes above
        // the envelope. -1,32 45x49 runs from the left extreme to x 44 between y 32 and 81.
        assertEquals("-1.0,0.0 102.0x8.0;-1.0,8.0 9.0x24.0;-1.0,32.0 45.0x49.0;-1.0,81.0 102.0x19.0;"
                + "32.0,8.0 26.0x11.0;32.0,19.0 12.0x13.0;46.0,19.0 12.0x13.0;46.0,32.0 55.0x49.0;"
                + "82.0,8.0 19.0x24.0;", text(rectangles));
    }

    @Test
    public void horizontalSweepGivesTheTransposedRectangles() {
        Router router = new Router(2, 1, false);
        List vertical = sweep(router, twoNodes(false), true, BOUNDS);
        // The swapped layout is swept the other way, and transposing each rectangle back must
        // reproduce the vertical result.
        List horizontal = sweep(router, twoNodes(true), false, BOUNDS);
        List transposed = new ArrayList();
        for (int i = 0; i < horizontal.size(); i++) {
            Rectangle2D r = (Rectangle2D) horizontal.get(i);
            transposed.add(new Rectangle2D.Double(r.getY(), r.getX(), r.getHeight(), r.getWidth()));
        }
        // Transposing breaks the x-then-y order, so the list is sorted again before comparing.
        Collections.sort(transposed, new RectXYComparator(router));
        assertEquals(text(vertical), text(transposed));
    }

    @Test
    public void routeMarkedNodesBlockOnlyEnvelopesAlongTheirSides() {
        LayoutGraph graph = new LayoutGraph();
        RoutingNode node = graph.createNode();
        graph.boundsOf(node).setFrame(10, 10, 20, 20);
        EdgeMap route = new EdgeMap();
        // RouteKeys.ROUTE maps nodes to booleans through a graph data provider; true marks this
        // node.
        route.setBool(node, true);
        graph.addDataProvider(RouteKeys.ROUTE, route);
        Rectangle2D bounds = new Rectangle2D.Double(0, 0, 40, 40);

        // Unflagged: only the left and right sides block a vertical sweep, the top and bottom
        // sides a horizontal one, so the interior runs through to the envelopes of the others.
        String vertical = text(sweep(new Router(2, 1, false), graph, true, bounds));
        // The interior x 11..29 is the 10..30 frame less an envelope of 1 on each side. Vertically
        // it runs 9..31, out to the top and bottom envelopes.
        assertTrue(vertical, vertical.contains("11.0,9.0 18.0x22.0;"));
        String horizontal = text(sweep(new Router(2, 1, false), graph, false, bounds));
        assertTrue(horizontal, horizontal.contains("9.0,11.0 22.0x18.0;"));

        // Flagged: all four sides block, leaving the interior closed in.
        String flagged = text(sweep(new Router(2, 1, true), graph, true, bounds));
        assertTrue(flagged, flagged.contains("11.0,11.0 18.0x18.0;"));
        assertTrue(flagged, !flagged.contains("11.0,9.0"));

        // Unmarked, the whole grown node blocks.
        route.setBool(node, false);
        // Marked false, the node grown to 8..32 blocks as a whole, leaving four rectangles around
        // it. With bounds of 40 the extremes are -1 and 41.
        assertEquals("-1.0,0.0 42.0x8.0;-1.0,8.0 9.0x24.0;-1.0,32.0 42.0x8.0;32.0,8.0 9.0x24.0;",
                text(sweep(new Router(2, 1, false), graph, true, bounds)));
    }

    @Test
    public void nodesGrowByTheLargerMarginAndNothingIsEmittedWithoutItems() {
        LayoutGraph graph = new LayoutGraph();
        RoutingNode node = graph.createNode();
        graph.boundsOf(node).setFrame(10, 10, 20, 20);
        Rectangle2D bounds = new Rectangle2D.Double(0, 0, 40, 40);
        // Router(1, 3) grows the node by 3 to 7..33, so the free strip left of it is x -1..7 over
        // y 7..33.
        assertTrue(text(sweep(new Router(1, 3, false), graph, true, bounds)).contains("-1.0,7.0 8.0x26.0;"));

        // A node wholly outside the bounds leaves all of them free.
        graph.boundsOf(node).setFrame(200, 200, 20, 20);
        assertEquals("-1.0,0.0 42.0x40.0;", text(sweep(new Router(1, 3, false), graph, true, bounds)));

        List rectangles = new ArrayList();
        // With empty node and edge cursors nothing is reported, not even the full-bounds rectangle
        // emitted when the only node lies outside.
        RectSweep.runSweep(new RectCollector(new Router(1, 3, false), rectangles), graph, true, bounds,
                new NodeList().nodes(), new EdgeList().edges());
        assertEquals(0, rectangles.size());
    }

    @Test
    public void rectanglesOrderByXThenY() {
        List rectangles = new ArrayList();
        rectangles.add(new Rectangle2D.Double(5, 1, 1, 1));
        rectangles.add(new Rectangle2D.Double(2, 9, 1, 1));
        rectangles.add(new Rectangle2D.Double(2, 3, 1, 1));
        // A null Router suffices here. The order is x first, then y for equal x.
        Collections.sort(rectangles, new RectXYComparator(null));
        assertEquals("2.0,3.0 1.0x1.0;2.0,9.0 1.0x1.0;5.0,1.0 1.0x1.0;", text(rectangles));
    }
}

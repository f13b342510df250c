/*
 * Checks the static helpers of Sides against small layouts on one LayoutGraph. Sides are byte
 * codes: 1 above, 2 below, 4 right, 8 left, and 15, all four bits, for every side. The helpers
 * classify a point against a node's frame, build and filter regions beside a node, count which
 * side a node's edges favour, and read the first segment of a path.
 */
package app.route;

import app.geom.Point;
import app.graph.Arc;
import app.graph.ArcCollection;
import app.graph.EdgeMap;
import app.graph.NodeList;
import app.graph.Points;
import app.graph.RoutingNode;
import app.layout.LayoutGraph;
import app.layout.Port;
import org.junit.Test;

import java.awt.geom.Rectangle2D;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SidesTest {
    /**
     * JUnit creates a new instance per test, so each test starts from an empty graph.
     */
    private final LayoutGraph graph = new LayoutGraph();

    /**
     * Creates a node in the shared graph with the given frame.
     */
    private RoutingNode node(double x, double y, double width, double height) {
        RoutingNode node = graph.createNode();
        graph.boundsOf(node).setFrame(x, y, width, height);
        return node;
    }

    private static ArcCollection arcs(Arc[] arcs) {
        ArcCollection collection = new ArcCollection();
        for (int i = 0; i < arcs.length; i++) {
            collection.add(arcs[i]);
        }
        return collection;
    }

    @Test
    public void pointSideTestsXBeforeYAndGivesAllSidesInside() {
        RoutingNode node = node(0, 0, 10, 10);
        // (-5, -5) is both left and above; x is checked first, so it reads as left (8). (10, 0), a
        // corner of the 0..10 frame, counts as inside and gets 15.
        assertEquals(8, Sides.pointSide(graph, node, new Point(-5, -5)));
        assertEquals(4, Sides.pointSide(graph, node, new Point(15, 5)));
        assertEquals(1, Sides.pointSide(graph, node, new Point(5, -5)));
        assertEquals(2, Sides.pointSide(graph, node, new Point(5, 15)));
        assertEquals(15, Sides.pointSide(graph, node, new Point(10, 0)));
    }

    @Test
    public void refinedSideComparesThePointWithTheOtherNode() {
        RoutingNode node = node(0, 0, 10, 10);
        // The other node's frame spans 20..30 both ways, and its place relative to the point
        // decides the side.
        RoutingNode other = node(20, 20, 10, 10);
        // Above the node; the other node lies wholly right of the point.
        assertEquals(4, Sides.refinedSide(graph, node, new Point(5, -5), other));
        // Left of the node; the other node lies wholly below the point.
        assertEquals(2, Sides.refinedSide(graph, node, new Point(-5, 5), other));
        // Left of the node and within the other node's rows: the other node is right of it.
        assertEquals(4, Sides.refinedSide(graph, node, new Point(-5, 25), other));
        // Inside the node.
        assertEquals(15, Sides.refinedSide(graph, node, new Point(5, 5), other));
    }

    @Test
    public void sideRegionSpansTheGapToTheList() {
        RoutingNode node = node(50, 100, 20, 20);
        NodeList above = new NodeList();
        above.add(node(0, 0, 10, 40));
        // The listed node ends at y 40 and the node starts at y 100, so the region spans y
        // 40..100. In x it runs from the leftmost edge 0 to the rightmost edge 70.
        assertEquals(new Rectangle2D.Double(0, 40, 70, 60), Sides.sideRegion(graph, node, above, (byte) 1));

        NodeList right = new NodeList();
        right.add(node(100, 90, 10, 10));
        // To the right, x runs from the node's edge 70 to the listed node's edge 100, and y spans
        // the union 90..120 of both frames. A combined code such as 3 gives an empty rectangle.
        assertEquals(new Rectangle2D.Double(70, 90, 30, 30), Sides.sideRegion(graph, node, right, (byte) 4));
        assertEquals(new Rectangle2D.Double(), Sides.sideRegion(graph, node, right, (byte) 3));
    }

    @Test
    public void filterBySideKeepsNodesWhollyBeyondTheGap() {
        RoutingNode centre = node(0, 100, 50, 50);
        RoutingNode near = node(0, 80, 10, 11);
        RoutingNode far = node(0, 80, 10, 10);
        RoutingNode right = node(60, 100, 10, 10);
        NodeList nodes = new NodeList();
        nodes.add(near);
        nodes.add(far);
        nodes.add(right);
        // For the top with gap 10, a node must end at or above y 100 - 10 = 90. far ends at 90 and
        // stays; near ends at 91 and is dropped. For side 4, right starts at x 60 = 50 + 10, which
        // just passes.
        NodeList top = Sides.filterBySide(graph, centre, nodes, (byte) 1, 10);
        assertEquals(1, top.size());
        assertEquals(far, top.elementAt(0));
        assertEquals(right, Sides.filterBySide(graph, centre, nodes, (byte) 4, 10).elementAt(0));
        assertTrue(Sides.filterBySide(graph, centre, nodes, (byte) 2, 10).isEmpty());
        // Side 15 with gap 0 keeps nothing.
        assertTrue(Sides.filterBySide(graph, centre, nodes, (byte) 15, 0).isEmpty());
    }

    @Test
    public void dominantSideCountsTheChosenEndsAndBreaksTiesTopFirst() {
        RoutingNode centre = node(100, 100, 10, 10);
        RoutingNode left = node(0, 100, 10, 10);
        RoutingNode below = node(100, 200, 10, 10);
        RoutingNode right = node(200, 100, 10, 10);
        ArcCollection arcs = arcs(new Arc[]{
                graph.createEdge(left, centre), graph.createEdge(centre, right), graph.createEdge(centre, below)});
        // With true the arc sources are read. Of those, only left lies off the centre node, so
        // left (8) wins.
        assertEquals(8, Sides.dominantSide(graph, centre, arcs, true));
        // Targets: right and below tie; bottom comes before right.
        assertEquals(2, Sides.dominantSide(graph, centre, arcs, false));
        // With no arcs the result is top (1).
        assertEquals(1, Sides.dominantSide(graph, centre, new ArcCollection(), true));
    }

    @Test
    public void chooseSideWeighsPortsSourcesAndTheSpread() {
        RoutingNode centre = node(100, 100, 10, 10);
        RoutingNode top = node(100, 0, 10, 10);
        RoutingNode left = node(0, 100, 10, 10);
        Arc fromTop = graph.createEdge(top, centre);
        Arc fromLeft = graph.createEdge(left, centre);
        ArcCollection arcs = arcs(new Arc[]{fromTop, fromLeft});
        // Sources above and left tie, spread evenly: the half point goes to top and bottom.
        assertEquals(1, Sides.chooseSide(graph, centre, arcs));
        // Raising the top source to y -100 changes only how the source centres spread, and the
        // choice flips to left (8).
        graph.boundsOf(top).setFrame(100, -100, 10, 10);
        assertEquals(8, Sides.chooseSide(graph, centre, arcs));
        graph.boundsOf(top).setFrame(100, 0, 10, 10);

        EdgeMap portsTo = new EdgeMap();
        EdgeMap portsFrom = new EdgeMap();
        // Port lists are looked up per arc from graph data providers under PORT_TO and PORT_FROM.
        // Each Port takes a side code and a fixed flag.
        graph.addDataProvider(Port.PORT_TO, portsTo);
        graph.addDataProvider(Port.PORT_FROM, portsFrom);
        // The first arc's target port votes its side; of its ports, the first not fixed counts.
        portsTo.set(fromTop, Arrays.asList(new Port[]{new Port(1, true), new Port(8, false)}));
        assertEquals(8, Sides.chooseSide(graph, centre, arcs));
        // A fixed port alone still counts.
        portsTo.set(fromTop, Arrays.asList(new Port[]{new Port(8, true)}));
        assertEquals(8, Sides.chooseSide(graph, centre, arcs));
        // A port open on all sides casts no vote; a source port votes the opposite side.
        portsTo.set(fromTop, Arrays.asList(new Port[]{new Port(15, false)}));
        assertEquals(1, Sides.chooseSide(graph, centre, arcs));
        portsFrom.set(fromLeft, Arrays.asList(new Port[]{new Port(4, false)}));
        assertEquals(8, Sides.chooseSide(graph, centre, arcs));
    }

    @Test
    public void isWideComparesTheSpreadOfTheSourceCentres() {
        // Source centres (5, 5) and (5, 105) differ only in y and count as wide. (5, 5) and (105,
        // 5) differ only in x and do not. An empty collection is never wide.
        RoutingNode target = node(50, 50, 10, 10);
        RoutingNode top = node(0, 0, 10, 10);
        RoutingNode bottom = node(0, 100, 10, 10);
        RoutingNode side = node(100, 0, 10, 10);
        assertTrue(Sides.isWide(graph, arcs(new Arc[]{graph.createEdge(top, target), graph.createEdge(bottom, target)})));
        assertFalse(Sides.isWide(graph, arcs(new Arc[]{graph.createEdge(top, target), graph.createEdge(side, target)})));
        assertFalse(Sides.isWide(graph, new ArcCollection()));
    }

    @Test
    public void oppositeAndAlignment() {
        // opposite swaps 1 with 2 and 4 with 8; a combined code such as 3 maps to 15.
        assertEquals(2, Sides.opposite((byte) 1));
        assertEquals(1, Sides.opposite((byte) 2));
        assertEquals(8, Sides.opposite((byte) 4));
        assertEquals(4, Sides.opposite((byte) 8));
        assertEquals(15, Sides.opposite((byte) 3));
        assertTrue(Sides.sameColumn(new Point(3, 1), new Point(3, 9)));
        // Coordinates must match exactly; a difference of 0.0001 already fails.
        assertFalse(Sides.sameColumn(new Point(3, 1), new Point(3.0001, 1)));
        assertTrue(Sides.sameRow(new Point(1, 3), new Point(9, 3)));
        assertFalse(Sides.sameRow(new Point(1, 3), new Point(1, 4)));
    }

    @Test
    public void directionBetweenFollowsTheFirstSegment() {
        RoutingNode node = node(0, 0, 10, 10);
        // Each path starts at or inside the frame, and its first segment's direction gives the
        // side: up 1, down 2, left 8, right 4.
        assertEquals(1, Sides.directionBetween(graph, node, points(new double[]{5, 0, 5, -10})));
        assertEquals(2, Sides.directionBetween(graph, node, points(new double[]{5, 5, 5, 20})));
        assertEquals(8, Sides.directionBetween(graph, node, points(new double[]{0, 5, -10, 5})));
        assertEquals(4, Sides.directionBetween(graph, node, points(new double[]{5, 5, 20, 5})));
    }

    /**
     * Flat x,y pairs become Points in order.
     */
    private static Points points(double[] coordinates) {
        Points points = new Points();
        for (int i = 0; i < coordinates.length; i += 2) {
            points.add(new Point(coordinates[i], coordinates[i + 1]));
        }
        return points;
    }
}

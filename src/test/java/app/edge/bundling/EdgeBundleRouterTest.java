package app.edge.bundling;

import app.edge.EdgeKeys;
import app.edge.PortCandidateKeys;
import app.geom.Point;
import app.graph.Arc;
import app.graph.EdgeMap;
import app.graph.Points;
import app.graph.RoutingNode;
import app.layout.LayoutGraph;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

/**
 * Runs {@link EdgeBundleRouter} through the path-search stand-in on small layout graphs. Nodes are
 * 10 by 10, the cells 20 by 20 with borders at multiples of 20.
 */
public class EdgeBundleRouterTest {
    private final LayoutGraph graph = new LayoutGraph();
    private final EdgeMap sourceGroups = new EdgeMap();
    private final EdgeMap targetGroups = new EdgeMap();
    private final EdgeMap descriptors = new EdgeMap();
    private final EdgeMap selected = new EdgeMap();
    private final Object group = new Object();
    /**
     * What the graph's providers answered for the watched edges at the end of the last pass.
     */
    private final ArrayList seen = new ArrayList();
    /**
     * Run at the end of each pass, after seen is filled.
     */
    private Runnable afterPass;

    private RoutingNode node(double x, double y) {
        RoutingNode node = graph.createNode();
        graph.boundsOf(node).setFrame(x, y, 10, 10);
        return node;
    }

    private Arc edge(RoutingNode source, RoutingNode target, EdgeMap groups, Object value) {
        Arc edge = graph.createEdge(source, target);
        groups.set(edge, value);
        selected.setBool(edge, true);
        return edge;
    }

    private void route(final Arc... watched) {
        graph.addDataProvider(RoutingSettings.SELECTED_EDGES_KEY, selected);
        new PathSearch(20, 2, new Penalties(1)).route(graph, new RoutingSettings(graph, new EdgeDescriptor(1, 1)),
                new EdgeBundleRouter() {
                    protected void layoutBundles(RoutingPass pass) {
                        super.layoutBundles(pass);
                        LayoutGraph model = getContext().getGraph();
                        seen.clear();
                        for (int i = 0; i < watched.length; ++i) {
                            seen.add(Arrays.asList(watched[i].source(),
                                    answer(model, EdgeKeys.SOURCE_GROUP_KEY, watched[i]),
                                    answer(model, EdgeKeys.TARGET_GROUP_KEY, watched[i]),
                                    Double.valueOf(getContext().getSettings().getDescriptor(watched[i]).getSourceSpacing()),
                                    Boolean.valueOf(model.getDataProvider(RouterConstants.EDGE_BUNDLE_KEY) != null)));
                        }
                        if (afterPass != null) {
                            afterPass.run();
                        }
                    }
                });
    }

    private static Object answer(LayoutGraph model, Object key, Arc edge) {
        return model.getDataProvider(key) == null ? null : model.getDataProvider(key).get(edge);
    }

    private Point point(Arc edge, int index) {
        Points points = graph.edgeLayoutOf(edge).path();
        return (Point) points.elementAt(index < 0 ? points.size() + index : index);
    }

    /**
     * Area of the target bundle: edges a and b from the right into t, bundled at t, and a third
     * member c from r that keeps its points.
     */
    private Arc[] targetBundle() {
        RoutingNode t = node(0, 0);
        Arc a = edge(node(80, 40), t, targetGroups, group);
        Arc b = edge(node(80, 80), t, targetGroups, group);
        Arc c = edge(node(80, 0), t, targetGroups, group);
        sourceGroups.set(a, "alone");
        selected.setBool(c, false);
        graph.edgeLayoutOf(c).path().add(new Point(85, 5));
        graph.edgeLayoutOf(c).path().add(new Point(5, 5));
        graph.addDataProvider(EdgeKeys.TARGET_GROUP_KEY, targetGroups);
        return new Arc[] {a, b, c};
    }

    @Test
    public void edgesOfASourceGroupShareTheFirstEdgesCellsAndCrossings() {
        RoutingNode s = node(0, 0);
        Arc down = edge(s, node(0, 80), sourceGroups, group);
        Arc aside = edge(s, node(40, 80), sourceGroups, group);
        Arc third = edge(s, node(40, 120), sourceGroups, group);
        Arc lone = edge(s, node(0, 120), sourceGroups, new Object());
        edge(s, node(80, 0), sourceGroups, new String("pair"));
        Arc equalValue = edge(s, node(80, 40), sourceGroups, new String("pair"));
        graph.addDataProvider(EdgeKeys.SOURCE_GROUP_KEY, sourceGroups);
        route(aside);

        // aside could go right first as well; it takes the bundle's cells down and its crossings.
        assertEquals(new Point(10, 20), point(down, 1));
        assertEquals(new Point(10, 20), point(aside, 1));
        assertEquals(new Point(10, 40), point(aside, 2));
        assertEquals(new Point(10, 20), point(third, 1));
        // A group value no other edge at s holds makes no bundle: the edge keeps its own place.
        assertEquals(new Point(11, 20), point(lone, 1));
        // Group values are compared by identity: an equal but distinct value bundles with nothing.
        assertEquals(new Point(20, 11), point(equalValue, 1));
        assertEquals(new Point(45, 85), point(aside, -1));
    }

    @Test
    public void withoutGroupProvidersNoHookActs() {
        RoutingNode s = node(0, 0);
        Arc down = edge(s, node(0, 80), sourceGroups, group);
        Arc aside = edge(s, node(40, 80), sourceGroups, group);
        route(aside);

        assertEquals(new Point(20, 10), point(aside, 1));
        assertNotEquals(point(down, 1), point(aside, 1));
        assertEquals(Arrays.asList(s, null, null, Double.valueOf(1), Boolean.FALSE), seen.get(0));
        assertNull(graph.getDataProvider(EdgeKeys.SOURCE_PORT_KEY));
    }

    @Test
    public void edgesBundledAtTheirTargetAreReversedAndAskTheOtherEndsProviders() {
        Arc[] edges = targetBundle();
        EdgeMap sourcePorts = new EdgeMap();
        EdgeMap targetPorts = new EdgeMap();
        EdgeMap targetCandidates = new EdgeMap();
        sourcePorts.set(edges[0], new Point(0, 5));
        targetPorts.set(edges[0], new Point(5, 0));
        targetCandidates.set(edges[1], Arrays.asList(new Point[] {new Point(0, 5), new Point(-5, 0)}));
        graph.addDataProvider(EdgeKeys.SOURCE_PORT_KEY, sourcePorts);
        graph.addDataProvider(EdgeKeys.TARGET_PORT_KEY, targetPorts);
        graph.addDataProvider(PortCandidateKeys.TARGET_CANDIDATES_KEY, targetCandidates);
        graph.addDataProvider(EdgeKeys.SOURCE_GROUP_KEY, sourceGroups);
        RoutingNode t = edges[0].target();
        route(edges[0]);

        // While routed, a runs from t: its source answers are its target's and the other way round.
        assertEquals(Arrays.asList(t, group, "alone", Double.valueOf(1), Boolean.TRUE), seen.get(0));
        assertEquals(new Point(85, 50), point(edges[0], 0));
        assertEquals(new Point(10, 5), point(edges[0], -1));
        assertEquals(new Point(85, 85), point(edges[1], 0));
        assertEquals(new Point(5, 10), point(edges[1], -1));
        // Both share the crossings of the bundle's cells next to t.
        assertEquals(point(edges[0], -2), point(edges[1], -2));
    }

    @Test
    public void afterTheRunProvidersEdgesAndPointsAreAsBefore() {
        Arc[] edges = targetBundle();
        EdgeMap sourcePorts = new EdgeMap();
        graph.addDataProvider(EdgeKeys.SOURCE_PORT_KEY, sourcePorts);
        graph.addDataProvider(RouterConstants.EDGE_DESCRIPTOR_KEY, descriptors);
        RoutingNode t = edges[0].target();
        route(edges[0]);

        assertSame(sourcePorts, graph.getDataProvider(EdgeKeys.SOURCE_PORT_KEY));
        assertSame(descriptors, graph.getDataProvider(RouterConstants.EDGE_DESCRIPTOR_KEY));
        assertSame(targetGroups, graph.getDataProvider(EdgeKeys.TARGET_GROUP_KEY));
        assertNull(graph.getDataProvider(EdgeKeys.SOURCE_GROUP_KEY));
        assertNull(graph.getDataProvider(EdgeKeys.TARGET_PORT_KEY));
        assertNull(graph.getDataProvider(PortCandidateKeys.SOURCE_CANDIDATES_KEY));
        assertNull(graph.getDataProvider(RouterConstants.EDGE_BUNDLE_KEY));
        for (int i = 0; i < edges.length; ++i) {
            assertSame(t, edges[i].target());
        }
        assertEquals(new Point(85, 5), point(edges[2], 0));
        assertEquals(new Point(5, 5), point(edges[2], 1));
        assertEquals(new Point(85, 45), point(edges[0], 0));
        assertEquals(new Point(5, 5), point(edges[0], -1));
    }

    @Test
    public void aBundleTakesItsMembersLargestSpacingAndTheCellsOfUnroutedMembers() {
        RoutingNode s = node(0, 0);
        Arc fixed = edge(s, node(80, 40), sourceGroups, group);
        Arc routed = edge(s, node(80, 80), sourceGroups, group);
        selected.setBool(fixed, false);
        graph.edgeLayoutOf(fixed).path().add(new Point(5, 5));
        graph.edgeLayoutOf(fixed).path().add(new Point(5, 45));
        graph.edgeLayoutOf(fixed).path().add(new Point(85, 45));
        graph.addDataProvider(EdgeKeys.SOURCE_GROUP_KEY, sourceGroups);
        final Arc[] edges = targetBundle();
        descriptors.set(fixed, new EdgeDescriptor(3, 9));
        descriptors.set(routed, new EdgeDescriptor(2, 9));
        descriptors.set(edges[0], new EdgeDescriptor(9, 4));
        descriptors.set(edges[1], new EdgeDescriptor(9, 2));
        graph.addDataProvider(RouterConstants.EDGE_DESCRIPTOR_KEY, descriptors);
        // a is routed in the first of two passes, b in the second; a's spacing grows in between.
        afterPass = new Runnable() {
            public void run() {
                descriptors.set(edges[0], new EdgeDescriptor(9, 8));
            }
        };
        route(routed, edges[1]);

        // routed follows the cells of fixed (down, then right) though right first is as short.
        assertEquals(new Point(10, 20), point(routed, 1));
        assertEquals(new Point(20, 50), point(routed, 3));
        // The largest source spacing of the source bundle, the largest target spacing of the reversed.
        assertEquals(Double.valueOf(3), ((List) seen.get(0)).get(3));
        // The spacing is taken once: a's later 8 changes neither it nor b's place, 4 right of a's.
        assertEquals(Double.valueOf(4), ((List) seen.get(1)).get(3));
        assertEquals(new Point(94, 80), point(edges[1], 1));
    }
}

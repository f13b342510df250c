package app.edge.bundling;

import app.graph.Arc;
import app.graph.Graph;
import app.graph.IntMap;

/**
 * The edge router's settings for one graph: the edge descriptors, which edges are routed, and the
 * factory of path data.
 */
class RoutingSettings {
    /**
     * Key of the edge provider whose flag selects the edges to route; without it every edge is routed.
     */
    static final Object SELECTED_EDGES_KEY = "app.edge.bundling.RoutingSettings.SELECTED_EDGES";

    private final Graph graph;
    private final EdgeDescriptor defaultDescriptor;
    private final PathFactory pathFactory = new PathFactory();

    RoutingSettings(Graph graph, EdgeDescriptor defaultDescriptor) {
        this.graph = graph;
        this.defaultDescriptor = defaultDescriptor;
    }

    /**
     * Returns the descriptor the graph's descriptor provider holds for the edge, or the default one.
     */
    EdgeDescriptor getDescriptor(Arc edge) {
        IntMap descriptors = this.graph.getDataProvider(RouterConstants.EDGE_DESCRIPTOR_KEY);
        Object descriptor = descriptors == null ? null : descriptors.get(edge);
        return descriptor != null ? (EdgeDescriptor) descriptor : this.defaultDescriptor;
    }

    EdgeDescriptor getDefaultDescriptor() {
        return this.defaultDescriptor;
    }

    /**
     * Returns whether the edge gets a new path; the others keep theirs.
     */
    boolean isRouted(Arc edge, Graph graph) {
        IntMap selection = graph.getDataProvider(SELECTED_EDGES_KEY);
        return selection == null || selection.getBool(edge);
    }

    PathFactory getPathFactory() {
        return this.pathFactory;
    }
}

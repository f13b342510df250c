package app.edge.bundling;

import app.layout.LayoutGraph;

/**
 * What a run of the edge router works on: the layout graph and the settings.
 */
class RoutingContext {
    private final LayoutGraph graph;
    private final RoutingSettings settings;

    RoutingContext(LayoutGraph graph, RoutingSettings settings) {
        this.graph = graph;
        this.settings = settings;
    }

    LayoutGraph getGraph() {
        return this.graph;
    }

    RoutingSettings getSettings() {
        return this.settings;
    }
}

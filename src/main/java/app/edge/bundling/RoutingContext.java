package app.edge.bundling;

import app.layout.DelayModel;

/**
 * What a run of the edge router works on: the layout graph and the settings.
 */
class RoutingContext {
    private final DelayModel graph;
    private final RoutingSettings settings;

    RoutingContext(DelayModel graph, RoutingSettings settings) {
        this.graph = graph;
        this.settings = settings;
    }

    DelayModel getGraph() {
        return this.graph;
    }

    RoutingSettings getSettings() {
        return this.settings;
    }
}

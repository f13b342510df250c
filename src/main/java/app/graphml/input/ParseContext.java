package app.graphml.input;

import app.graph.Graph;

/**
 * The state of one parse: the graph that the document is read into.
 */
public class ParseContext implements Item {
    private final Graph graph;

    public ParseContext(Graph graph) {
        this.graph = graph;
    }

    public Graph getGraph() {
        return graph;
    }
}

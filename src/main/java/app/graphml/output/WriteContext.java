package app.graphml.output;

import app.graph.Graph;
import app.graphml.GraphElementScope;
import app.graphml.GraphMLBinder;

import java.util.ArrayList;
import java.util.List;

/**
 * The write of one graph: the attributes that output rules add, each with the scope it is
 * written for, and the resources the rules look mappers up in.
 */
public class WriteContext {
    private final Graph graph;
    private final GraphMLBinder resources;
    private final List attributes = new ArrayList();
    private final List scopes = new ArrayList();

    public WriteContext(Graph graph, GraphMLBinder resources) {
        this.graph = graph;
        this.resources = resources;
    }

    public Graph getGraph() {
        return graph;
    }

    /**
     * Returns the binder whose registries hold the mappers that reading filled.
     */
    public GraphMLBinder getResources() {
        return resources;
    }

    /**
     * Adds an attribute: it gets a key declaration and writes data for the items of the scope.
     */
    public void addAttribute(OutputHandler attribute, GraphElementScope scope) {
        attributes.add(attribute);
        scopes.add(scope);
    }

    List getAttributes() {
        return attributes;
    }

    List getScopes() {
        return scopes;
    }
}

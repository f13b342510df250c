package app.graph;

import java.util.HashMap;
import java.util.Map;

/**
 * A directed graph of {@link RoutingNode}s and {@link Arc}s that also holds data providers
 * ({@link IntMap}s) under keys.
 */
public class Graph {
    private final NodeList nodeList = new NodeList();
    private final EdgeList edgeList = new EdgeList();
    private final Map dataProviders = new HashMap();

    /**
     * Creates a node at the end of the node list.
     */
    public RoutingNode createNode() {
        RoutingNode node = new RoutingNode(nodeList.size());
        nodeList.add(node);
        return node;
    }

    /**
     * Creates an edge from source to target at the end of the edge list.
     */
    public Arc createEdge(RoutingNode source, RoutingNode target) {
        Arc edge = new Arc(edgeList.size(), source, target);
        edgeList.add(edge);
        source.outgoing.add(edge);
        target.incoming.add(edge);
        return edge;
    }

    /**
     * Turns an edge around: its source becomes its target and the other way round.
     */
    public void reverseEdge(Arc edge) {
        edge.source.outgoing.removeValue(edge);
        edge.target.incoming.removeValue(edge);
        RoutingNode source = edge.source;
        edge.source = edge.target;
        edge.target = source;
        edge.source.outgoing.add(edge);
        edge.target.incoming.add(edge);
    }

    public NodeCursor nodes() {
        return nodeList.nodes();
    }

    public EdgeCursor edges() {
        return edgeList.edges();
    }

    public int nodeCount() {
        return nodeList.size();
    }

    /**
     * Returns the data provider held under a key, or null.
     */
    public IntMap getDataProvider(Object key) {
        return (IntMap) dataProviders.get(key);
    }

    /**
     * Holds a data provider under a key, replacing any there.
     */
    public void addDataProvider(Object key, IntMap provider) {
        dataProviders.put(key, provider);
    }

    public void removeDataProvider(Object key) {
        dataProviders.remove(key);
    }
}

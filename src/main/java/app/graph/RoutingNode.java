package app.graph;

/**
 * A node of a {@link Graph}, with its outgoing and incoming edges.
 */
public class RoutingNode {
    private final int index;
    final EdgeList outgoing = new EdgeList();
    final EdgeList incoming = new EdgeList();

    protected RoutingNode(int index) {
        this.index = index;
    }

    /**
     * Returns the node's position in its graph, counted from 0 in the order of creation.
     */
    public int index() {
        return index;
    }

    public EdgeCursor outEdges() {
        return outgoing.edges();
    }

    public EdgeCursor inEdges() {
        return incoming.edges();
    }

    /**
     * Same as {@link #outEdges()}.
     */
    public EdgeCursor outArcs() {
        return outEdges();
    }

    /**
     * Same as {@link #inEdges()}.
     */
    public EdgeCursor inArcs() {
        return inEdges();
    }

    public String toString() {
        return "n" + index;
    }
}

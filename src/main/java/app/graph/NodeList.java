package app.graph;

/**
 * A list of nodes.
 */
public class NodeList extends ItemList {
    public NodeCursor nodes() {
        return new NodeCursor(this);
    }
}

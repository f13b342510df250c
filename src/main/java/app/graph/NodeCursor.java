package app.graph;

/**
 * Walks a list of nodes.
 */
public class NodeCursor extends ListCursor {
    public NodeCursor(ItemList nodes) {
        super(nodes);
    }

    public RoutingNode node() {
        return (RoutingNode) current();
    }
}

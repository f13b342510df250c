package app.graph;

/**
 * Walks a list of nodes.
 */
public class Cursor2 extends ListCursor {
    public Cursor2(ItemList nodes) {
        super(nodes);
    }

    public RoutingNode node() {
        return (RoutingNode) current();
    }
}

package app.graph;

/**
 * A list of nodes.
 */
public class NodeList extends ItemList {
    public Cursor2 nodes() {
        return new Cursor2(this);
    }
}

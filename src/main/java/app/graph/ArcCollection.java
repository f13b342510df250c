package app.graph;

/**
 * A list of arcs.
 */
public class ArcCollection extends ItemList {
    public NodeCursor arcs() {
        return new NodeCursor(this);
    }

    /**
     * Returns the first arc, or null when the list is empty.
     */
    public Arc firstArc() {
        return isEmpty() ? null : (Arc) firstCell().current();
    }
}

package app.graph;

/**
 * A list of arcs.
 */
public class ArcCollection extends ItemList {
    public EdgeCursor arcs() {
        return new EdgeCursor(this);
    }

    /**
     * Returns the first arc, or null when the list is empty.
     */
    public Arc firstArc() {
        return isEmpty() ? null : (Arc) firstCell().current();
    }
}

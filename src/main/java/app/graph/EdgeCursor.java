package app.graph;

/**
 * Walks a list of edges (arcs).
 */
public class EdgeCursor extends ListCursor {
    public EdgeCursor(ItemList edges) {
        super(edges);
    }

    /**
     * Same as {@link #ok()}.
     */
    public boolean hasNext() {
        return ok();
    }

    /**
     * Returns the arc the cursor stands on.
     */
    public Arc current() {
        return (Arc) super.current();
    }

    public Arc arc() {
        return current();
    }

    /**
     * Same as {@link #arc()}.
     */
    public Arc edge() {
        return arc();
    }
}

package app.graph;

/**
 * A list of edges.
 */
public class EdgeList extends ArcCollection {
    /**
     * Same as {@link #arcs()}.
     */
    public EdgeCursor edges() {
        return arcs();
    }
}

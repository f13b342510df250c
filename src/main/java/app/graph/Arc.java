package app.graph;

/**
 * An edge of a {@link Graph}: it runs from its source (the head) to its target (the tail).
 */
public class Arc {
    private final int index;
    RoutingNode source;
    RoutingNode target;

    protected Arc(int index, RoutingNode source, RoutingNode target) {
        this.index = index;
        this.source = source;
        this.target = target;
    }

    /**
     * Returns the edge's position in its graph, counted from 0 in the order of creation.
     */
    public int index() {
        return index;
    }

    public RoutingNode source() {
        return source;
    }

    public RoutingNode target() {
        return target;
    }

    /**
     * Same as {@link #source()}.
     */
    public RoutingNode head() {
        return source;
    }

    /**
     * Same as {@link #target()}.
     */
    public RoutingNode tail() {
        return target;
    }

    public String toString() {
        return "e" + index + "(" + source + "->" + target + ")";
    }
}

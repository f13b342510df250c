package app.edge;

/**
 * Keys of the edge data providers that an edge router reads from the layout graph.
 */
public final class EdgeKeys {
    /**
     * Per edge, a group value: edges leaving one node with the same value (by identity) are bundled.
     */
    public static final Object SOURCE_GROUP_KEY = "app.edge.EdgeKeys.SOURCE_GROUP";
    /**
     * Per edge, a group value: edges entering one node with the same value (by identity) are bundled.
     */
    public static final Object TARGET_GROUP_KEY = "app.edge.EdgeKeys.TARGET_GROUP";
    /**
     * Per edge, the port at its source: an {@link app.geom.Point} offset from the node's center.
     */
    public static final Object SOURCE_PORT_KEY = "app.edge.EdgeKeys.SOURCE_PORT";
    /**
     * Per edge, the port at its target: an {@link app.geom.Point} offset from the node's center.
     */
    public static final Object TARGET_PORT_KEY = "app.edge.EdgeKeys.TARGET_PORT";

    private EdgeKeys() {
    }
}

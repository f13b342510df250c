package app.edge.bundling;

/**
 * Constants shared by the edge router and its extensions.
 */
final class RouterConstants {
    /**
     * A leftover of the code's earlier build, read as a constant condition; nothing sets it.
     */
    static boolean FLOW_FLAG;
    /**
     * Key of the edge provider that maps each bundled edge to its {@link EdgeBundle} during a run.
     */
    static final Object EDGE_BUNDLE_KEY = "app.edge.bundling.RouterConstants.EDGE_BUNDLE";
    /**
     * Key of the edge provider that maps each edge to its {@link EdgeDescriptor}.
     */
    static final Object EDGE_DESCRIPTOR_KEY = "y.layout.router.polyline.EdgeRouter.EDGE_LAYOUT_DESCRIPTOR_DPKEY";

    private RouterConstants() {
    }
}

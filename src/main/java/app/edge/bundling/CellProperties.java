package app.edge.bundling;

/**
 * Keys of cell properties.
 */
final class CellProperties {
    /**
     * A {@link java.util.List} of the nodes whose boxes cover the cell.
     */
    static final Object BUNDLE_ROUTES = "BUNDLE_ROUTES";
    /**
     * A {@link java.util.List} of the nodes whose labels cover the cell.
     */
    static final Object BUNDLE_LABELS = "BUNDLE_LABELS";

    private CellProperties() {
    }
}

package app.layout.keys;

/**
 * Keys of the layout graph's data providers that the router reads.
 */
public final class RouteKeys {
    /**
     * The key of the map that marks nodes (true) which edges may be routed through; such nodes
     * block only thin envelopes along their sides.
     */
    public static final Object ROUTE = "app.layout.keys.RouteKeys.ROUTE";

    private RouteKeys() {
    }
}

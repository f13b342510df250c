package app.edge.bundling;

import app.graph.IntMap;

/**
 * A provider that {@link EdgeBundleRouter} installs in place of one it saved: for an edge it
 * reversed it answers what the saved provider of the other end says, for any other edge what the
 * saved provider of its own end says. A missing saved provider answers null, 0 or false.
 */
abstract class EndProvider implements IntMap {
    final EdgeBundleRouter router;

    EndProvider(EdgeBundleRouter router) {
        this.router = router;
    }

    /**
     * Returns the saved provider to ask for an edge, given whether the router reversed it.
     */
    abstract IntMap savedFor(boolean reversed);

    private IntMap providerFor(Object edge) {
        return this.savedFor(EdgeBundleRouter.bundledFlagsOf(this.router).getBool(edge));
    }

    public Object get(Object edge) {
        IntMap provider = this.providerFor(edge);
        return provider == null ? null : provider.get(edge);
    }

    public int getInt(Object edge) {
        IntMap provider = this.providerFor(edge);
        return provider == null ? 0 : provider.getInt(edge);
    }

    public double getDouble(Object edge) {
        IntMap provider = this.providerFor(edge);
        return provider == null ? 0 : provider.getDouble(edge);
    }

    public boolean getBool(Object edge) {
        IntMap provider = this.providerFor(edge);
        return provider != null && provider.getBool(edge);
    }
}

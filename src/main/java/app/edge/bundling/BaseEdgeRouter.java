package app.edge.bundling;

import java.util.List;

/**
 * The base of an extension of the edge router's path search. The search calls the hooks in this
 * order: {@link #installContext} once; per pass {@link #computeBundleCosts}; per routed edge
 * {@link #updateBundle}, then {@link #addBundleEdges} and {@link #edgeCost} while it searches, then
 * {@link #routeBundles}; {@link #layoutBundles} at the end of the pass; {@link #uninstall} last.
 * The hooks of the base do nothing but keep the context and the current pass.
 */
class BaseEdgeRouter {
    private RoutingContext context;
    private RoutingPass pass;

    protected void installContext(RoutingContext context) {
        this.context = context;
    }

    protected void uninstall() {
        this.context = null;
        this.pass = null;
    }

    /**
     * Called when a pass starts, before any of its edges is routed.
     */
    protected void computeBundleCosts(RoutingPass pass) {
        this.pass = pass;
    }

    /**
     * Called before the search for the pass's current edge.
     */
    protected void updateBundle(RoutingPass pass) {
        this.pass = pass;
    }

    /**
     * Called after the search for the pass's current edge found its path.
     */
    protected void routeBundles(RoutingPass pass) {
    }

    /**
     * Called when all edges of the pass have their paths.
     */
    protected void layoutBundles(RoutingPass pass) {
    }

    /**
     * Returns the extra cost of an entry that the search considers for the current edge.
     */
    protected double edgeCost(CellEntry entry) {
        return 0.0;
    }

    /**
     * Adds entries that the search may use for the current edge besides its own.
     */
    protected void addBundleEdges(List edges) {
    }

    protected RoutingContext getContext() {
        return this.context;
    }

    protected RoutingPass getPass() {
        return this.pass;
    }
}

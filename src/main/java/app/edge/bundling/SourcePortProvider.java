package app.edge.bundling;

import app.graph.IntMap;

/**
 * Answers the source port of an edge while {@link EdgeBundleRouter} runs; see {@link EndProvider}.
 */
class SourcePortProvider extends EndProvider {
    SourcePortProvider(EdgeBundleRouter router) {
        super(router);
    }

    IntMap savedFor(boolean reversed) {
        return reversed ? EdgeBundleRouter.savedRouterTwoOf(this.router) : EdgeBundleRouter.savedRouterOneOf(this.router);
    }
}

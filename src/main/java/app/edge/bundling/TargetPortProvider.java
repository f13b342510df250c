package app.edge.bundling;

import app.graph.IntMap;

/**
 * Answers the target port of an edge while {@link EdgeBundleRouter} runs; see {@link EndProvider}.
 */
class TargetPortProvider extends EndProvider {
    TargetPortProvider(EdgeBundleRouter router) {
        super(router);
    }

    IntMap savedFor(boolean reversed) {
        return reversed ? EdgeBundleRouter.savedRouterOneOf(this.router) : EdgeBundleRouter.savedRouterTwoOf(this.router);
    }
}

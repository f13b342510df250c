package app.edge.bundling;

import app.graph.IntMap;

/**
 * Answers the target port candidates of an edge while {@link EdgeBundleRouter} runs; see {@link EndProvider}.
 */
class TargetPortCandidateProvider extends EndProvider {
    TargetPortCandidateProvider(EdgeBundleRouter router) {
        super(router);
    }

    IntMap savedFor(boolean reversed) {
        return reversed ? EdgeBundleRouter.savedRouterThreeOf(this.router) : EdgeBundleRouter.savedRouterFourOf(this.router);
    }
}

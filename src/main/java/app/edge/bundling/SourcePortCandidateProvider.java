package app.edge.bundling;

import app.graph.IntMap;

/**
 * Answers the source port candidates of an edge while {@link EdgeBundleRouter} runs; see {@link EndProvider}.
 */
class SourcePortCandidateProvider extends EndProvider {
    SourcePortCandidateProvider(EdgeBundleRouter router) {
        super(router);
    }

    IntMap savedFor(boolean reversed) {
        return reversed ? EdgeBundleRouter.savedRouterFourOf(this.router) : EdgeBundleRouter.savedRouterThreeOf(this.router);
    }
}

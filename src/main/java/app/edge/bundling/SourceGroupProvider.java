package app.edge.bundling;

import app.graph.IntMap;

/**
 * Answers the source group value of an edge while {@link EdgeBundleRouter} runs; see {@link EndProvider}.
 */
class SourceGroupProvider extends EndProvider {
    SourceGroupProvider(EdgeBundleRouter router) {
        super(router);
    }

    IntMap savedFor(boolean reversed) {
        return reversed ? EdgeBundleRouter.savedBundleFlagsOf(this.router) : EdgeBundleRouter.savedBundleEdgesOf(this.router);
    }
}

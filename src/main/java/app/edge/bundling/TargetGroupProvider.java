package app.edge.bundling;

import app.graph.IntMap;

/**
 * Answers the target group value of an edge while {@link EdgeBundleRouter} runs; see {@link EndProvider}.
 */
class TargetGroupProvider extends EndProvider {
    TargetGroupProvider(EdgeBundleRouter router) {
        super(router);
    }

    IntMap savedFor(boolean reversed) {
        return reversed ? EdgeBundleRouter.savedBundleEdgesOf(this.router) : EdgeBundleRouter.savedBundleFlagsOf(this.router);
    }
}

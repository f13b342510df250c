package app.edge.bundling;

import app.graph.Arc;
import app.graph.IntMap;

/**
 * The descriptor of a bundled edge while the router runs. For an edge reversed for its target
 * bundle the two ends swap. At the bundle's end (the source) the bundle's spacing applies once the
 * bundle has it.
 */
class BundledEdgeDescriptor extends EdgeDescriptor {
    private final EdgeBundleRouter router;
    private final Arc edge;

    BundledEdgeDescriptor(EdgeBundleRouter router, EdgeDescriptor descriptor, Arc edge, boolean reversed) {
        super(reversed ? descriptor.getTargetSpacing() : descriptor.getSourceSpacing(),
                reversed ? descriptor.getSourceSpacing() : descriptor.getTargetSpacing());
        this.router = router;
        this.edge = edge;
    }

    double getSourceSpacing() {
        IntMap bundles = this.router.getContext().getGraph().getDataProvider(RouterConstants.EDGE_BUNDLE_KEY);
        EdgeBundle bundle = bundles == null ? null : (EdgeBundle) bundles.get(this.edge);
        return bundle != null && EdgeBundle.isPrepared(bundle) ? EdgeBundle.spacingOf(bundle) : super.getSourceSpacing();
    }
}

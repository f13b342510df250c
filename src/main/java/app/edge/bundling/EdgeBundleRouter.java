/*
 * Routes edges as bundles: edges that leave one node with the same source-group value, or enter
 * one node with the same target-group value, are grouped into EdgeBundle objects. Installing a
 * context builds these groups, reverses target-grouped edges so the shared node becomes each
 * edge's source, and swaps in port, candidate, group and descriptor providers that read this
 * router's state. Uninstalling puts the saved providers back and reverses those edges again.
 * During routing, updateBundle picks the current edge's bundle, routeBundles records the route's
 * cells in it, edgeCost charges entries outside it, and layoutBundles puts original entries back
 * into paths and merges paths that start together.
 */
package app.edge.bundling;

import app.edge.EdgeKeys;
import app.edge.LayoutUtil;
import app.edge.PortCandidateKeys;
import app.graph.Arc;
import app.graph.EdgeCursor;
import app.graph.EdgeList;
import app.graph.EdgeMap;
import app.graph.Graph;
import app.graph.IntMap;
import app.graph.ItemList;
import app.graph.RoutingNode;
import app.layout.LayoutGraph;
import app.util.MapFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * The clone caches in the two hash maps live only while consecutive passes route edges of the same
 * bundle; updateBundle empties them whenever the bundle changes.
 */
class EdgeBundleRouter extends BaseEdgeRouter {

    /**
     * Maps each cloned CellEntry to the original entry it was copied from, so the keys are clones,
     * not edges; updateClones and replaceWithClones rely on this direction.
     */
    private final HashMap clonesByEdge = new HashMap();
    /**
     * Maps a Path to the clone entries that collectEdges found in it, letting replaceWithClones
     * put originals back at the clones' positions.
     */
    private final HashMap edgesByPath = new HashMap();
    /**
     * True for edges that installBundles reversed because they are bundled at their target; null
     * before installBundles and after restoreState.
     */
    private EdgeMap bundledFlags;
    /**
     * Bundle of the edge being routed in the current pass, or null when that edge is in no bundle.
     */
    private EdgeBundle currentBundle;
    private EdgeBundle previousBundle;
    /**
     * Set only when the graph has a source-group or target-group provider; every routing hook
     * returns early when it is false.
     */
    private boolean bundlingEnabled;
    /**
     * Providers present before installBundles replaced them, kept so restoreState can reinstall
     * them; a null field means no provider existed and the key is removed instead.
     */
    private IntMap savedBundleEdges;
    private IntMap savedBundleFlags;
    private IntMap savedRouterOne;
    private IntMap savedRouterTwo;
    private IntMap savedRouterThree;
    private IntMap savedRouterFour;
    private IntMap savedDescriptor;

    protected void installContext(RoutingContext context) {
        super.installContext(context);
        LayoutGraph model = context.getGraph();
        // Either group provider is enough to enable bundling; with neither, no bundle state is
        // installed and uninstall does nothing extra.
        this.bundlingEnabled = model.getDataProvider(EdgeKeys.SOURCE_GROUP_KEY) != null
                || model.getDataProvider(EdgeKeys.TARGET_GROUP_KEY) != null;
        if (this.bundlingEnabled) {
            this.installBundles();
        }
    }

    protected void uninstall() {
        if (this.bundlingEnabled) {
            // restoreState reads the graph through getContext(), so it runs before the base class
            // uninstalls.
            this.restoreState();
            this.clearCaches();
            this.previousBundle = null;
            this.currentBundle = null;
        }

        super.uninstall();
    }

    /**
     * Must run once per install, before any routing hook, because the hooks read the
     * EDGE_BUNDLE_KEY map and bundledFlags that it creates.
     */
    private void installBundles() {
        boolean flowFlag = RouterConstants.FLOW_FLAG;
        LayoutGraph model = this.getContext().getGraph();
        IntMap primaryBundle = model.getDataProvider(EdgeKeys.SOURCE_GROUP_KEY);
        IntMap secondaryBundle = model.getDataProvider(EdgeKeys.TARGET_GROUP_KEY);
        EdgeMap bundleByEdge = MapFactory.createEdgeMap();
        // Equal bundles map to one canonical instance, so every edge in a group lands in the same
        // EdgeBundle's edge list.
        HashMap uniqueBundles = new HashMap();
        model.addDataProvider(RouterConstants.EDGE_BUNDLE_KEY, bundleByEdge);
        EdgeList reversedEdges = new EdgeList();
        EdgeCursor edgeCursor = model.edges();

        collect: {
            while (edgeCursor.ok()) {
                Arc edge = edgeCursor.edge();
                EdgeBundle bundle = null;
                if (flowFlag) {
                    break collect;
                }

                // Source grouping wins: an edge only tries its target group when no source bundle
                // was formed for it.
                if (primaryBundle != null && primaryBundle.get(edge) != null) {
                    Object bundleValue = primaryBundle.get(edge);
                    // A value alone does not bundle an edge; another out-edge of the same source
                    // must carry the identical value object. Example: a->b and a->c both with
                    // group object G form one bundle at a, while a lone a->d with H forms none.
                    boolean shared = hasSharedValue(edge, bundleValue, primaryBundle, true);
                    bundle = shared ? new EdgeBundle(edge.source(), bundleValue, false) : null;
                }

                if (bundle == null && secondaryBundle != null && secondaryBundle.get(edge) != null) {
                    Object bundleValue = secondaryBundle.get(edge);
                    boolean shared = hasSharedValue(edge, bundleValue, secondaryBundle, false);
                    // The bundle is anchored at the target and flagged as reversed, and the edge
                    // is queued so its direction can be flipped after the scan.
                    bundle = shared ? new EdgeBundle(edge.target(), bundleValue, true) : null;
                    if (bundle != null) {
                        reversedEdges.add(edge);
                    }
                }

                if (bundle != null) {
                    if (uniqueBundles.containsKey(bundle)) {
                        bundle = (EdgeBundle) uniqueBundles.get(bundle);
                        if (flowFlag) {
                            uniqueBundles.put(bundle, bundle);
                        }
                    } else {
                        uniqueBundles.put(bundle, bundle);
                    }

                    // Each edge is added to exactly one bundle, either source-based or
                    // target-based, and the map records the canonical instance for later lookups.
                    EdgeBundle.edgesOf(bundle).add(edge);
                    bundleByEdge.set(edge, bundle);
                }

                edgeCursor.next();
                if (flowFlag) {
                    break;
                }
            }

            this.bundledFlags = MapFactory.createEdgeMap();
        }

        EdgeCursor reversedCursor = reversedEdges.edges();

        install: {
            // Edges bundled at their target are reversed and marked.
            while (reversedCursor.ok()) {
                Arc edge = reversedCursor.edge();
                // Reversing both the edge and its stored points keeps the layout consistent with
                // the new direction; restoreState undoes both for every flagged edge.
                model.reverseEdge(edge);
                LayoutUtil.reversePoints(model.getLayout((Object) edge));
                this.bundledFlags.set(edge, true);
                reversedCursor.next();
                if (flowFlag) {
                    break install;
                }
            }

            // Each current provider is saved before being overwritten, so restoreState can
            // reinstall exactly what was there.
            this.savedRouterOne = model.getDataProvider(EdgeKeys.SOURCE_PORT_KEY);
            this.savedRouterTwo = model.getDataProvider(EdgeKeys.TARGET_PORT_KEY);
            this.savedRouterThree = model.getDataProvider(PortCandidateKeys.SOURCE_CANDIDATES_KEY);
            this.savedRouterFour = model.getDataProvider(PortCandidateKeys.TARGET_CANDIDATES_KEY);
            this.savedBundleEdges = primaryBundle;
            this.savedBundleFlags = secondaryBundle;
            this.savedDescriptor = model.getDataProvider("y.layout.router.polyline.EdgeRouter.EDGE_LAYOUT_DESCRIPTOR_DPKEY");
            // The replacement providers receive this router and read the saved providers and flags
            // through the static accessors at the end of the class.
            model.addDataProvider(EdgeKeys.SOURCE_PORT_KEY, new SourcePortProvider(this));
            model.addDataProvider(EdgeKeys.TARGET_PORT_KEY, new TargetPortProvider(this));
            model.addDataProvider(PortCandidateKeys.SOURCE_CANDIDATES_KEY, new SourcePortCandidateProvider(this));
            model.addDataProvider(PortCandidateKeys.TARGET_CANDIDATES_KEY, new TargetPortCandidateProvider(this));
            model.addDataProvider(EdgeKeys.SOURCE_GROUP_KEY, new SourceGroupProvider(this));
            model.addDataProvider(EdgeKeys.TARGET_GROUP_KEY, new TargetGroupProvider(this));
        }

        // Builds a full descriptor map: bundled edges get a BundledEdgeDescriptor wrapping the
        // settings descriptor plus the edge's reversed flag, other edges keep the settings
        // descriptor unchanged.
        EdgeMap descriptors = MapFactory.createEdgeMap();
        EdgeCursor descriptorCursor = model.edges();

        while (descriptorCursor.ok()) {
            Arc edge = descriptorCursor.edge();
            EdgeDescriptor descriptor = this.getContext().getSettings().getDescriptor(edge);
            if (flowFlag) {
                return;
            }

            Object bundle = bundleByEdge.get(edge);
            if (bundle != null) {
                BundledEdgeDescriptor bundledDescriptor =
                        new BundledEdgeDescriptor(this, descriptor, edge, this.bundledFlags.getBool(edge));
                descriptors.set(edge, bundledDescriptor);
                if (flowFlag) {
                    descriptors.set(edge, descriptor);
                }
            } else {
                descriptors.set(edge, descriptor);
            }

            descriptorCursor.next();
            if (flowFlag) {
                break;
            }
        }

        // Installed last, after all descriptors are built, under the same key whose earlier
        // provider was saved in savedDescriptor.
        model.addDataProvider("y.layout.router.polyline.EdgeRouter.EDGE_LAYOUT_DESCRIPTOR_DPKEY", descriptors);
    }

    /**
     * Checks the out-edges of the source when outgoing is true, else the in-edges of the target,
     * for any other edge whose value is the same object; comparison is by reference, so equal but
     * distinct values do not match.
     */
    private static boolean hasSharedValue(Arc edge, Object value, IntMap values, boolean outgoing) {
        boolean flowFlag = RouterConstants.FLOW_FLAG;
        EdgeCursor neighbors = outgoing ? edge.source().outEdges() : edge.target().inEdges();

        while (neighbors.ok()) {
            Arc candidate = neighbors.edge();
            if (candidate != edge && values.get(candidate) == value) {
                return true;
            }

            neighbors.next();
            if (flowFlag) {
                return false;
            }
        }

        return false;
    }

    /**
     * Undoes installBundles: each key gets its saved provider back or is removed when none was
     * saved, flagged edges are reversed back, and the bundle map is dropped.
     */
    private void restoreState() {
        restore:
        {
            boolean flowFlag = RouterConstants.FLOW_FLAG;
            LayoutGraph model = this.getContext().getGraph();
            // Removal in the else branch matters because installBundles always added a provider
            // under this key, even when none existed before.
            if (this.savedRouterOne != null) {
                model.addDataProvider(EdgeKeys.SOURCE_PORT_KEY, this.savedRouterOne);
                this.savedRouterOne = null;
                if (flowFlag) {
                    model.removeDataProvider(EdgeKeys.SOURCE_PORT_KEY);
                }
            } else {
                model.removeDataProvider(EdgeKeys.SOURCE_PORT_KEY);
            }

            if (this.savedRouterTwo != null) {
                model.addDataProvider(EdgeKeys.TARGET_PORT_KEY, this.savedRouterTwo);
                this.savedRouterTwo = null;
                if (flowFlag) {
                    model.removeDataProvider(EdgeKeys.TARGET_PORT_KEY);
                }
            } else {
                model.removeDataProvider(EdgeKeys.TARGET_PORT_KEY);
            }

            if (this.savedRouterThree != null) {
                model.addDataProvider(PortCandidateKeys.SOURCE_CANDIDATES_KEY, this.savedRouterThree);
                this.savedRouterThree = null;
                if (flowFlag) {
                    model.removeDataProvider(PortCandidateKeys.SOURCE_CANDIDATES_KEY);
                }
            } else {
                model.removeDataProvider(PortCandidateKeys.SOURCE_CANDIDATES_KEY);
            }

            if (this.savedRouterFour != null) {
                model.addDataProvider(PortCandidateKeys.TARGET_CANDIDATES_KEY, this.savedRouterFour);
                this.savedRouterFour = null;
                if (flowFlag) {
                    model.removeDataProvider(PortCandidateKeys.TARGET_CANDIDATES_KEY);
                }
            } else {
                model.removeDataProvider(PortCandidateKeys.TARGET_CANDIDATES_KEY);
            }

            if (this.savedBundleEdges != null) {
                model.addDataProvider(EdgeKeys.SOURCE_GROUP_KEY, this.savedBundleEdges);
                this.savedBundleEdges = null;
                if (flowFlag) {
                    model.removeDataProvider(EdgeKeys.SOURCE_GROUP_KEY);
                }
            } else {
                model.removeDataProvider(EdgeKeys.SOURCE_GROUP_KEY);
            }

            if (this.savedBundleFlags != null) {
                model.addDataProvider(EdgeKeys.TARGET_GROUP_KEY, this.savedBundleFlags);
                this.savedBundleFlags = null;
                if (flowFlag) {
                    model.removeDataProvider(EdgeKeys.TARGET_GROUP_KEY);
                }
            } else {
                model.removeDataProvider(EdgeKeys.TARGET_GROUP_KEY);
            }

            if (this.savedDescriptor != null) {
                model.addDataProvider("y.layout.router.polyline.EdgeRouter.EDGE_LAYOUT_DESCRIPTOR_DPKEY", this.savedDescriptor);
                this.savedDescriptor = null;
                if (flowFlag) {
                    model.removeDataProvider("y.layout.router.polyline.EdgeRouter.EDGE_LAYOUT_DESCRIPTOR_DPKEY");
                }
            } else {
                model.removeDataProvider("y.layout.router.polyline.EdgeRouter.EDGE_LAYOUT_DESCRIPTOR_DPKEY");
            }

            EdgeCursor edgeCursor = model.edges();

            while (true) {
                if (edgeCursor.ok()) {
                    Arc edge = edgeCursor.edge();
                    if (flowFlag) {
                        break restore;
                    }

                    // Only edges reversed at install are flipped back, with their points,
                    // restoring the original direction and geometry.
                    if (this.bundledFlags.getBool(edge)) {
                        model.reverseEdge(edge);
                        LayoutUtil.reversePoints(model.getLayout((Object) edge));
                    }

                    edgeCursor.next();
                    if (!flowFlag) {
                        continue;
                    }
                }

                model.removeDataProvider(RouterConstants.EDGE_BUNDLE_KEY);
                break;
            }
        }

        // Cleared last because the reversal loop above still reads the flags.
        this.bundledFlags = null;
    }

    /**
     * Computes the spacing of each bundle touched by the pass and adds the cells
     * used by the bundle's edges that are not routed to the bundle.
     *
     * @param pass The current routing pass.
     */
    protected void computeBundleCosts(RoutingPass pass) {
        boolean flowFlag = RouterConstants.FLOW_FLAG;
        // Runs the base computation first, then adds bundle data only when bundling is on.
        super.computeBundleCosts(pass);
        if (!this.bundlingEnabled) {
            return;
        }

        RoutingContext context = this.getContext();
        LayoutGraph model = context.getGraph();
        IntMap bundleMap = model.getDataProvider(RouterConstants.EDGE_BUNDLE_KEY);
        if (bundleMap != null) {
            // The set removes duplicate bundles while the list keeps the order in which the pass
            // first meets each bundle.
            HashSet bundleSet = new HashSet();
            ArrayList bundles = new ArrayList(2);
            EdgeCursor routedEdges = pass.edges();

            while (routedEdges.ok()) {
                EdgeBundle edgeBundle = (EdgeBundle) bundleMap.get(routedEdges.edge());
                if (flowFlag) {
                    return;
                }

                if (edgeBundle != null && bundleSet.add(edgeBundle)) {
                    bundles.add(edgeBundle);
                }

                routedEdges.next();
                if (flowFlag) {
                    break;
                }
            }

            EdgeDescriptor descriptor = context.getSettings().getDefaultDescriptor();
            for (Object item : bundles) {
                EdgeBundle bundle = (EdgeBundle) item;
                // A prepared bundle keeps its spacing and cells, so each bundle is prepared once
                // and later passes skip it.
                if (EdgeBundle.isPrepared(bundle)) {
                    continue;
                }

                double maxEdgeCost = 0.0;

                for (int i = 0; i < EdgeBundle.edgesOf(bundle).size(); ++i) {
                    Arc edge = (Arc) EdgeBundle.edgesOf(bundle).get(i);
                    boolean marker = this.bundledFlags.getBool(edge);
                    if (flowFlag) {
                        break;
                    }

                    EdgeDescriptor layoutDescriptor;
                    // The per-edge descriptor comes from the provider saved at install, falling
                    // back to the settings default when that provider is absent or has no entry
                    // for the edge.
                    if (this.savedDescriptor != null) {
                        layoutDescriptor = (EdgeDescriptor) this.savedDescriptor.get(edge);
                        if (layoutDescriptor == null) {
                            layoutDescriptor = descriptor;
                        }
                    } else {
                        layoutDescriptor = descriptor;
                    }

                    // Reversed edges have the bundle at their original target, so target spacing
                    // applies; others use source spacing. Example: spacings 2.0 and 5.0 give a
                    // bundle spacing of 5.0, and an empty edge list leaves 0.0.
                    double edgeCost = marker ? layoutDescriptor.getTargetSpacing() : layoutDescriptor.getSourceSpacing();
                    maxEdgeCost = Math.max(maxEdgeCost, edgeCost);
                    if (flowFlag) {
                        break;
                    }
                }

                EdgeBundle.setSpacing(bundle, maxEdgeCost);

                for (int routeIndex = 0; routeIndex < EdgeBundle.edgesOf(bundle).size(); ++routeIndex) {
                    Arc routeEdge = (Arc) EdgeBundle.edgesOf(bundle).get(routeIndex);
                    // Only edges that this routing does not route contribute cells, taken from the
                    // entries already recorded for them in the routed paths.
                    boolean isRouted = context.getSettings().isRouted(routeEdge, (Graph) model);
                    if (flowFlag) {
                        return;
                    }

                    if (!isRouted) {
                        EdgeInfo edgeInfo = pass.getRoutedPaths().getEdgeInfo(routeEdge);
                        if (edgeInfo != null && edgeInfo.entries != null) {
                            ArrayList entries = edgeInfo.entries.toList();

                            for (int candidateIndex = 0; candidateIndex < entries.size(); ++candidateIndex) {
                                CellEntry candidate = (CellEntry) entries.get(candidateIndex);
                                // Cells whose bundle label or bundle route lists contain the
                                // edge's target are left out of the bundle.
                                boolean isMember = this.isBundleMember(candidate.getCell(), routeEdge.target());
                                if (flowFlag) {
                                    return;
                                }

                                if (!isMember) {
                                    bundle.addCell(candidate);
                                }
                            }
                        }
                    }
                }

                EdgeBundle.setPrepared(bundle, true);
                if (flowFlag) {
                    return;
                }
            }

        }
    }

    /**
     * Called per pass; decides whether the clone caches built for the previous pass still apply.
     */
    protected void updateBundle(RoutingPass pass) {
        super.updateBundle(pass);

        if (!this.bundlingEnabled) {
            return;
        }

        LayoutGraph model = this.getContext().getGraph();
        // Non-null here because installBundles added this map whenever bundlingEnabled is true.
        IntMap bundleMap = model.getDataProvider(RouterConstants.EDGE_BUNDLE_KEY);
        this.currentBundle = (EdgeBundle) bundleMap.get(pass.currentEdge());
        // Caches survive only when two consecutive passes route edges of the same non-null bundle;
        // any other change empties them.
        if (this.currentBundle == null
                || this.previousBundle == null
                || !this.previousBundle.equals(this.currentBundle)) {
            this.clearCaches();
        }
        this.previousBundle = this.currentBundle;
    }

    private void clearCaches() {
        this.clonesByEdge.clear();
        this.edgesByPath.clear();
    }

    /**
     * Records the current route's cells in the bundle; does nothing for edges outside any bundle.
     */
    protected void routeBundles(RoutingPass pass) {
        if (!this.bundlingEnabled) {
            return;
        }

        if (this.currentBundle != null) {
            this.rebuildBundle(pass);
        }
    }

    /**
     * The order matters: originals must be back in the paths before they take the clones'
     * intervals, and paths are merged only after that.
     */
    protected void layoutBundles(RoutingPass pass) {
        if (!this.bundlingEnabled) {
            return;
        }

        List bundles = this.collectBundles(pass);
        this.replaceWithClones(bundles);
        this.updateClones(bundles);
        this.assignPaths(pass, bundles);
    }

    /**
     * Returns each bundle touched by the pass once, in first-seen order; an absent bundle map
     * yields an empty list.
     */
    private List collectBundles(RoutingPass pass) {
        boolean flowFlag = RouterConstants.FLOW_FLAG;
        HashSet bundleSet = new HashSet();
        ArrayList bundles = new ArrayList(2);
        IntMap bundleMap = this.getContext().getGraph().getDataProvider(RouterConstants.EDGE_BUNDLE_KEY);
        EdgeCursor edges = pass.edges();

        while (edges.ok()) {
            Arc edge = edges.edge();
            if (bundleMap != null && bundleMap.get(edge) != null && bundleSet.add(bundleMap.get(edge))) {
                bundles.add(bundleMap.get(edge));
            }

            edges.next();
            if (flowFlag) {
                break;
            }
        }

        return bundles;
    }

    /**
     * Swaps every recorded clone in an edge's new path back to its original entry and relinks the
     * next entry's previous pointer, so the path chain refers only to originals.
     */
    private void replaceWithClones(List bundles) {
        boolean flowFlag = RouterConstants.FLOW_FLAG;
        Iterator bundleIter = bundles.iterator();

        while (bundleIter.hasNext()) {
            EdgeBundle bundle = (EdgeBundle) bundleIter.next();

            for (int i = 0; i < EdgeBundle.edgesOf(bundle).size(); ++i) {
                Arc edge = (Arc) EdgeBundle.edgesOf(bundle).get(i);
                Path path = this.getPass().getNewPaths().getPath(edge);
                if (flowFlag) {
                    break;
                }

                if (path != null && this.edgesByPath.containsKey(path)) {
                    List clones = (List) this.edgesByPath.get(path);
                    Iterator cloneIter = clones.iterator();

                    while (cloneIter.hasNext()) {
                        CellEntry clone = (CellEntry) cloneIter.next();
                        CellEntry original = (CellEntry) this.clonesByEdge.get(clone);
                        // The clone's position in the path is reused so the original takes exactly
                        // its slot.
                        int index = path.indexOf(clone);
                        path.setEntry(index, original);
                        if (flowFlag) {
                            break;
                        }

                        // The following entry now continues from the original entry.
                        if (path.size() > index + 1) {
                            path.getEntry(index + 1).setPrevious(original);
                            if (flowFlag) {
                                break;
                            }
                        }
                    }
                }

                if (flowFlag) {
                    return;
                }
            }
        }
    }

    /**
     * For each bundle cell that is a clone, copies the clone's interval onto its original,
     * carrying the interval chosen in rebuildBundle over to the entry now in the path.
     */
    private void updateClones(List bundles) {
        boolean flowFlag = RouterConstants.FLOW_FLAG;
        Iterator bundleIter = bundles.iterator();

        while (bundleIter.hasNext()) {
            EdgeBundle bundle = (EdgeBundle) bundleIter.next();
            List cells = EdgeBundle.cellsOf(bundle);
            if (cells.isEmpty()) {
                continue;
            }

            Iterator cellIter = cells.iterator();

            while (cellIter.hasNext()) {
                CellEntry cell = (CellEntry) cellIter.next();
                boolean cloned = this.clonesByEdge.containsKey(cell);
                if (flowFlag) {
                    break;
                }

                if (cloned) {
                    ((CellEntry) this.clonesByEdge.get(cell)).setInterval(cell.getInterval());
                    if (flowFlag) {
                        return;
                    }
                }
            }
        }
    }

    /**
     * For each bundle, collects each edge's path, preferring the new path and falling back to the
     * routed one, then repeatedly groups paths that start at the same entry and merges each group.
     */
    private void assignPaths(RoutingPass pass, List bundles) {
        boolean flowFlag = RouterConstants.FLOW_FLAG;
        PathFactory pathFactory = this.getContext().getSettings().getPathFactory();
        Iterator bundleIter = bundles.iterator();

        while (bundleIter.hasNext()) {
            EdgeBundle bundle = (EdgeBundle) bundleIter.next();
            ArrayList pathsPerEdge = new ArrayList(EdgeBundle.edgesOf(bundle).size());

            for (int i = 0; i < EdgeBundle.edgesOf(bundle).size(); ++i) {
                Arc edge = (Arc) EdgeBundle.edgesOf(bundle).get(i);
                Path routeFromView = pass.getNewPaths().getPath(edge);
                if (flowFlag) {
                    break;
                }

                // Edges with neither a new nor a routed path are skipped and take no part in
                // merging.
                if (routeFromView == null) {
                    routeFromView = pass.getRoutedPaths().getPath(edge);
                }

                if (routeFromView != null) {
                    pathsPerEdge.add(routeFromView);
                }

                if (flowFlag) {
                    break;
                }
            }

            // Each round removes at least the first remaining path, so the loop ends. Example:
            // paths P, Q, R where Q starts like P: the first round merges P and Q, the next
            // handles R alone.
            while (!pathsPerEdge.isEmpty()) {
                CellEntry firstEntry = null;
                ArrayList edgeInfos = new ArrayList(pathsPerEdge.size());
                ArrayList paths = new ArrayList(pathsPerEdge.size());
                if (flowFlag) {
                    break;
                }

                // Group the paths whose first entries match the first path's entry.
                for (int i = 0; i < pathsPerEdge.size(); ++i) {
                    Path path = (Path) pathsPerEdge.get(i);
                    CellEntry entry = path.getEntry(0);
                    if (flowFlag) {
                        break;
                    }

                    match:
                    {
                        // The first path of the round defines the reference entry and always joins
                        // the group.
                        if (firstEntry == null) {
                            firstEntry = entry;
                            paths.add(path);
                            edgeInfos.add(pass.getRoutedPaths().getEdgeInfo(path));
                            if (!flowFlag) {
                                break match;
                            }
                        }

                        // A path joins when its first entry equals the reference, or shares the
                        // reference's cell and previous entry with a matching interval, the
                        // interval check being skipped when there is no previous entry.
                        if (firstEntry.equals(entry) || firstEntry.getCell().equals(entry.getCell())
                                && firstEntry.getPrevious() == entry.getPrevious()
                                && (firstEntry.getPrevious() == null || firstEntry.getInterval().matches(entry.getInterval()))) {
                            edgeInfos.add(pass.getRoutedPaths().getEdgeInfo(path));
                            paths.add(path);
                        }
                    }

                    if (flowFlag) {
                        break;
                    }
                }

                int count;
                merge:
                {
                    // Merging runs only for groups of two or more; a MergeTask is processed and
                    // its children are queued, breadth first, until none remain.
                    if (edgeInfos.size() > 1) {
                        ItemList mergeQueue = new ItemList();
                        mergeQueue.add(new MergeTask(edgeInfos, 0, pathFactory));

                        while (!mergeQueue.isEmpty()) {
                            ItemList children = ((MergeTask) mergeQueue.remove(0)).process();
                            count = children.size();
                            if (flowFlag) {
                                break merge;
                            }

                            if (count > 0) {
                                mergeQueue.append(children);
                                if (flowFlag) {
                                    break;
                                }
                            }
                        }
                    }

                    // Whatever the merge produced, the comparison below uses the number of paths
                    // still waiting.
                    count = pathsPerEdge.size();
                }

                // If the group took every remaining path, the bundle is done; otherwise only the
                // grouped paths are removed and the rest form later groups.
                if (count == paths.size()) {
                    pathsPerEdge.clear();
                    if (!flowFlag) {
                        continue;
                    }
                }

                pathsPerEdge.removeAll(paths);
                if (flowFlag) {
                    return;
                }
            }
        }
    }

    /**
     * Adds the bundle penalty for an entry outside the current bundle's shared cells, but only
     * once the bundle has cells; otherwise, or with no current bundle, the cost is 0.0.
     */
    protected double edgeCost(CellEntry path) {
        return this.currentBundle != null
                && !EdgeBundle.cellsOf(this.currentBundle).isEmpty()
                && !EdgeBundle.sharedCellsOf(this.currentBundle).contains(path)
                ? this.getPass().getRouter().getPenalties().getBundlePenalty()
                : 0.0;
    }

    /**
     * Unlocks each cell entry of the current bundle and appends it to the caller's list; adds
     * nothing when bundling is off or no bundle is current.
     */
    protected void addBundleEdges(List edges) {
        boolean flowFlag = RouterConstants.FLOW_FLAG;
        if (this.bundlingEnabled && this.currentBundle != null) {
            Iterator cloneIter = EdgeBundle.cellsOf(this.currentBundle).iterator();

            while (cloneIter.hasNext()) {
                CellEntry clone = (CellEntry) cloneIter.next();
                clone.setLocked(false);
                edges.add(clone);
                if (flowFlag) {
                    break;
                }
            }

        }
    }

    /**
     * For each interior entry of the current route, keeps it in the bundle when its routed
     * segment's interval matches its own, and otherwise replaces it there with a clone carrying
     * the segment's interval.
     */
    private void rebuildBundle(RoutingPass pass) {
        boolean flowFlag = RouterConstants.FLOW_FLAG;
        Path route = pass.getNewPaths().getPath(pass.currentEdge());
        if (route != null) {
            ArrayList collectedEdges = new ArrayList(route.size());
            HashMap pathToClone = new HashMap();
            // Fills collectedEdges with original entries and pathToClone with each original's
            // entry as it appears in the route, which may be a clone.
            this.collectEdges(pass, collectedEdges, pathToClone);

            for (int i = 0; i < collectedEdges.size(); ++i) {
                CellEntry original = (CellEntry) collectedEdges.get(i);
                CellEntry pathEntry = (CellEntry) pathToClone.get(original);
                // findEquivalentEdge returns null when neither the segment lookup nor the recorded
                // clones match; the entry's own interval then stands and the entry is kept.
                CellSegment segment = this.findEquivalentEdge(route, pathEntry);
                // Without a segment the entry's own interval is used, so the match below succeeds
                // and the entry is kept.
                Interval interval = segment == null ? pathEntry.getInterval() : segment.getInterval();
                update:
                {
                    if (interval.matches(pathEntry.getInterval())) {
                        this.currentBundle.addCell(pathEntry);
                        if (!flowFlag) {
                            break update;
                        }
                    }

                    // The clone is made from the original, not from the path entry, so repeated
                    // rebuilds never clone a clone.
                    CellEntry clone = new CellEntry(original);
                    clone.setInterval(interval);
                    // Recording clone to original lets layoutBundles later restore the original in
                    // the path and give it this interval.
                    this.clonesByEdge.put(clone, original);
                    this.currentBundle.removeCell(pathEntry);
                    this.currentBundle.addCell(clone);
                }

                if (flowFlag) {
                    break;
                }
            }

        }
    }

    /**
     * Looks up the routed segment for the entry directly, and otherwise through the clones
     * recorded for this route. Returns null when neither matches.
     */
    private CellSegment findEquivalentEdge(Path route, CellEntry path) {
        boolean flowFlag = RouterConstants.FLOW_FLAG;
        EdgeInfo edgeInfo = this.getPass().getRoutedPaths().getEdgeInfo(route);
        // The direct lookup covers entries the routed paths know; clones made in earlier passes
        // need the second lookup below.
        CellSegment segment = edgeInfo.getSegment(path);
        if (segment != null) {
            return segment;
        }

        List clones = (List) this.edgesByPath.get(route);
        if (clones == null) {
            return null;
        }
        Iterator cloneIter = clones.iterator();

        while (cloneIter.hasNext()) {
            CellEntry clone = (CellEntry) cloneIter.next();
            Object candidate = this.clonesByEdge.get(clone);
            // Returns the segment of the first recorded clone whose original equals the entry,
            // even if that segment is null.
            while (candidate.equals(path)) {
                candidate = edgeInfo.getSegment(clone);
                if (!flowFlag) {
                    return (CellSegment) candidate;
                }
            }
        }

        return null;
    }

    /**
     * Walks the current edge's new path and skips entries in the pass's source or target cells, so
     * only interior entries are collected.
     */
    private void collectEdges(RoutingPass pass, List entries, HashMap pathToEntry) {
        boolean flowFlag = RouterConstants.FLOW_FLAG;
        Path source = pass.getNewPaths().getPath(pass.currentEdge());
        if (source != null) {
            for (int i = 0; i < source.size(); ++i) {
                CellEntry edge = source.getEntry(i);
                // Every entry's cost is reset to 0.0, including entries in source and target cells
                // that are not collected.
                edge.setCost(0.0);
                Cell endNode = edge.getCell();

                if (!pass.isSourceCell(endNode) && !pass.isTargetCell(endNode)) {
                    // An entry found among the clone keys stands for its original, so callers
                    // always work with originals.
                    CellEntry original = this.clonesByEdge.containsKey(edge) ? (CellEntry) this.clonesByEdge.get(edge) : edge;
                    if (edge != original) {
                        List cloneList = (List) this.edgesByPath.get(source);
                        if (cloneList == null) {
                            cloneList = new ArrayList(3);
                            this.edgesByPath.put(source, cloneList);
                        }

                        // Clones found in this path are listed under it so replaceWithClones and
                        // findEquivalentEdge can find them.
                        cloneList.add(edge);
                    }

                    pathToEntry.put(original, edge);
                    entries.add(original);
                }

                if (flowFlag) {
                    break;
                }
            }

        }
    }

    /**
     * True when the node appears in the cell's bundle label list or bundle route list; a missing
     * list counts as no match.
     */
    private boolean isBundleMember(Cell node, RoutingNode bundleNode) {
        List labels = this.getBundleLabels(node);
        if (labels != null && labels.contains(bundleNode)) {
            return true;
        }

        List routes = this.getBundleRoutes(node);
        return routes != null && routes.contains(bundleNode);
    }

    private List getBundleRoutes(Cell cell) {
        return (List) cell.getProperty(CellProperties.BUNDLE_ROUTES);
    }

    private List getBundleLabels(Cell cell) {
        return (List) cell.getProperty(CellProperties.BUNDLE_LABELS);
    }

    /**
     * These static accessors give classes in this package read access to the router's flags and
     * saved providers; each returns null outside an install.
     */
    static EdgeMap bundledFlagsOf(EdgeBundleRouter router) {
        return router.bundledFlags;
    }

    static IntMap savedRouterTwoOf(EdgeBundleRouter router) {
        return router.savedRouterTwo;
    }

    static IntMap savedRouterOneOf(EdgeBundleRouter router) {
        return router.savedRouterOne;
    }

    static IntMap savedRouterFourOf(EdgeBundleRouter router) {
        return router.savedRouterFour;
    }

    static IntMap savedRouterThreeOf(EdgeBundleRouter router) {
        return router.savedRouterThree;
    }

    static IntMap savedBundleFlagsOf(EdgeBundleRouter router) {
        return router.savedBundleFlags;
    }

    static IntMap savedBundleEdgesOf(EdgeBundleRouter router) {
        return router.savedBundleEdges;
    }
}

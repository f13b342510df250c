package app.edge.bundling;

import app.graph.Arc;
import app.graph.EdgeCursor;
import app.graph.EdgeList;

import java.util.Collection;

/**
 * One pass of the path search: the edges it routes, the edge it routes now with the cells of its
 * ends, the paths this pass found and the paths routed so far.
 */
class RoutingPass {
    private final PathSearch router;
    private final EdgeList edges;
    private final PathTable routedPaths;
    private final PathTable newPaths = new PathTable();
    private Arc currentEdge;
    private Collection sourceCells;
    private Collection targetCells;

    /**
     * @param routedPaths the located paths of every edge routed so far, or kept, over all passes
     */
    RoutingPass(PathSearch router, EdgeList edges, PathTable routedPaths) {
        this.router = router;
        this.edges = edges;
        this.routedPaths = routedPaths;
    }

    EdgeCursor edges() {
        return this.edges.edges();
    }

    Arc currentEdge() {
        return this.currentEdge;
    }

    /**
     * Makes an edge the current one, with the cells its source and its target cover.
     */
    void setCurrentEdge(Arc edge, Collection sourceCells, Collection targetCells) {
        this.currentEdge = edge;
        this.sourceCells = sourceCells;
        this.targetCells = targetCells;
    }

    boolean isSourceCell(Cell cell) {
        return this.sourceCells.contains(cell);
    }

    boolean isTargetCell(Cell cell) {
        return this.targetCells.contains(cell);
    }

    /**
     * Returns the paths found in this pass.
     */
    PathTable getNewPaths() {
        return this.newPaths;
    }

    PathTable getRoutedPaths() {
        return this.routedPaths;
    }

    PathSearch getRouter() {
        return this.router;
    }
}

package app.edge.bundling;

import app.graph.RoutingNode;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * The edges that share a group value at one node, on their source side or (reversed) on their
 * target side, with the cell entries their later edges should share. Bundles are equal for the
 * same node, the same value (by identity) and the same side.
 */
class EdgeBundle {
    private final RoutingNode node;
    private final Object value;
    private final boolean reversed;
    private final ArrayList edges = new ArrayList();
    private final ArrayList cells = new ArrayList();
    private final HashSet sharedCells = new HashSet();
    private boolean prepared;
    private double spacing;

    EdgeBundle(RoutingNode node, Object value, boolean reversed) {
        this.node = node;
        this.value = value;
        this.reversed = reversed;
    }

    /**
     * Adds an entry to the bundle's cells unless it is there already.
     */
    void addCell(CellEntry entry) {
        if (this.sharedCells.add(entry)) {
            this.cells.add(entry);
        }
    }

    void removeCell(CellEntry entry) {
        if (this.sharedCells.remove(entry)) {
            this.cells.remove(entry);
        }
    }

    static List edgesOf(EdgeBundle bundle) {
        return bundle.edges;
    }

    /**
     * Returns the bundle's entries in the order they were added.
     */
    static List cellsOf(EdgeBundle bundle) {
        return bundle.cells;
    }

    /**
     * Returns the bundle's entries as a set.
     */
    static HashSet sharedCellsOf(EdgeBundle bundle) {
        return bundle.sharedCells;
    }

    /**
     * Returns whether the bundle's spacing and its cells of unrouted edges are in place.
     */
    static boolean isPrepared(EdgeBundle bundle) {
        return bundle.prepared;
    }

    static void setPrepared(EdgeBundle bundle, boolean prepared) {
        bundle.prepared = prepared;
    }

    /**
     * Returns the room the bundle keeps from other edges at its node.
     */
    static double spacingOf(EdgeBundle bundle) {
        return bundle.spacing;
    }

    static void setSpacing(EdgeBundle bundle, double spacing) {
        bundle.spacing = spacing;
    }

    public boolean equals(Object other) {
        if (!(other instanceof EdgeBundle)) {
            return false;
        }
        EdgeBundle bundle = (EdgeBundle) other;
        return bundle.node == this.node && bundle.value == this.value && bundle.reversed == this.reversed;
    }

    public int hashCode() {
        return (System.identityHashCode(this.node) * 31 + System.identityHashCode(this.value)) * 2 + (this.reversed ? 1 : 0);
    }
}

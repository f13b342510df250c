package app.edge.bundling;

import java.util.ArrayList;

/**
 * A located path: its entries and, for each of them, the segment where it crosses into the
 * entry's cell.
 */
class EdgeInfo {
    final Path entries;
    /**
     * The segments, at the positions of their entries.
     */
    final ArrayList segments;

    EdgeInfo(Path entries, ArrayList segments) {
        this.entries = entries;
        this.segments = segments;
    }

    /**
     * Returns the segment of an entry of the path, or null when the path does not hold it.
     */
    CellSegment getSegment(CellEntry entry) {
        int index = this.entries.indexOf(entry);
        return index < 0 ? null : (CellSegment) this.segments.get(index);
    }
}

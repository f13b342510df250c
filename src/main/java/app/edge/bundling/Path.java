package app.edge.bundling;

import java.util.ArrayList;

/**
 * The entries of a found path, from the source cell to the target cell.
 */
class Path {
    private final ArrayList entries = new ArrayList();

    void add(CellEntry entry) {
        this.entries.add(entry);
    }

    int size() {
        return this.entries.size();
    }

    CellEntry getEntry(int index) {
        return (CellEntry) this.entries.get(index);
    }

    void setEntry(int index, CellEntry entry) {
        this.entries.set(index, entry);
    }

    /**
     * Returns the position of the entry (by identity), or -1.
     */
    int indexOf(CellEntry entry) {
        return this.entries.indexOf(entry);
    }

    /**
     * Returns a copy of the entries.
     */
    ArrayList toList() {
        return new ArrayList(this.entries);
    }
}

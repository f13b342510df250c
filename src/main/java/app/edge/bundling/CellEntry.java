package app.edge.bundling;

/**
 * A step of a path: it enters a cell through an interval of the cell's border, coming from the
 * previous entry (null for the first entry, in the source cell). The search keeps its cost here and
 * locks an entry once it is settled.
 */
class CellEntry {
    private final Cell cell;
    private Interval interval;
    private CellEntry previous;
    private double cost;
    private boolean locked;

    CellEntry(Cell cell, Interval interval, CellEntry previous) {
        this.cell = cell;
        this.interval = interval;
        this.previous = previous;
    }

    /**
     * Creates a copy of an entry.
     */
    CellEntry(CellEntry original) {
        this(original.cell, original.interval, original.previous);
        this.cost = original.cost;
        this.locked = original.locked;
    }

    Cell getCell() {
        return this.cell;
    }

    Interval getInterval() {
        return this.interval;
    }

    void setInterval(Interval interval) {
        this.interval = interval;
    }

    CellEntry getPrevious() {
        return this.previous;
    }

    void setPrevious(CellEntry previous) {
        this.previous = previous;
    }

    double getCost() {
        return this.cost;
    }

    void setCost(double cost) {
        this.cost = cost;
    }

    boolean isLocked() {
        return this.locked;
    }

    void setLocked(boolean locked) {
        this.locked = locked;
    }
}

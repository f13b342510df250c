package app.edge.bundling;

/**
 * Where a located path crosses into a cell: somewhere on its interval. Paths that hold the same
 * segment cross at the same place.
 */
class CellSegment {
    private final Interval interval;

    CellSegment(Interval interval) {
        this.interval = interval;
    }

    Interval getInterval() {
        return this.interval;
    }
}

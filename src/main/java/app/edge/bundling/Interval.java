package app.edge.bundling;

/**
 * A stretch of a horizontal line (y = coordinate, x from min to max) or of a vertical one
 * (x = coordinate, y from min to max), such as the border through which a path enters a cell.
 */
class Interval {
    final boolean horizontal;
    final double coordinate;
    final double min;
    final double max;

    Interval(boolean horizontal, double coordinate, double min, double max) {
        this.horizontal = horizontal;
        this.coordinate = coordinate;
        this.min = min;
        this.max = max;
    }

    /**
     * Returns whether the other interval lies on the same line with the same ends.
     */
    boolean matches(Interval other) {
        return this.horizontal == other.horizontal && this.coordinate == other.coordinate
                && this.min == other.min && this.max == other.max;
    }
}

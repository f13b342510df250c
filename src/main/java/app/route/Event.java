package app.route;

/**
 * A step of a sweep's baseline: from x on across the sweep, the free space begins at the sweep
 * position y. Events order by x.
 */
class Event implements Comparable {
    final double x;
    final double y;

    Event(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public int compareTo(Object other) {
        return Double.compare(x, ((Event) other).x);
    }
}

package app.geom;

/**
 * A point an edge is to pass through.
 */
public class Waypoint extends Point {
    public Waypoint(double x, double y) {
        super(x, y);
    }
}

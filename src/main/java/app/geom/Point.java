/*
 * Holds a point in the plane with final coordinates and equality by coordinate values.
 */
package app.geom;

/**
 * A point in the plane.
 */
public class Point {
    public final double x;
    public final double y;

    public Point(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public boolean equals(Object other) {
        // Accepts any Point subclass, so a Waypoint equals a plain Point at the same coordinates.
        return other instanceof Point && ((Point) other).x == x && ((Point) other).y == y;
    }

    public int hashCode() {
        return Double.hashCode(x) * 31 + Double.hashCode(y);
    }

    public String toString() {
        return "(" + x + ", " + y + ")";
    }
}

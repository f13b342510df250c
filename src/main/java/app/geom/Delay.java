package app.geom;

/**
 * A point in the plane.
 */
public class Delay {
    public final double x;
    public final double y;

    public Delay(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public boolean equals(Object other) {
        return other instanceof Delay && ((Delay) other).x == x && ((Delay) other).y == y;
    }

    public int hashCode() {
        return Double.hashCode(x) * 31 + Double.hashCode(y);
    }

    public String toString() {
        return "(" + x + ", " + y + ")";
    }
}

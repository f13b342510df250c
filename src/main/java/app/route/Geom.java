package app.route;

import app.geom.Point;
import app.graph.ListCell;
import app.graph.Points;
import app.layout.Box;

import java.awt.geom.Rectangle2D;

/**
 * Geometry helpers of the sweep.
 */
final class Geom {
    /**
     * The tolerance below which two coordinates count as equal and a space as empty.
     */
    static final double EPSILON = 0.001;

    private Geom() {
    }

    /**
     * Returns the points of a path as an array, in order.
     */
    static Point[] toPoints(Points path) {
        Point[] points = new Point[path.size()];
        int i = 0;
        for (ListCell cell = path.firstCell(); cell != null; cell = cell.next()) {
            points[i++] = (Point) cell.current();
        }
        return points;
    }

    /**
     * Returns the bounds of a segment grown by a margin on every side.
     */
    static Rectangle2D envelope(Segment segment, double margin) {
        double minX = Math.min(segment.x1(), segment.x2());
        double minY = Math.min(segment.y1(), segment.y2());
        return grow(minX, minY, Math.abs(segment.x2() - segment.x1()), Math.abs(segment.y2() - segment.y1()), margin);
    }

    static boolean nearlyEqual(double first, double second) {
        return Math.abs(first - second) < EPSILON;
    }

    /**
     * Returns a rectangle grown by a margin on every side.
     */
    static Rectangle2D grow(double x, double y, double width, double height, double margin) {
        return new Rectangle2D.Double(x - margin, y - margin, width + 2 * margin, height + 2 * margin);
    }

    /**
     * Returns the four sides of a box: left, top, right, bottom. The left and right sides (0 and
     * 2) are vertical, the top and bottom sides (1 and 3) horizontal.
     */
    static Segment[] sidesOf(Box box) {
        double minX = box.minX();
        double minY = box.minY();
        double maxX = minX + box.width();
        double maxY = minY + box.height();
        return new Segment[]{
                new Segment(minX, minY, minX, maxY),
                new Segment(minX, minY, maxX, minY),
                new Segment(maxX, minY, maxX, maxY),
                new Segment(minX, maxY, maxX, maxY)
        };
    }
}

package app.route;

import app.geom.Point;
import app.graph.Arc;
import app.graph.ArcCollection;
import app.graph.EdgeCursor;
import app.graph.IntMap;
import app.graph.NodeCursor;
import app.graph.NodeList;
import app.graph.Points;
import app.graph.RoutingNode;
import app.layout.Box;
import app.layout.LayoutBounds;
import app.layout.LayoutGraph;
import app.layout.Port;

import java.awt.geom.Rectangle2D;
import java.util.Collection;
import java.util.Iterator;

/**
 A helper class for doing stuff with the sides of nodes.
 <p/>
 Encodes a side as a byte mask:
 <pre>
 1 = top
 2 = bottom
 4 = right
 8 = left
 </pre>
 */

class Sides {
    //	mask of all four sides
    //
    private static final byte ALL_SIDES = 15;

    /**
     Returns the cardinal direction between a node and a point, or
     all sides.

     @param g the node.
     @param a the point.
     @return the best side.
     */

    public static byte pointSide(LayoutGraph o, RoutingNode g, Point a) {
        // A point outside the bounds on a diagonal gets its left or right side, because the x
        // tests run before the y tests. For a box spanning 0..10 on both axes, the point (-5,-5)
        // returns 8, not 1.
        Box t = o.boundsOf(g);
        double b = t.minX();
        double c = t.minY();
        double d = b + t.width();
        double e = c + t.height();

        if (a.x < b) {
            return 8;
        }
        if (a.x > d) {
            return 4;
        }
        if (a.y < c) {
            return 1;
        }
        if (a.y > e) {
            return 2;
        }

        // A point inside the bounds or on their border has no single side, so every side (15) is
        // returned.
        return ALL_SIDES;
    }

    /**
     Returns the cardinal direction between a node and a point, or
     all sides.

     @param g the node.
     @param a the point.
     @param h the node whose bounds are compared with the point.
     @return the best side.
     */

    public static byte refinedSide(LayoutGraph o, RoutingNode g, Point a, RoutingNode h) {
        // The starting side comes from g's bounds. The tests below compare the point with h's
        // bounds.
        Box t = o.boundsOf(h);
        double b = t.minX();
        double c = t.minY();
        double d = b + t.width();
        double e = c + t.height();

        //	handle case where a point diagonally located towards a corner of
        //	the box now has two possible sides
        //
        byte side = pointSide(o, g, a);
        switch (side) {
            case 1: {
                if (b < a.x && d < a.x) {
                    return 8;
                }
                if (b > a.x && d > a.x) {
                    return 4;
                }
                if (e < a.y) {
                    return 1;
                }
                if (c > a.y) {
                    return 2;
                }
            }

            case 2: {
                if (b < a.x && d < a.x) {
                    return 8;
                }
                if (b > a.x && d > a.x) {
                    return 4;
                }
                if (e < a.y) {
                    return 1;
                }
                if (c > a.y) {
                    return 2;
                }
            }

            case 8: {
                if (c < a.y && e < a.y) {
                    return 1;
                }
                if (c > a.y && e > a.y) {
                    return 2;
                }
                if (d < a.x) {
                    return 8;
                }
                if (b > a.x) {
                    return 4;
                }
            }

            case 4: {
                if (c < a.y && e < a.y) {
                    return 1;
                }
                if (c > a.y && e > a.y) {
                    return 2;
                }
                if (d < a.x) {
                    return 8;
                }
                if (b > a.x) {
                    return 4;
                }
            }
        }

        return ALL_SIDES;
    }

    /**
     Returns a rectangle that represents the region on the
     specified side of the node.

     @param g    a node.
     @param y    a node list of nodes from which to calculate the region.
     @return the region.
     */

    public static Rectangle2D sideRegion(LayoutGraph o, RoutingNode g, NodeList y, byte b) {
        // The region spans the gap between the node and the bounds of the whole list, widened to
        // cover both along the other axis.
        Rectangle2D d = LayoutBounds.of(o, y.nodes());
        Rectangle2D.Double d1 = new Rectangle2D.Double();

        switch (b) {
            case 1: {
                //	region above the node
                //
                double c = Math.min(o.x(g), d.getX());
                double e = d.getY() + d.getHeight();
                double w = Math.max(o.x(g) + o.width(g), d.getX() + d.getWidth()) - c;
                // The height is the gap between the node's top and the list's bottom. For a node
                // at y=100 and a list spanning y 0..40, the frame is y=40 with height 60. If the
                // list is not fully above the node, the height is zero or negative.
                double h = o.y(g) - e;

                d1.setFrame(c, e, w, h);
                break;
            }

            case 2: {
                //	region below the node
                //
                double c = Math.min(o.x(g), d.getX());
                double e = o.y(g) + o.height(g);
                double w = Math.max(o.x(g) + o.width(g), d.getX() + d.getWidth()) - c;
                double h = d.getY() - e;

                d1.setFrame(c, e, w, h);
                break;
            }

            case 4: {
                //	region right of the node
                //
                double c = o.x(g) + o.width(g);
                double e = Math.min(d.getY(), o.y(g));
                double w = d.getX() - c;
                double h = Math.max(o.y(g) + o.height(g), d.getY() + d.getHeight()) - e;

                d1.setFrame(c, e, w, h);
                break;
            }

            case 8: {
                //	region left of the node
                //
                double c = d.getX() + d.getWidth();
                double e = Math.min(d.getY(), o.y(g));
                double w = o.x(g) - c;
                double h = Math.max(o.y(g) + o.height(g), d.getY() + d.getHeight()) - e;

                d1.setFrame(c, e, w, h);
                break;
            }
        }

        // A side mask other than 1, 2, 4 or 8 leaves the default empty frame at the origin.
        return d1;
    }

    /**
     Filters a node list so that it contains only the nodes on one side of
     a particular node.

     @param g   the central node.
     @param y1  the node list to filter.
     @param side the side to retain.
     @param gap  the gap to leave between the central node and the extreme
     of each retained node.
     @return a filtered node list.
     */
    public static NodeList filterBySide(LayoutGraph o, RoutingNode g, NodeList y1, byte side, double gap) {
        Box t = o.boundsOf(g);
        double b = t.minX();
        double c = t.minY();
        double d = b + t.width();
        double e = c + t.height();
        NodeList y2 = new NodeList();
        NodeCursor a = y1.nodes();

        while (a.ok()) {
            RoutingNode h = a.node();
            Box t1 = o.boundsOf(h);
            switch (side) {
                case 1: {
                    // A node is kept only if it lies wholly beyond that edge by at least gap. With
                    // a top edge at 100 and a gap of 10, only nodes whose bottom is at 90 or above
                    // are kept.
                    if (c - gap >= t1.minY() + t1.height()) {
                        y2.add(h);
                    }
                    break;
                }
                case 2: {
                    if (e + gap <= t1.minY()) {
                        y2.add(h);
                    }
                    break;
                }
                case 8: {
                    if (b - gap >= t1.minX() + t1.width()) {
                        y2.add(h);
                    }
                    break;
                }
                case 4: {
                    if (d + gap <= t1.minX()) {
                        y2.add(h);
                    }
                    break;
                }
            }
            a.next();
        }

        // A side mask other than 1, 2, 4 or 8 keeps nothing and returns an empty list.
        return y2;
    }

    /**
     Returns the side of the node where most edges would like to attach.

     @param g        the node.
     @param x1       an collection containing the edges to score.
     @return a side.
     */

    public static byte dominantSide(LayoutGraph o, RoutingNode g, ArcCollection x1, boolean from) {
        Box t = o.boundsOf(g);
        double b = t.minX();
        double c = t.minY();
        double d = b + t.width();
        double e = c + t.height();
        // Score slots: 0 = top (1), 1 = bottom (2), 2 = left (8), 3 = right (4). A node off a
        // corner scores for two sides.
        double scores[] = new double[4];
        EdgeCursor u = x1.arcs();

        while (u.ok()) {
            // With from set, the arc's source is scored; otherwise its target is.
            RoutingNode h = from ? u.arc().source() : u.arc().target();
            Box t1 = o.boundsOf(h);
            if (t1.minY() + t1.height() < c) {
                scores[0]++;
            }
            if (t1.minY() > e) {
                scores[1]++;
            }
            if (t1.minX() + t1.width() < b) {
                scores[2]++;
            }
            if (t1.minX() > d) {
                scores[3]++;
            }

            u.next();
        }

        double max = scores[0];
        byte side = 1;

        // Strict comparisons break ties in the order top, bottom, left, right. An empty collection
        // returns top.
        if (scores[1] > max) {
            max = scores[1];
            side = 2;
        }
        if (scores[2] > max) {
            max = scores[2];
            side = 8;
        }
        if (scores[3] > max) {
            max = scores[3];
            side = 4;
        }

        return side;
    }

    /**
     Returns the side of the node where the specified set of arcs would most prefer.

     @param g        the central node.
     @param x1       the set of arcs to examine.
     @return a side.
     */
    public static byte chooseSide(LayoutGraph o, RoutingNode g, ArcCollection x1) {
        Box t = o.boundsOf(g);
        double b = t.minX();
        double c = t.minY();
        double d = b + t.width();
        double e = c + t.height();
        double scores[] = new double[4];

        // The target port of the first arc votes for the side it is open on.
        Port destPort = findEdgeEntry(x1.firstArc(), false, o);
        // A port open on all four sides shows no preference, so it casts no vote.
        if (destPort != null && !hasAllDirections(destPort)) {
            if (destPort.hasSide(1)) {
                scores[0]++;
            }
            if (destPort.hasSide(2)) {
                scores[1]++;
            }
            if (destPort.hasSide(8)) {
                scores[2]++;
            }
            if (destPort.hasSide(4)) {
                scores[3]++;
            }
        }

        EdgeCursor u = x1.arcs();
        while (u.ok()) {
            Arc f = u.arc();

            Port outputPort = findEdgeEntry(f, true, o);
            // A source port votes for the opposite side of g, so a port open downward adds to the
            // top score.
            if (outputPort != null && !hasAllDirections(outputPort)) {
                if (outputPort.hasSide(2)) {
                    scores[0]++;
                }
                if (outputPort.hasSide(1)) {
                    scores[1]++;
                }
                if (outputPort.hasSide(4)) {
                    scores[2]++;
                }
                if (outputPort.hasSide(8)) {
                    scores[3]++;
                }
            }

            Box t1 = o.boundsOf(f.source());

            if (t1.minY() + t1.height() < c) {
                scores[0]++;
            }
            if (t1.minY() > e) {
                scores[1]++;
            }
            if (t1.minX() + t1.width() < b) {
                scores[2]++;
            }
            if (t1.minX() > d) {
                scores[3]++;
            }
            u.next();
        }

        // The half point added to one axis decides ties between the two axes. Sources spread
        // vertically favour left and right.
        if (isWide(o,x1)) {
            scores[2] += 0.5;
            scores[3] += 0.5;
        } else {
            scores[0] += 0.5;
            scores[1] += 0.5;
        }

        // Ties are broken in the order top, bottom, left, right, as in dominantSide.
        double max = scores[0];
        byte side = 1;

        if (scores[1] > max) {
            max = scores[1];
            side = 2;
        }
        if (scores[2] > max) {
            max = scores[2];
            side = 8;
        }
        if (scores[3] > max) {
            max = scores[3];
            side = 4;
        }

        return side;
    }

    /**
     Returns true if the source centers of the arcs spread more vertically
     than horizontally.
     */

    static boolean isWide(LayoutGraph o, ArcCollection x1) {
        double xSum = 0;
        double ySum = 0;
        EdgeCursor u = x1.arcs();
        while (u.ok()) {
            Arc f = u.arc();
            xSum += o.centerX(f.source());
            ySum += o.centerY(f.source());
            u.next();
        }
        // With an empty collection both means are NaN and the result is false.
        xSum /= x1.size();
        ySum /= x1.size();

        double totalXDist = 0;
        double totalYDist = 0;
        u = x1.arcs();
        while (u.ok()) {
            double dx = xSum - o.centerX(u.arc().source());
            totalXDist += dx * dx;

            double dy = ySum - o.centerY(u.arc().source());
            totalYDist += dy * dy;
            u.next();
        }

        // This compares the sums of squared distances from the mean source centre. Sources at
        // (0,0) and (0,100) give a y sum of 5000 and an x sum of 0, so the result is true.
        return totalYDist > totalXDist;
    }

    private static Port findEdgeEntry(Arc f1, boolean output, LayoutGraph e) {
        IntMap ports = e.getMap(output ? Port.PORT_FROM : Port.PORT_TO);
        Collection portsForNode;

        // If no map exists, the arc has no entry, or its entry is empty, there is no port and null
        // is returned.
        if (ports != null && ports.get(f1) != null) {
            portsForNode = (Collection) ports.get(f1);
        } else
            return null;

        if (portsForNode.isEmpty()) {
            return null;
        }

        //	the first port that is not fixed, or else the first port
        //
        Port destPort = null;
        Iterator p = portsForNode.iterator();
        Port port;
        while (p.hasNext()) {
            port = (Port) p.next();
            if (destPort == null) {
                destPort = port;
            }

            if (!port.isFixed()) {
                destPort = port;
                break;
            }
        }
        return destPort;
    }

    private static boolean hasAllDirections(Port destPort) {
        return destPort.hasSide(4) && destPort.hasSide(8) && destPort.hasSide(1) && destPort.hasSide(2);
    }

    /**
     Returns the opposite side of some other side.

     @param side the side to test.
     @return the opposite side.
     */

    public static byte opposite(byte side) {
        // A combined or unknown mask has no opposite, so all sides (15) is returned.
        switch (side) {
            case 1:
                return 2;

            case 2:
                return 1;

            case 4:
                return 8;

            case 8:
                return 4;
        }

        return ALL_SIDES;
    }

    /**
     Returns true if two points are on the same vertical line.

     @param a the first point.
     @param a1 the second point.
     @return true if both points are on the same vertical line.
     */

    public static boolean sameColumn(Point a, Point a1) {
        // The doubles are compared exactly, with no tolerance.
        return a.x == a1.x;
    }

    /**
     Returns true if two points are on the same horizontal line.

     @param a the first point.
     @param a1 the second point.
     @return true if both points are on the same horizontal line.
     */

    public static boolean sameRow(Point a, Point a1) {
        return a.y == a1.y;
    }

    /**
     Returns the direction between the source node and the first point in
     the points structure.

     @param g  the source node.
     @param w1 the points of the arc.
     @return the vector direction.
     */

    public static byte directionBetween(LayoutGraph o, RoutingNode g, Points w1) {
        // The points must hold at least two entries.
        Point a = (Point) w1.elementAt(0);
        Point a1 = (Point) w1.elementAt(1);

        // If the first segment is vertical, the result is chosen by y against the node centre,
        // otherwise by x. A point level with the centre gives 2, or 4 on the x test.
        if (a.x == a1.x) {
            if (a.y < o.centerY(g)) {
                return 1;
            } else
                return 2;
        }

        if (a.x < o.centerX(g)) {
            return 8;
        } else
            return 4;
    }
}

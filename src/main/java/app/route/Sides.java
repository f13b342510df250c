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

     @param node the node.
     @param point the point.
     @return the best side.
     */

    public static byte pointSide(LayoutGraph graph, RoutingNode node, Point point) {
        // A point outside the bounds on a diagonal gets its left or right side, because the x
        // tests run before the y tests. For a box spanning 0..10 on both axes, the point (-5,-5)
        // returns 8, not 1.
        Box box = graph.boundsOf(node);
        double minX = box.minX();
        double minY = box.minY();
        double maxX = minX + box.width();
        double maxY = minY + box.height();

        if (point.x < minX) {
            return 8;
        }
        if (point.x > maxX) {
            return 4;
        }
        if (point.y < minY) {
            return 1;
        }
        if (point.y > maxY) {
            return 2;
        }

        // A point inside the bounds or on their border has no single side, so every side (15) is
        // returned.
        return ALL_SIDES;
    }

    /**
     Returns the cardinal direction between a node and a point, or
     all sides.

     @param node the node.
     @param point the point.
     @param other the node whose bounds are compared with the point.
     @return the best side.
     */

    public static byte refinedSide(LayoutGraph graph, RoutingNode node, Point point, RoutingNode other) {
        // The starting side comes from node's bounds. The tests below compare the point with
        // other's bounds.
        Box box = graph.boundsOf(other);
        double minX = box.minX();
        double minY = box.minY();
        double maxX = minX + box.width();
        double maxY = minY + box.height();

        //	handle case where a point diagonally located towards a corner of
        //	the box now has two possible sides
        //
        byte side = pointSide(graph, node, point);
        switch (side) {
            case 1: {
                if (minX < point.x && maxX < point.x) {
                    return 8;
                }
                if (minX > point.x && maxX > point.x) {
                    return 4;
                }
                if (maxY < point.y) {
                    return 1;
                }
                if (minY > point.y) {
                    return 2;
                }
            }

            case 2: {
                if (minX < point.x && maxX < point.x) {
                    return 8;
                }
                if (minX > point.x && maxX > point.x) {
                    return 4;
                }
                if (maxY < point.y) {
                    return 1;
                }
                if (minY > point.y) {
                    return 2;
                }
            }

            case 8: {
                if (minY < point.y && maxY < point.y) {
                    return 1;
                }
                if (minY > point.y && maxY > point.y) {
                    return 2;
                }
                if (maxX < point.x) {
                    return 8;
                }
                if (minX > point.x) {
                    return 4;
                }
            }

            case 4: {
                if (minY < point.y && maxY < point.y) {
                    return 1;
                }
                if (minY > point.y && maxY > point.y) {
                    return 2;
                }
                if (maxX < point.x) {
                    return 8;
                }
                if (minX > point.x) {
                    return 4;
                }
            }
        }

        return ALL_SIDES;
    }

    /**
     Returns a rectangle that represents the region on the
     specified side of the node.

     @param node    a node.
     @param nodes    a node list of nodes from which to calculate the region.
     @return the region.
     */

    public static Rectangle2D sideRegion(LayoutGraph graph, RoutingNode node, NodeList nodes, byte side) {
        // The region spans the gap between the node and the bounds of the whole list, widened to
        // cover both along the other axis.
        Rectangle2D bounds = LayoutBounds.of(graph, nodes.nodes());
        Rectangle2D.Double region = new Rectangle2D.Double();

        switch (side) {
            case 1: {
                //	region above the node
                //
                double left = Math.min(graph.x(node), bounds.getX());
                double top = bounds.getY() + bounds.getHeight();
                double width = Math.max(graph.x(node) + graph.width(node), bounds.getX() + bounds.getWidth()) - left;
                // The height is the gap between the node's top and the list's bottom. For a node
                // at y=100 and a list spanning y 0..40, the frame is y=40 with height 60. If the
                // list is not fully above the node, the height is zero or negative.
                double height = graph.y(node) - top;

                region.setFrame(left, top, width, height);
                break;
            }

            case 2: {
                //	region below the node
                //
                double left = Math.min(graph.x(node), bounds.getX());
                double top = graph.y(node) + graph.height(node);
                double width = Math.max(graph.x(node) + graph.width(node), bounds.getX() + bounds.getWidth()) - left;
                double height = bounds.getY() - top;

                region.setFrame(left, top, width, height);
                break;
            }

            case 4: {
                //	region right of the node
                //
                double left = graph.x(node) + graph.width(node);
                double top = Math.min(bounds.getY(), graph.y(node));
                double width = bounds.getX() - left;
                double height = Math.max(graph.y(node) + graph.height(node), bounds.getY() + bounds.getHeight()) - top;

                region.setFrame(left, top, width, height);
                break;
            }

            case 8: {
                //	region left of the node
                //
                double left = bounds.getX() + bounds.getWidth();
                double top = Math.min(bounds.getY(), graph.y(node));
                double width = graph.x(node) - left;
                double height = Math.max(graph.y(node) + graph.height(node), bounds.getY() + bounds.getHeight()) - top;

                region.setFrame(left, top, width, height);
                break;
            }
        }

        // A side mask other than 1, 2, 4 or 8 leaves the default empty frame at the origin.
        return region;
    }

    /**
     Filters a node list so that it contains only the nodes on one side of
     a particular node.

     @param node   the central node.
     @param nodes  the node list to filter.
     @param side the side to retain.
     @param gap  the gap to leave between the central node and the extreme
     of each retained node.
     @return a filtered node list.
     */
    public static NodeList filterBySide(LayoutGraph graph, RoutingNode node, NodeList nodes, byte side, double gap) {
        Box box = graph.boundsOf(node);
        double minX = box.minX();
        double minY = box.minY();
        double maxX = minX + box.width();
        double maxY = minY + box.height();
        NodeList result = new NodeList();
        NodeCursor cursor = nodes.nodes();

        while (cursor.ok()) {
            RoutingNode other = cursor.node();
            Box otherBox = graph.boundsOf(other);
            switch (side) {
                case 1: {
                    // A node is kept only if it lies wholly beyond that edge by at least gap. With
                    // a top edge at 100 and a gap of 10, only nodes whose bottom is at 90 or above
                    // are kept.
                    if (minY - gap >= otherBox.minY() + otherBox.height()) {
                        result.add(other);
                    }
                    break;
                }
                case 2: {
                    if (maxY + gap <= otherBox.minY()) {
                        result.add(other);
                    }
                    break;
                }
                case 8: {
                    if (minX - gap >= otherBox.minX() + otherBox.width()) {
                        result.add(other);
                    }
                    break;
                }
                case 4: {
                    if (maxX + gap <= otherBox.minX()) {
                        result.add(other);
                    }
                    break;
                }
            }
            cursor.next();
        }

        // A side mask other than 1, 2, 4 or 8 keeps nothing and returns an empty list.
        return result;
    }

    /**
     Returns the side of the node where most edges would like to attach.

     @param node        the node.
     @param edges       an collection containing the edges to score.
     @return a side.
     */

    public static byte dominantSide(LayoutGraph graph, RoutingNode node, ArcCollection edges, boolean from) {
        Box box = graph.boundsOf(node);
        double minX = box.minX();
        double minY = box.minY();
        double maxX = minX + box.width();
        double maxY = minY + box.height();
        // Score slots: 0 = top (1), 1 = bottom (2), 2 = left (8), 3 = right (4). A node off a
        // corner scores for two sides.
        double scores[] = new double[4];
        EdgeCursor cursor = edges.arcs();

        while (cursor.ok()) {
            // With from set, the arc's source is scored; otherwise its target is.
            RoutingNode other = from ? cursor.arc().source() : cursor.arc().target();
            Box otherBox = graph.boundsOf(other);
            if (otherBox.minY() + otherBox.height() < minY) {
                scores[0]++;
            }
            if (otherBox.minY() > maxY) {
                scores[1]++;
            }
            if (otherBox.minX() + otherBox.width() < minX) {
                scores[2]++;
            }
            if (otherBox.minX() > maxX) {
                scores[3]++;
            }

            cursor.next();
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

     @param node        the central node.
     @param edges       the set of arcs to examine.
     @return a side.
     */
    public static byte chooseSide(LayoutGraph graph, RoutingNode node, ArcCollection edges) {
        Box box = graph.boundsOf(node);
        double minX = box.minX();
        double minY = box.minY();
        double maxX = minX + box.width();
        double maxY = minY + box.height();
        double scores[] = new double[4];

        // The target port of the first arc votes for the side it is open on.
        Port destPort = findEdgeEntry(edges.firstArc(), false, graph);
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

        EdgeCursor cursor = edges.arcs();
        while (cursor.ok()) {
            Arc arc = cursor.arc();

            Port outputPort = findEdgeEntry(arc, true, graph);
            // A source port votes for the opposite side of node, so a port open downward adds to the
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

            Box otherBox = graph.boundsOf(arc.source());

            if (otherBox.minY() + otherBox.height() < minY) {
                scores[0]++;
            }
            if (otherBox.minY() > maxY) {
                scores[1]++;
            }
            if (otherBox.minX() + otherBox.width() < minX) {
                scores[2]++;
            }
            if (otherBox.minX() > maxX) {
                scores[3]++;
            }
            cursor.next();
        }

        // The half point added to one axis decides ties between the two axes. Sources spread
        // vertically favour left and right.
        if (isWide(graph,edges)) {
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

    static boolean isWide(LayoutGraph graph, ArcCollection edges) {
        double xSum = 0;
        double ySum = 0;
        EdgeCursor cursor = edges.arcs();
        while (cursor.ok()) {
            Arc arc = cursor.arc();
            xSum += graph.centerX(arc.source());
            ySum += graph.centerY(arc.source());
            cursor.next();
        }
        // With an empty collection both means are NaN and the result is false.
        xSum /= edges.size();
        ySum /= edges.size();

        double totalXDist = 0;
        double totalYDist = 0;
        cursor = edges.arcs();
        while (cursor.ok()) {
            double dx = xSum - graph.centerX(cursor.arc().source());
            totalXDist += dx * dx;

            double dy = ySum - graph.centerY(cursor.arc().source());
            totalYDist += dy * dy;
            cursor.next();
        }

        // This compares the sums of squared distances from the mean source centre. Sources at
        // (0,0) and (0,100) give a y sum of 5000 and an x sum of 0, so the result is true.
        return totalYDist > totalXDist;
    }

    private static Port findEdgeEntry(Arc arc, boolean output, LayoutGraph graph) {
        IntMap ports = graph.getMap(output ? Port.PORT_FROM : Port.PORT_TO);
        Collection portsForNode;

        // If no map exists, the arc has no entry, or its entry is empty, there is no port and null
        // is returned.
        if (ports != null && ports.get(arc) != null) {
            portsForNode = (Collection) ports.get(arc);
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

     @param first the first point.
     @param second the second point.
     @return true if both points are on the same vertical line.
     */

    public static boolean sameColumn(Point first, Point second) {
        // The doubles are compared exactly, with no tolerance.
        return first.x == second.x;
    }

    /**
     Returns true if two points are on the same horizontal line.

     @param first the first point.
     @param second the second point.
     @return true if both points are on the same horizontal line.
     */

    public static boolean sameRow(Point first, Point second) {
        return first.y == second.y;
    }

    /**
     Returns the direction between the source node and the first point in
     the points structure.

     @param node  the source node.
     @param points the points of the arc.
     @return the vector direction.
     */

    public static byte directionBetween(LayoutGraph graph, RoutingNode node, Points points) {
        // The points must hold at least two entries.
        Point first = (Point) points.elementAt(0);
        Point second = (Point) points.elementAt(1);

        // If the first segment is vertical, the result is chosen by y against the node centre,
        // otherwise by x. A point level with the centre gives 2, or 4 on the x test.
        if (first.x == second.x) {
            if (first.y < graph.centerY(node)) {
                return 1;
            } else
                return 2;
        }

        if (first.x < graph.centerX(node)) {
            return 8;
        } else
            return 4;
    }
}

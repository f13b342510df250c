package app.route;

import app.algo.AbortCheck;
import app.geom.Point;
import app.graph.EdgeCursor;
import app.graph.IntMap;
import app.graph.NodeCursor;
import app.graph.RoutingNode;
import app.layout.Box;
import app.layout.LayoutGraph;
import app.layout.keys.RouteKeys;
import app.util.Tree;
import app.util.TreeNode;

import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;

/**
 Performs a vertical or horizontal line sweep, finding all free line segments
 corresponding to any unoccupied space within the specified bounds.
 */

abstract class RectSweep {
    private final Router router;
    /**
     * Spans, bounds and direction are reset by every sweep() call, so one instance cannot run two
     * sweeps at once.
     */
    private ArrayList spans;
    private Rectangle2D bounds;
    private boolean vertical;

    /**
     Creates a new RectSweep.
     */

    protected RectSweep(Router router) {
        this.router = router;
    }

    /**
     Performs the actual sweep over the bounds.  All
     free segments are passed to the emit() callback.
     <p/>
     The spans of the nodes and edges plus two spans at the extremes of
     the bounds are sorted and walked in order.  Opening spans are added
     to the baseline and emit the free space in front of them; closing
     spans are removed from it.
     */

    private void sweep(LayoutGraph graph, boolean vertical, Rectangle2D bounds, NodeCursor nodes, EdgeCursor edges) {
        nodes.reset();
        edges.reset();

        // With no nodes and no edges, nothing is emitted, not even the empty bounds.
        if (nodes.size() == 0 && edges.size() == 0) {
            return;
        }

        this.vertical = vertical;
        this.bounds = bounds;

        // This is only an initial capacity. The list grows if nodes add more envelopes than this
        // allows for.
        spans = new ArrayList((2 * nodes.size() + edges.size() + 2) * 2);

        addNodeRects(graph, nodes);
        addEdgeRects(graph, edges);

        //	add play-area extremes
        //
        if (vertical) {
            // An opening span one unit past the far end closes off the last free space. The
            // closing span one unit before the near end lays the initial baseline across the full
            // extent.
            Span span = new Span(bounds.getMaxX() + 1, bounds.getMinY(), bounds.getMaxY());
            spans.add(span);
            spans.add(new Span(bounds.getMinX() - 1, span));
        } else {
            Span span = new Span(bounds.getMaxY() + 1, bounds.getMinX(), bounds.getMaxX());
            spans.add(span);
            spans.add(new Span(bounds.getMinY() - 1, span));
        }

        Collections.sort(spans);

        Tree levels = new Tree();

        // The tree holds a step function keyed by low coordinate. Each event's y is the sweep
        // position where the last obstacle over that range ended. The two sentinels at the
        // extremes keep find() and next() from running off either end.
        levels.add(new Event(-Double.MAX_VALUE, -Double.MAX_VALUE));
        levels.add(new Event(Double.MAX_VALUE, -Double.MAX_VALUE));

        //	the baseline
        //
        HashSet set = new HashSet();

        AbortCheck abortCheck = AbortCheck.forGraph(graph);
        int i = 0;
        int n = spans.size();

        while (i < n) {
            abortCheck.check();
            Span span = (Span) spans.get(i);

            Event event = new Event(Span.low(span), Span.position(span));

            //	find the place where the event would fit
            //
            TreeNode place = levels.find(event);
            TreeNode step = place;

            if (Span.isStart(span)) {
                //	a positive segment of some node
                //
                while (true) {
                    // Each baseline step under this span yields free space up to the span, capped
                    // at the next step or the span's high end.
                    if (step == null || !(((Event) step.value()).x < Span.high(span))) {
                        break;
                    }

                    addSpans(set, span, (Event) step.value(), Math.min(Span.high(span), ((Event) step.next().value()).x));
                    step = step.next();
                }

                // The span joins the active set only after emitting, so it does not block its own
                // free space.
                set.add(span);
            } else {
                //	a negative segment of some node
                //
                set.remove(Span.partner(span));

                // Before inserting, capture the level just past the span's high end, so it can be
                // restored beyond that point.
                TreeNode highPlace = levels.find(new Event(Span.high(span), Double.NaN));
                double level = ((Event) highPlace.value()).y;
                TreeNode insertedLow = levels.insertAt(place, event);

                // When both ends fall into the same step, the high event must go after the newly
                // inserted low event.
                if (place.equals(highPlace)) {
                    highPlace = insertedLow;
                }

                TreeNode insertedHigh = levels.insertAt(highPlace, new Event(Span.high(span), level));

                // Steps between the new low and high events are now covered by this span, so they
                // are dropped.
                if (!insertedLow.next().equals(insertedHigh)) {
                    levels.removeRange(insertedLow.next(), insertedHigh.prev());
                }
            }

            i++;
        }
    }

    /**
     Adds segments for any free space between a segment and the intersecting
     segments found from the baseline.  It won't, however, add segments for
     space occupied by nodes.

     @param set the baseline.
     @param span the current segment.
     @param step the currently iterated segment.
     @param limit applicable limit to the level.
     */

    private void addSpans(HashSet set, Span span, Event step, double limit) {
        double low = Math.max(Span.low(span), step.x);
        // depth measures the free space between the baseline level and this span. Too thin a depth
        // or width emits nothing.
        double depth = Span.position(span) - step.y;
        if (!(depth > Geom.EPSILON && limit - low > Geom.EPSILON)) {
            return;
        }

        //	store relevant internal boundaries here
        //
        ArrayList list = new ArrayList();

        Mark lowMark = new Mark(low, true);
        list.add(lowMark);

        Mark limitMark = new Mark(limit, false);
        list.add(limitMark);

        Iterator iterator = set.iterator();

        // Obstacles still open at this position split the interval. Free space is emitted only
        // where none of them cover it.
        while (iterator.hasNext()) {
            Span other = (Span) iterator.next();
            list.add(new Mark(Span.low(other), true));
            list.add(new Mark(Span.high(other), false));
        }

        Collections.sort(list);

        //	emit the free intervals between the boundaries
        //

        boolean inside = false;
        int count = 0;

        double start = Double.NaN;
        int j = 0;
        int m = list.size();

        while (j < m) {
            Mark mark = (Mark) list.get(j);

            if (mark.equals(lowMark)) {
                inside = true;
                start = low;
            } else if (mark.equals(limitMark)) {
                // If the limit falls inside an open obstacle, the remaining part is not free.
                if (count != 0) {
                    return;
                } else {
                    emitSegment(step.y, start, depth, limit - start);
                    return;
                }
            } else if (mark.opening) {
                if (count == 0 && inside) {
                    emitSegment(step.y, start, depth, mark.value - start);
                }
                count++;
            } else {
                count--;
                // Free space resumes where the last overlapping obstacle ends.
                if (count == 0) {
                    start = mark.value;
                }
            }

            j++;
        }
    }

    /**
     Adds line segments for all edges in the supplied set of edges.
     Each edge is dissected into straight segments; the envelopes of the
     segments parallel to the sweep axis are added.

     @param edges the edges to add.
     */

    private void addEdgeRects(LayoutGraph graph, EdgeCursor edges) {
        edges.reset();
        while (edges.ok()) {
            Point points[] = Geom.toPoints(graph.edgeLayoutOf(edges.arc()).path());

            int i = 1;
            while (i < points.length) {
                Segment segment = new Segment(points[i - 1].x, points[i - 1].y, points[i].x, points[i].y);

                //	get envelope around segment
                //
                Rectangle2D envelope = Geom.envelope(segment, Router.configOf(router).edgeMargin());
                // Only segments parallel to the sweep axis become obstacles in this direction. The
                // others are left out of this pass.
                if ((vertical && Geom.nearlyEqual(segment.x1(), segment.x2())) ||
                        (!vertical && Geom.nearlyEqual(segment.y1(), segment.y2()))) {
                    addClipped(envelope);
                }

                i++;
            }

            edges.next();
        }
    }

    /**
     Adds the rectangles occupied by the specified nodes.

     @param nodes the nodes the rectangles of which to add to the internal list of rectangles.
     */

    private void addNodeRects(LayoutGraph graph, NodeCursor nodes) {
        // Nodes are grown by the larger of the two margins, so both edges and nodes keep clear of
        // them.
        double max = Math.max(Router.configOf(router).nodeMargin(), Router.configOf(router).edgeMargin());
        IntMap routed = graph.getMap(RouteKeys.ROUTE);

        nodes.reset();

        while (nodes.ok()) {
            RoutingNode node = nodes.node();
            Box box = graph.layoutOf(node);
            Rectangle2D grown = Geom.grow(box.minX(), box.minY(), box.width(), box.height(), max);

            // Nodes not marked in the route map block their whole grown rectangle. Marked nodes
            // block only thin envelopes along their sides, which leaves their interior free.
            if (routed == null || routed.getBool(node) == false) {
                addClipped(grown);
            } else if (Router.isFlagged(router)) {
                Segment[] sides = Geom.sidesOf(box);

                for (int i = 0; i < sides.length; i++) {
                    addClipped(Geom.envelope(sides[i], Router.configOf(router).edgeMargin()));
                }
            } else {

                Segment[] sides = Geom.sidesOf(box);
                if (vertical) {
                    addClipped(Geom.envelope(sides[0], Router.configOf(router).edgeMargin()));
                    addClipped(Geom.envelope(sides[2], Router.configOf(router).edgeMargin()));
                } else {
                    addClipped(Geom.envelope(sides[1], Router.configOf(router).edgeMargin()));
                    addClipped(Geom.envelope(sides[3], Router.configOf(router).edgeMargin()));
                }
            }

            nodes.next();
        }
    }

    /**
     Add a rectangle to the list of rectangles.  Clips the rectangle to the
     sweep bounds.

     @param r the rectangle to add.
     */

    private void addClipped(Rectangle2D r) {
        // A rectangle that misses the bounds or only touches them adds nothing.
        if (bounds.intersects(r)) {
            Rectangle2D visible = bounds.createIntersection(r);

            Span span;

            if (vertical) {
                span = new Span(visible.getMinX(), visible.getMinY(), visible.getMaxY());
            } else {
                span = new Span(visible.getMinY(), visible.getMinX(), visible.getMaxX());
            }

            spans.add(span);
            // Each obstacle adds an opening span at its minimum and a closing span at its maximum,
            // paired with the opening one.
            spans.add(new Span(vertical ? visible.getMaxX() : visible.getMaxY(), span));
        }
    }

    /**
     Transposes the parameters to the line spans and dumps
     the line segment to the application.

     @param y      the segment's y-coordinate.
     @param miny   the segment's second coordinate.
     @param perp   the segment's width.
     @param length the segment's length.
     */

    private void emitSegment(double y, double miny, double perp, double length) {
        // Segments narrower or shorter than EPSILON are dropped.
        if (!(perp >= Geom.EPSILON && length >= Geom.EPSILON)) {
            return;
        }

        // In a vertical sweep the sweep position is x and spans run along y. Otherwise the two are
        // swapped.
        if (vertical) {
            emit(y, miny, perp, length);
        } else {
            emit(miny, y, length, perp);
        }
    }

    /**
     Dumps a line segment to the application.

     @param x      the segment's x-coordinate.
     @param y      the segment's y-coordinate.
     @param width  the segment's width.
     @param height the segment's height.
     */

    protected abstract void emit(double x, double y, double width, double height);

    /**
     Starts a space-subdivision algorithm for finding all free space
     around close-to-axis-parallel edges and nodes.

     @param graph the layout graph to use.
     @param bounds the bounding rectangle.
     @param vertical true if line sweep or space recursion should be vertical.
     @param nodes the nodes to use in this sweep.
     @param edges the edges to use in this sweep.
     */

    static void runSweep(RectSweep sweep, LayoutGraph graph, boolean vertical, Rectangle2D bounds, NodeCursor nodes, EdgeCursor edges) {
        sweep.sweep(graph, vertical, bounds, nodes, edges);
    }
}

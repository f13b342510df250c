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
    private final Router h;
    /**
     * Spans, bounds and direction are reset by every sweep() call, so one instance cannot run two
     * sweeps at once.
     */
    private ArrayList edges;
    private Rectangle2D bounds;
    private boolean vertical;

    /**
     Creates a new RectSweep.
     */

    protected RectSweep(Router h) {
        this.h = h;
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

    private void sweep(LayoutGraph o, boolean vertical, Rectangle2D bounds, NodeCursor a, EdgeCursor d1) {
        a.reset();
        d1.reset();

        // With no nodes and no edges, nothing is emitted, not even the empty bounds.
        if (a.size() == 0 && d1.size() == 0) {
            return;
        }

        this.vertical = vertical;
        this.bounds = bounds;

        // This is only an initial capacity. The list grows if nodes add more envelopes than this
        // allows for.
        edges = new ArrayList((2 * a.size() + d1.size() + 2) * 2);

        addNodeRects(o, a);
        addEdgeRects(o, d1);

        //	add play-area extremes
        //
        if (vertical) {
            // An opening span one unit past the far end closes off the last free space. The
            // closing span one unit before the near end lays the initial baseline across the full
            // extent.
            Span bg1 = new Span(bounds.getMaxX() + 1, bounds.getMinY(), bounds.getMaxY());
            edges.add(bg1);
            edges.add(new Span(bounds.getMinX() - 1, bg1));
        } else {
            Span bg1 = new Span(bounds.getMaxY() + 1, bounds.getMinX(), bounds.getMaxX());
            edges.add(bg1);
            edges.add(new Span(bounds.getMinY() - 1, bg1));
        }

        Collections.sort(edges);

        Tree al1 = new Tree();

        // The tree holds a step function keyed by low coordinate. Each event's y is the sweep
        // position where the last obstacle over that range ended. The two sentinels at the
        // extremes keep find() and next() from running off either end.
        al1.add(new Event(-Double.MAX_VALUE, -Double.MAX_VALUE));
        al1.add(new Event(Double.MAX_VALUE, -Double.MAX_VALUE));

        //	the baseline
        //
        HashSet set = new HashSet();

        AbortCheck stubs = AbortCheck.forGraph(o);
        int i = 0;
        int n = edges.size();

        while (i < n) {
            stubs.check();
            Span bg1 = (Span) edges.get(i);

            Event s3 = new Event(Span.low(bg1), Span.position(bg1));

            //	find the place where the event would fit
            //
            TreeNode s4 = al1.find(s3);
            TreeNode s5 = s4;

            if (Span.isStart(bg1)) {
                //	a positive segment of some node
                //
                while (true) {
                    // Each baseline step under this span yields free space up to the span, capped
                    // at the next step or the span's high end.
                    if (s5 == null || !(((Event) s5.value()).x < Span.high(bg1))) {
                        break;
                    }

                    addSpans(set, bg1, (Event) s5.value(), Math.min(Span.high(bg1), ((Event) s5.next().value()).x));
                    s5 = s5.next();
                }

                // The span joins the active set only after emitting, so it does not block its own
                // free space.
                set.add(bg1);
            } else {
                //	a negative segment of some node
                //
                set.remove(Span.partner(bg1));

                // Before inserting, capture the level just past the span's high end, so it can be
                // restored beyond that point.
                TreeNode s6 = al1.find(new Event(Span.high(bg1), Double.NaN));
                double s = ((Event) s6.value()).y;
                TreeNode s7 = al1.insertAt(s4, s3);

                // When both ends fall into the same step, the high event must go after the newly
                // inserted low event.
                if (s4.equals(s6)) {
                    s6 = s7;
                }

                TreeNode s8 = al1.insertAt(s6, new Event(Span.high(bg1), s));

                // Steps between the new low and high events are now covered by this span, so they
                // are dropped.
                if (!s7.next().equals(s8)) {
                    al1.removeRange(s7.next(), s8.prev());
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
     @param bg1 the current segment.
     @param s1 the currently iterated segment.
     @param d applicable limit to the level.
     */

    private void addSpans(HashSet set, Span bg1, Event s1, double d) {
        double p0 = Math.max(Span.low(bg1), s1.x);
        // p1 is the depth of free space between the baseline level and this span. Too thin a depth
        // or width emits nothing.
        double p1 = Span.position(bg1) - s1.y;
        if (!(p1 > Geom.EPSILON && d - p0 > Geom.EPSILON)) {
            return;
        }

        //	store relevant internal boundaries here
        //
        ArrayList list = new ArrayList();

        Mark m1 = new Mark(p0, true);
        list.add(m1);

        Mark m2 = new Mark(d, false);
        list.add(m2);

        Iterator it1 = set.iterator();

        // Obstacles still open at this position split the interval. Free space is emitted only
        // where none of them cover it.
        while (it1.hasNext()) {
            Span bg2 = (Span) it1.next();
            list.add(new Mark(Span.low(bg2), true));
            list.add(new Mark(Span.high(bg2), false));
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
            Mark m3 = (Mark) list.get(j);

            if (m3.equals(m1)) {
                inside = true;
                start = p0;
            } else if (m3.equals(m2)) {
                // If the limit falls inside an open obstacle, the remaining part is not free.
                if (count != 0) {
                    return;
                } else {
                    emitSegment(s1.y, start, p1, d - start);
                    return;
                }
            } else if (m3.opening) {
                if (count == 0 && inside) {
                    emitSegment(s1.y, start, p1, m3.value - start);
                }
                count++;
            } else {
                count--;
                // Free space resumes where the last overlapping obstacle ends.
                if (count == 0) {
                    start = m3.value;
                }
            }

            j++;
        }
    }

    /**
     Adds line segments for all edges in the supplied set of edges.
     Each edge is dissected into straight segments; the envelopes of the
     segments parallel to the sweep axis are added.

     @param d1 the edges to add.
     */

    private void addEdgeRects(LayoutGraph o, EdgeCursor d1) {
        d1.reset();
        while (d1.ok()) {
            Point points[] = Geom.toPoints(o.edgeLayoutOf(d1.arc()).path());

            int i = 1;
            while (i < points.length) {
                Segment ah1 = new Segment(points[i - 1].x, points[i - 1].y, points[i].x, points[i].y);

                //	get envelope around segment
                //
                Rectangle2D d2 = Geom.envelope(ah1, Router.configOf(h).edgeMargin());
                // Only segments parallel to the sweep axis become obstacles in this direction. The
                // others are left out of this pass.
                if ((vertical && Geom.nearlyEqual(ah1.x1(), ah1.x2())) ||
                        (!vertical && Geom.nearlyEqual(ah1.y1(), ah1.y2()))) {
                    addClipped(d2);
                }

                i++;
            }

            d1.next();
        }
    }

    /**
     Adds the rectangles occupied by the specified nodes.

     @param a the nodes the rectangles of which to add to the internal list of rectangles.
     */

    private void addNodeRects(LayoutGraph o, NodeCursor a) {
        // Nodes are grown by the larger of the two margins, so both edges and nodes keep clear of
        // them.
        double max = Math.max(Router.configOf(h).nodeMargin(), Router.configOf(h).edgeMargin());
        IntMap s1 = o.getMap(RouteKeys.ROUTE);

        a.reset();

        while (a.ok()) {
            RoutingNode g = a.node();
            Box t = o.layoutOf(g);
            Rectangle2D d2 = Geom.grow(t.minX(), t.minY(), t.width(), t.height(), max);

            // Nodes not marked in the route map block their whole grown rectangle. Marked nodes
            // block only thin envelopes along their sides, which leaves their interior free.
            if (s1 == null || s1.getBool(g) == false) {
                addClipped(d2);
            } else if (Router.isFlagged(h)) {
                Segment[] ahs = Geom.sidesOf(t);

                for (int i = 0; i < ahs.length; i++) {
                    addClipped(Geom.envelope(ahs[i], Router.configOf(h).edgeMargin()));
                }
            } else {

                Segment[] ahs = Geom.sidesOf(t);
                if (vertical) {
                    addClipped(Geom.envelope(ahs[0], Router.configOf(h).edgeMargin()));
                    addClipped(Geom.envelope(ahs[2], Router.configOf(h).edgeMargin()));
                } else {
                    addClipped(Geom.envelope(ahs[1], Router.configOf(h).edgeMargin()));
                    addClipped(Geom.envelope(ahs[3], Router.configOf(h).edgeMargin()));
                }
            }

            a.next();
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

            Span bg1;

            if (vertical) {
                bg1 = new Span(visible.getMinX(), visible.getMinY(), visible.getMaxY());
            } else {
                bg1 = new Span(visible.getMinY(), visible.getMinX(), visible.getMaxX());
            }

            edges.add(bg1);
            // Each obstacle adds an opening span at its minimum and a closing span at its maximum,
            // paired with the opening one.
            edges.add(new Span(vertical ? visible.getMaxX() : visible.getMaxY(), bg1));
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

     @param o the layout graph to use.
     @param bounds the bounding rectangle.
     @param vertical true if line sweep or space recursion should be vertical.
     @param a the nodes to use in this sweep.
     @param d1 the edges to use in this sweep.
     */

    static void runSweep(RectSweep s, LayoutGraph o, boolean vertical, Rectangle2D bounds, NodeCursor a, EdgeCursor d1) {
        s.sweep(o, vertical, bounds, a, d1);
    }
}

/*
 * Checks how span wrappers built from an edge and a RouteView expose, move or hide that view's
 * sides, collections and flags, when they report blocked, and what split yields. A helper builds
 * every view over a second edge with one shared slot, child collection and range collection, and
 * overrides value, count and tag to return fixed strings. assertSame and the strings can then show
 * whether a wrapper answers from its own edge or reads through to the view, and from which side.
 * Clearances with the same second component but a first one below, equal to or above it drive the
 * blocking cases.
 */
package app.routing.sort;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.graph.Arc;
import app.graph.Graph;
import app.routing.Clearance;
import java.util.ArrayList;
import java.util.Collection;
import org.junit.Test;

public class SpansTest {
    private final Graph graph = new Graph();
    /**
     * Spans are built on edge while the helper's views wrap other, so getEdge returning edge shows
     * a wrapper reports its own edge.
     */
    private final Arc edge = graph.createEdge(graph.createNode(), graph.createNode());
    private final Arc other = graph.createEdge(graph.createNode(), graph.createNode());
    /**
     * The slot and both collections are shared by every view the helper builds, so assertSame can
     * trace each getter back to the view part it forwards.
     */
    private final Slot slot = new Slot();
    private final Collection children = new ArrayList();
    private final Collection range = new ArrayList();
    private final Clearance left = new Clearance(4, 2);
    private final Clearance right = new Clearance(5, 2);
    /**
     * tight, even and loose share the second component 2 and differ in the first, at 1, 2 and 3:
     * below, equal to and above it.
     */
    private final Clearance tight = new Clearance(1, 2);
    private final Clearance loose = new Clearance(3, 2);
    private final Clearance even = new Clearance(2, 2);

    /**
     * The third argument goes to setEnabled and the fourth to setForward; the overrides return
     * fixed strings so a test can see which of value, count and tag a span forwards.
     */
    private MutableView view(Clearance leftSide, Clearance rightSide, boolean active, boolean enabled) {
        MutableView view = new MutableView(other, slot, leftSide, children, rightSide, range) {
            public Object getValue() {
                return "value";
            }

            public Object getCount() {
                return "count";
            }

            public Object getTag() {
                return "tag";
            }
        };
        view.setEnabled(active);
        view.setForward(enabled);
        return view;
    }

    @Test
    public void pairwiseSpanReachesViewOnlyForSlotActiveEnabledAndForward() {
        // With the view enabled and forward, PairwiseSpan passes through only edge and slot, gives
        // null for sides, children, value and tag, and reports both active and blocked.
        MutableView view = view(left, right, true, true);
        PairwiseSpan span = new PairwiseSpan(edge, view);
        assertSame(edge, span.getEdge());
        assertSame(slot, span.getSlot());
        assertNull(span.getLeft());
        assertNull(span.getRight());
        assertNull(span.getChildren());
        assertNull(span.getValue());
        assertNull(span.getTag());
        assertTrue(span.isActive());
        assertTrue(span.isBlocked());
        // setForward on the span reaches the view's enabled flag, which the span's own isEnabled
        // then reports.
        span.setForward(false);
        assertFalse(view.isEnabled());
        assertFalse(span.isEnabled());
        // A pairwise span does not support setEnabled; assertTrue(false) runs only if no exception
        // was thrown.
        try {
            span.setEnabled(true);
            assertTrue(false);
        } catch (UnsupportedOperationException expected) {
        }
    }

    @Test
    public void sideSpansExposeTheirSideSwappedOrNot() {
        // The view is enabled but not forward: RightSpan and ReversedLeftSpan report active,
        // LeftSpan and ReversedSpan inactive.
        RouteView view = view(left, right, true, false);
        RightSpan rightSpan = new RightSpan(edge, view);
        assertSame(right, rightSpan.getRight());
        assertSame(range, rightSpan.getRange());
        assertEquals("count", rightSpan.getCount());
        assertEquals("tag", rightSpan.getTag());
        assertNull(rightSpan.getLeft());
        assertTrue(rightSpan.isActive());
        // ReversedLeftSpan keeps the left side in place, exposing it with its children and value.
        ReversedLeftSpan reversedLeft = new ReversedLeftSpan(edge, view);
        assertSame(left, reversedLeft.getLeft());
        assertSame(children, reversedLeft.getChildren());
        assertEquals("value", reversedLeft.getValue());
        assertTrue(reversedLeft.isActive());
        // LeftSpan moves the left side into the right position: left clearance as getRight,
        // children as the range and value as the count.
        LeftSpan leftSpan = new LeftSpan(edge, view);
        assertSame(left, leftSpan.getRight());
        assertSame(children, leftSpan.getRange());
        assertEquals("value", leftSpan.getCount());
        assertNull(leftSpan.getLeft());
        assertFalse(leftSpan.isActive());
        // ReversedSpan makes the mirror move, giving the right clearance, range and count as left,
        // children and value.
        ReversedSpan reversed = new ReversedSpan(edge, view);
        assertSame(right, reversed.getLeft());
        assertSame(range, reversed.getChildren());
        assertEquals("count", reversed.getValue());
        assertFalse(reversed.isActive());
    }

    @Test
    public void tightBlocksLooseDoesNotElseEnabledDecides() {
        // Each span judges the clearance on the side it exposes: tight blocks even with forward
        // off, loose does not block even with forward on, and for an even or missing clearance the
        // forward flag, the helper's fourth argument, decides.
        assertTrue(new RightSpan(edge, view(null, tight, true, false)).isBlocked());
        assertFalse(new ReversedSpan(edge, view(tight, loose, true, true)).isBlocked());
        assertTrue(new LeftSpan(edge, view(even, tight, true, true)).isBlocked());
        assertFalse(new LeftSpan(edge, view(even, tight, true, false)).isBlocked());
        assertTrue(new ReversedLeftSpan(edge, view(null, loose, true, true)).isBlocked());
    }

    @Test
    public void forwardingViewReportsKindSevenAndItsOwnEdge() {
        RouteView view = view(left, right, true, true);
        // ForwardingView reports a fixed kind of 7 and its own edge, and forwards left, range,
        // slot and active from the view.
        ForwardingView forwarding = new ForwardingView(edge, view);
        assertEquals(7, forwarding.getKind());
        assertSame(edge, forwarding.getEdge());
        assertSame(left, forwarding.getLeft());
        assertSame(range, forwarding.getRange());
        assertSame(slot, forwarding.getSlot());
        assertTrue(forwarding.isActive());
    }

    @Test
    public void lockedSpansFollowTheLockAndMoveSidesOverAnInactiveView() {
        // Over an enabled view the locked right span is active and exposes only the right side.
        LockedRightSpan lockedRight = new LockedRightSpan(edge, view(left, right, true, false));
        assertTrue(lockedRight.isActive());
        assertSame(right, lockedRight.getRight());
        assertSame(range, lockedRight.getRange());
        assertNull(lockedRight.getLeft());
        // This view is disabled, so the span starts inactive with the left side on the left.
        LockedReversedLeftSpan lockedLeft = new LockedReversedLeftSpan(edge, view(left, right, false, false));
        assertFalse(lockedLeft.isActive());
        assertSame(left, lockedLeft.getLeft());
        // Enabling the locked span makes it active though its view stays disabled, and moves the
        // left clearance and children over into the right and range positions.
        lockedLeft.setEnabled(true);
        assertTrue(lockedLeft.isActive());
        assertNull(lockedLeft.getLeft());
        assertNull(lockedLeft.getChildren());
        assertSame(left, lockedLeft.getRight());
        assertSame(children, lockedLeft.getRange());
        assertSame(edge, lockedLeft.getEdge());
    }

    @Test
    public void splitReplacesTheChosenSideAndCopiesForward() {
        Clearance cut = new Clearance(0, 0);
        LockedRightSpan active = new LockedRightSpan(edge, view(left, right, false, true));
        active.setEnabled(true);
        // Locked and enabled over a forward view, the split puts cut on the left and keeps the
        // right side, range, edge and slot, and comes out active and enabled.
        RouteView split = active.split(false, cut);
        assertSame(cut, split.getLeft());
        assertSame(right, split.getRight());
        assertSame(range, split.getRange());
        assertNull(split.getChildren());
        assertSame(edge, split.getEdge());
        assertSame(slot, split.getSlot());
        assertTrue(split.isActive());
        assertTrue(split.isEnabled());
        LockedReversedLeftSpan inactive = new LockedReversedLeftSpan(edge, view(left, right, false, false));
        // Over a disabled, non-forward view, the split keeps the left side and children, puts cut
        // on the right, and is neither active nor enabled.
        split = inactive.split(false, cut);
        assertSame(left, split.getLeft());
        assertSame(children, split.getChildren());
        assertSame(cut, split.getRight());
        assertFalse(split.isActive());
        assertFalse(split.isEnabled());
        // An unlocked LeftSpan over a forward view, split with true, drops the left side, keeps
        // children, puts cut on the right and is active.
        split = new LeftSpan(edge, view(left, right, false, true)).split(true, cut);
        assertNull(split.getLeft());
        assertSame(children, split.getChildren());
        assertSame(cut, split.getRight());
        assertTrue(split.isActive());
        // RightSpan over a disabled, non-forward view splits to cut on the right with the range
        // kept, and is inactive.
        split = new RightSpan(edge, view(left, right, false, false)).split(false, cut);
        assertNull(split.getLeft());
        assertSame(cut, split.getRight());
        assertSame(range, split.getRange());
        assertFalse(split.isActive());
    }
}

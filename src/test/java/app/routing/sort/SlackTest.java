/*
 * Checks routing helpers that read per-node timing and per-edge delays: SideView's mapping of
 * endpoints, margins and delay slots in either direction, EndpointPair's choice of cursor,
 * SlackUtil.extremeSlack's choice of delay slot, and SlackUtil.canSwap's overlap rule. Every test
 * shares a fixture of two nodes a and b joined by edge (a to b) and back (b to a), one DelayModel
 * and a TimingData over two EdgeMaps. Tests fill these maps and the model, then call the code
 * under test. JUnit builds a new instance for each test method, so one test's entries never reach
 * another.
 */
package app.routing.sort;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.graph.Arc;
import app.graph.EdgeMap;
import app.graph.Graph;
import app.graph.ItemList;
import app.graph.ListCell;
import app.graph.RoutingNode;
import app.math.Delay;
import app.routing.Clearance;
import app.routing.DelayModel;
import app.routing.Margin;
import org.junit.Test;

public class SlackTest {
    private final Graph graph = new Graph();
    private final RoutingNode a = graph.createNode();
    private final RoutingNode b = graph.createNode();
    private final Arc edge = graph.createEdge(a, b);
    private final Arc back = graph.createEdge(b, a);
    private final DelayModel delays = new DelayModel();
    /**
     * Node timing records go into timings by node and per-edge MutableViews into views; TimingData
     * reads both, so entries set after it is built are still seen.
     */
    private final EdgeMap timings = new EdgeMap();
    private final EdgeMap views = new EdgeMap();
    private final TimingData timing = new TimingData(timings, views);

    /**
     * Gives a node a TimingInfo with the given state and bound, an empty item list and a margin of
     * (1, 1), and places it at position with width in the delay model. In the canSwap test, state
     * 0 counts as fixed and 1 as not fixed, and a null bound means the default of 10.
     */
    private void put(RoutingNode node, int state, Bound bound, double position, double width) {
        timings.set(node, new TimingInfo(0, state, bound, new ItemList(), new Margin(1, 1)));
        delays.place(node, position, width);
    }

    @Test
    public void sideViewSwapsEndsMarginsAndDelaySlotsWhenReversed() {
        Clearance left = new Clearance(1, 0);
        Clearance right = new Clearance(2, 0);
        // Distinct left and right clearances let the reversed SideView be seen to swap them.
        views.set(edge, new MutableView(edge, null, left, null, right, null));
        // Four distinct Delay objects, one per slot, let assertSame show exactly which stored slot
        // each getter reads.
        Delay[] slot = new Delay[4];
        for (int i = 0; i < slot.length; i++) {
            slot[i] = new Delay(0, i);
        }
        delays.setLeft(edge, slot[0]);
        delays.setRight(edge, slot[1]);
        delays.setFirst(edge, slot[2]);
        delays.setSecond(edge, slot[3]);
        SideView plain = new SideView(edge, delays, timing, false, null);
        SideView reversed = new SideView(edge, delays, timing, true, null);
        assertSame(a, plain.getSource());
        assertSame(b, plain.getTarget());
        assertSame(left, plain.leftMargin());
        assertSame(b, reversed.getSource());
        assertSame(a, reversed.getTarget());
        assertSame(left, reversed.rightMargin());
        assertSame(right, reversed.leftMargin());
        // Unreversed, getDelay reads the slot set by setRight and getLeftDelay the one set by
        // setLeft, while getRightDelayValue and getRightDelay read the second and first slots
        // crosswise; reversed, left swaps with right and first with second.
        assertSame(slot[1], plain.getDelay());
        assertSame(slot[0], plain.getLeftDelay());
        assertSame(slot[3], plain.getRightDelayValue());
        assertSame(slot[2], plain.getRightDelay());
        assertSame(slot[0], reversed.getDelay());
        assertSame(slot[1], reversed.getLeftDelay());
        assertSame(slot[2], reversed.getRightDelayValue());
        assertSame(slot[3], reversed.getRightDelay());
        // each setter, both directions, with a delay of its own
        Delay[] w = new Delay[8];
        for (int i = 0; i < w.length; i++) {
            w[i] = new Delay(1, i);
        }
        // Unreversed, setDelay writes the backward delay and setLeftDelay the forward one;
        // reversed, the two swap, and setRightDelayValue and setRightDelay swap the same way
        // between the right and left delays.
        plain.setDelay(w[0]);
        assertSame(w[0], delays.backwardDelay(edge));
        reversed.setDelay(w[1]);
        assertSame(w[1], delays.forwardDelay(edge));
        plain.setLeftDelay(w[2]);
        assertSame(w[2], delays.forwardDelay(edge));
        reversed.setLeftDelay(w[3]);
        assertSame(w[3], delays.backwardDelay(edge));
        plain.setRightDelayValue(w[4]);
        assertSame(w[4], delays.rightDelay(edge));
        reversed.setRightDelayValue(w[5]);
        assertSame(w[5], delays.leftDelay(edge));
        plain.setRightDelay(w[6]);
        assertSame(w[6], delays.leftDelay(edge));
        reversed.setRightDelay(w[7]);
        assertSame(w[7], delays.rightDelay(edge));
        assertTrue(plain.isEdge(edge));
    }

    @Test
    public void endpointPairKeepsTheFirstNonNullCursor() {
        ItemList cells = new ItemList();
        ListCell c0 = cells.add("0");
        ListCell c1 = cells.add("1");
        // With a non-null first cursor, firstOf and secondOf both return c0 and the left flags
        // stay false.
        EndpointPair kept = new EndpointPair(c0, c1, c0, c1);
        assertSame(c0, EndpointPair.firstOf(kept));
        assertFalse(EndpointPair.firstIsLeftOf(kept));
        assertSame(c0, EndpointPair.secondOf(kept));
        assertFalse(EndpointPair.secondIsLeftOf(kept));
        // When the first cursor is null, the pair falls back to c1 and the left flags turn true,
        // recording that the fallback was taken.
        EndpointPair fallback = new EndpointPair(null, c1, null, c1);
        assertSame(c1, EndpointPair.firstOf(fallback));
        assertTrue(EndpointPair.firstIsLeftOf(fallback));
        assertTrue(EndpointPair.secondIsLeftOf(fallback));
        // With all four null, secondOf yields null and its left flag stays false.
        EndpointPair empty = new EndpointPair(null, null, null, null);
        assertNull(EndpointPair.secondOf(empty));
        assertFalse(EndpointPair.secondIsLeftOf(empty));
    }

    @Test
    public void extremeSlackTakesTimingEdgesOfTheSlopeSideThenOutOrInArcs() {
        // The timed list for a holds both edge, which leaves a, and back, which enters it.
        ItemList timed = new ItemList();
        timed.add(edge);
        timed.add(back);
        timings.set(a, new NetTiming(0, 1, null, timed));
        // Each slot gets a distinct second component so the result shows what was read: the
        // expected values match edge's slots when the third argument is true and back's when it is
        // false, the first slot when the last argument is true and the second when it is false.
        delays.setFirst(edge, new Delay(-1, -4));
        delays.setSecond(back, new Delay(1, 3));
        delays.setSecond(edge, new Delay(0, 6));
        delays.setFirst(back, new Delay(0, -2));
        assertEquals(-4, SlackUtil.extremeSlack(a, delays, true, timing, true), 0);
        assertEquals(6, SlackUtil.extremeSlack(a, delays, true, timing, false), 0);
        assertEquals(-2, SlackUtil.extremeSlack(a, delays, false, timing, true), 0);
        assertEquals(3, SlackUtil.extremeSlack(a, delays, false, timing, false), 0);
        // b gets an empty timed list; even after back's second slot is set to (0, 5), the expected
        // result for b is 0.
        timings.set(b, new NetTiming(0, 1, null, new ItemList()));
        delays.setSecond(back, new Delay(0, 5));
        assertEquals(0, SlackUtil.extremeSlack(b, delays, true, timing, true), 0);
    }

    @Test
    public void canSwapNeedsValidNodesWhoseWidenedSpansDoNotOverlap() {
        put(a, 1, null, 0, 10);
        put(b, 1, new Bound(4), 21, 5);
        // neither fixed: spacing (10 + 4) / 2 = 7, a spans [-8, 18), b [20, 27)
        assertTrue(SlackUtil.canSwap(delays, timing, a, b, false));
        // Swapping the argument order gives the same answer for this non-overlapping pair.
        assertTrue(SlackUtil.canSwap(delays, timing, b, a, false));
        // Moving b left to 18 brings its widened span into a's, so the swap is refused.
        delays.place(b, 18, 5);
        assertFalse(SlackUtil.canSwap(delays, timing, a, b, false));
        // A null partner is refused.
        assertFalse(SlackUtil.canSwap(delays, timing, a, null, false));
        // a fixed: its bound alone, default 10 -> a spans [-11, 21)
        put(a, 0, null, 0, 10);
        put(b, 1, new Bound(4), 22, 5);
        assertTrue(SlackUtil.canSwap(delays, timing, a, b, false));
        // At 22 b's span clears the one a takes alone; one unit left, at 21, it overlaps and the
        // swap fails.
        delays.place(b, 21, 5);
        assertFalse(SlackUtil.canSwap(delays, timing, a, b, false));
        // both fixed: the larger bound
        put(b, 0, new Bound(20), 22, 5);
        // With b's bound of 20 now the larger, the spans overlap even with b back at 22.
        assertFalse(SlackUtil.canSwap(delays, timing, a, b, false));
        // a node without edges passes only when fixed and both is set
        RoutingNode free = graph.createNode();
        put(free, 0, new Bound(1), 100, 5);
        assertFalse(SlackUtil.canSwap(delays, timing, free, a, false));
        assertTrue(SlackUtil.canSwap(delays, timing, free, a, true));
        put(free, 1, new Bound(1), 100, 5);
        assertFalse(SlackUtil.canSwap(delays, timing, free, a, true));
    }
}

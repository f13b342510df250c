/*
 * Checks the sort comparators by sorting small arrays or comparing pairs directly. Nodes created
 * in the field initializers take positions 0, 1 and 2. The array-based comparators look up their
 * entries by those positions.
 */
package app.routing.sort;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.graph.EdgeMap;
import app.graph.Graph;
import app.graph.RoutingNode;
import app.routing.group.Tag;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import org.junit.Test;

public class ComparatorsTest {
    private final Graph graph = new Graph();
    private final RoutingNode n0 = graph.createNode();
    private final RoutingNode n1 = graph.createNode();
    private final RoutingNode n2 = graph.createNode();

    /**
     * Sorts a copy, leaving the items array untouched.
     */
    private List sorted(Comparator comparator, Object[] items) {
        List list = new ArrayList(Arrays.asList(items));
        Collections.sort(list, comparator);
        return list;
    }

    @Test
    public void delayComparatorOrdersByRank() {
        EdgeMap timings = new EdgeMap();
        // The first NetTiming value orders the nodes ascending: 2, 5, 9 gives n1, n0, n2.
        timings.set(n0, new NetTiming(5, 1, null, null));
        timings.set(n1, new NetTiming(2, 1, null, null));
        timings.set(n2, new NetTiming(9, 1, null, null));
        DelayComparator comparator = new DelayComparator(new RoutingContext(), new TimingData(timings, new EdgeMap()));
        assertEquals(Arrays.asList(new Object[] {n1, n0, n2}), sorted(comparator, new Object[] {n0, n1, n2}));
    }

    @Test
    public void indexOrderReadsNegativeEntriesAsMinusRankPlusOne() {
        // Negative entries read as -(rank + 1), so -3 is rank 2 and -1 rank 0: n2 (0), n1 (1), n0
        // (2).
        IndexOrderComparator comparator = new IndexOrderComparator(new int[] {-3, 1, -1});
        assertEquals(Arrays.asList(new Object[] {n2, n1, n0}), sorted(comparator, new Object[] {n0, n1, n2}));
        // Here -1 and 0 both mean rank 0, so n0 and n1 tie.
        assertEquals(0, new IndexOrderComparator(new int[] {-1, 0, 0}).compare(n0, n1));
    }

    @Test
    public void levelComparatorUsesTagOwnerOrderElseFallbackAndTiesOnIndex() {
        EdgeMap tags = new EdgeMap();
        EdgeMap indices = new EdgeMap();
        Tag group = new Tag(null, 1);
        tags.set("a", new Tag(group, 7));
        tags.set("c", new Tag(group, 0));
        indices.setInt("a", 2);
        indices.setInt("b", 0);
        indices.setInt("c", 1);
        // b has no tag, so the fallback array at its index 0 gives 0. a and c share an owner tag
        // with order 1, and the tie goes to the lower index: c (1) before a (2).
        LevelComparator comparator = new LevelComparator(tags, indices, new int[] {0, 5, 5});
        assertEquals(Arrays.asList(new Object[] {"b", "c", "a"}), sorted(comparator, new Object[] {"a", "b", "c"}));
    }

    @Test
    public void netResultComparatorComparesTheMappedNodesResults() {
        RoutingNode[] netNodes = {n2, n2, n0};
        // Each node maps through netNodes to another node, whose result comes from the int array.
        // n0 and n1 both map to n2 and tie. n2 maps to n0 with result 1, which sorts before n0's
        // mapped n2 with 4.
        NetResultComparator comparator = new NetResultComparator(new TimingCalc(), netNodes, new int[] {1, 9, 4});
        assertEquals(0, comparator.compare(n0, n1));
        assertTrue(comparator.compare(n2, n0) < 0);
    }

    @Test
    public void orderAndWeightComparators() {
        Bucket low = new Bucket(1);
        Bucket high = new Bucket(3);
        assertEquals(Arrays.asList(new Object[] {low, high}), sorted(new OrderComparator(null), new Object[] {high, low}));
        WeightedNode weighted = new WeightedNode(2.5f);
        // Plain nodes take their weight from the array by position, n0 3 and n1 1, while a
        // WeightedNode carries its own 2.5. n2's weight 2.5 equals it, giving 0.
        WeightComparator comparator = new WeightComparator(null, new float[] {3f, 1f, 2.5f});
        assertEquals(Arrays.asList(new Object[] {n1, weighted, n0}), sorted(comparator, new Object[] {n0, weighted, n1}));
        assertEquals(0, comparator.compare(weighted, n2));
    }

    /**
     * Builds two intervals from kind, start and end and compares them with a fresh
     * SegmentComparator.
     */
    private int compare(int kind0, int start0, int end0, int kind1, int start1, int end1) {
        return new SegmentComparator(null).compare(new Interval((byte) kind0, start0, end0),
                new Interval((byte) kind1, start1, end1));
    }

    @Test
    public void segmentComparatorOrdersByKindThenNestingAndPosition() {
        // Kind is compared first: kind 1 sorts after kind 0 whatever the positions.
        assertTrue(compare(1, 0, 9, 0, 3, 4) > 0);
        // kind 0: enclosed first, then left of the other first
        assertTrue(compare(0, 3, 4, 0, 0, 9) < 0);
        assertTrue(compare(0, 0, 9, 0, 3, 4) > 0);
        assertTrue(compare(0, 0, 2, 0, 5, 9) < 0);
        assertTrue(compare(0, 5, 9, 0, 0, 2) > 0);
        // partial overlaps by start then end, both ways round
        assertTrue(compare(0, 0, 5, 0, 3, 8) < 0);
        assertTrue(compare(0, 3, 8, 0, 0, 5) > 0);
        // kind 1 moves right, kind 2 is its mirror image
        assertTrue(compare(1, 0, 5, 1, 2, 7) < 0);
        // For kind 1, equal starts put the earlier end first, equal ends put the earlier start
        // first, and an enclosed interval precedes its encloser.
        assertTrue(compare(1, 2, 5, 1, 2, 7) < 0);
        assertTrue(compare(1, 0, 7, 1, 2, 7) < 0);
        assertTrue(compare(1, 2, 5, 1, 0, 7) < 0);
        assertTrue(compare(2, 2, 7, 2, 0, 5) < 0);
        // For kind 2, equal starts put the later end first, equal ends put the later start first,
        // and an enclosing interval precedes the enclosed one.
        assertTrue(compare(2, 2, 7, 2, 2, 5) < 0);
        assertTrue(compare(2, 2, 7, 2, 0, 7) < 0);
        assertTrue(compare(2, 0, 7, 2, 2, 5) < 0);
        assertEquals(0, compare(1, 2, 5, 1, 2, 5));
        assertEquals(0, compare(2, 2, 5, 2, 2, 5));
        // kind 3: enclosing first, further right first, overlaps from the right: kind 0 reversed
        assertTrue(compare(3, 0, 9, 3, 3, 4) < 0);
        assertTrue(compare(3, 3, 4, 3, 0, 9) > 0);
        assertTrue(compare(3, 0, 2, 3, 5, 9) > 0);
        assertTrue(compare(3, 5, 9, 3, 0, 2) < 0);
        assertTrue(compare(3, 0, 5, 3, 2, 7) > 0);
        assertTrue(compare(3, 0, 5, 3, 0, 7) > 0);
        // Intervals that only touch, such as 1..2 and 0..1, put the one further right first.
        assertTrue(compare(3, 1, 2, 3, 0, 1) < 0);
        assertTrue(compare(3, 2, 3, 3, 1, 2) < 0);
        assertTrue(compare(3, 2, 3, 3, 0, 1) < 0);
        // Identical kind 4 intervals compare equal.
        assertEquals(0, compare(4, 1, 5, 4, 1, 5));
    }
}

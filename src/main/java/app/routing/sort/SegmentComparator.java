package app.routing.sort;

import app.util.Ints;
import app.util.Ordered;
import java.util.Comparator;

class SegmentComparator implements Comparator , Ordered {


    // orders intervals by kind, then within a kind by nesting and position
    public int compare(Object o0 , Object o1) {
        Interval i0 = (Interval)o0;
        Interval i1 = (Interval)o1;
        byte type0 = i0.kind();
        byte type1 = i1.kind();
        // Different kinds are ordered by kind value alone; nesting and position only matter within
        // one kind.
        if (type0 != type1) return Ints.compare(type0 , type1);
        // Identical intervals compare equal in every kind.
        if (i0.start == i1.start && i0.end == i1.end) return 0;
        switch (type0) {
        case 0: {
            // A strictly enclosed interval sorts first, and a disjoint interval lying further left
            // sorts first; partial overlaps use the fallback.
            if (i0.start > i1.start && i0.end < i1.end) return - 1;
            if (i0.start < i1.start && i0.end > i1.end) return 1;
            if (i0.end < i1.start) return - 1;
            if (i1.end < i0.start) return 1;
        }
        break;
        case 1: {
            // Kind 1 sorts by both ends moving right; kind 2 below is the mirror image, sorting by
            // both ends moving left.
            if (i0.start < i1.start && i0.end < i1.end) return - 1;
            if (i0.start >= i1.start && i0.end >= i1.end) return 1;
            if (i0.start == i1.start) return i0.end < i1.end ? - 1 : 1;
            if (i0.end == i1.end) return i0.start < i1.start ? - 1 : 1;
            return i0.start >= i1.start ? - 1 : 1;
        }
        case 2: {
            if (i0.start > i1.start && i0.end > i1.end) return - 1;
            if (i0.start <= i1.start && i0.end <= i1.end) return 1;
            if (i0.start == i1.start) return i0.end > i1.end ? - 1 : 1;
            if (i0.end == i1.end) return i0.start > i1.start ? - 1 : 1;
            return i0.start <= i1.start ? - 1 : 1;
        }
        case 3: {
            // An enclosing interval sorts first, and a disjoint interval lying further right sorts
            // first; partial overlaps use the fallback with the two swapped, so kind 3 is kind 0
            // reversed.
            if (i0.start < i1.start && i0.end > i1.end) return - 1;
            if (i0.start > i1.start && i0.end < i1.end) return 1;
            if (i0.end < i1.start) return 1;
            if (i1.end < i0.start) return - 1;
            Interval swapped = i0;
            i0 = i1;
            i1 = swapped;
        }
        break;
        default:
            break;
        }
        int c = Ints.compare(i0.start , i1.start);
        if (c == 0) {
            c = Ints.compare(i0.end , i1.end);
            // Identical start and end give 0 here, so such intervals compare equal.
            if (c == 0) return - Ints.compare(i0.start , i1.start);
            else return c;
        } else {
            return c;
        }
    }


    /**
     * Instances are created only through the marker constructor.
     */
    private SegmentComparator() {
    }

    SegmentComparator(EmptyHolder marker) {
        this();
    }
}

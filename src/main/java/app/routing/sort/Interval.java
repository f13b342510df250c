package app.routing.sort;

/**
 * A segment from start to end of a given kind (0 to 3), as the segment comparator orders them.
 */
class Interval {
    private final byte kind;
    final int start;
    final int end;


    Interval(byte kind , int start , int end) {
        this.kind = kind;
        this.start = start;
        this.end = end;
    }


    byte kind() {
        return kind;
    }
}

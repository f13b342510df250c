package app.route;

/**
 * An obstacle's edge in a sweep: the opening span at the obstacle's near side, which covers
 * low..high across the sweep, or the closing span at its far side, paired with the opening one.
 * Spans order by their position along the sweep; at one position closing spans come first.
 */
class Span implements Comparable {
    private final double position;
    private final double low;
    private final double high;
    private final Span partner;

    /**
     * Creates an opening span.
     */
    Span(double position, double low, double high) {
        this.position = position;
        this.low = low;
        this.high = high;
        this.partner = null;
    }

    /**
     * Creates the closing span of an opening span; it covers the same range.
     */
    Span(double position, Span partner) {
        this.position = position;
        this.low = partner.low;
        this.high = partner.high;
        this.partner = partner;
    }

    static double position(Span span) {
        return span.position;
    }

    static double low(Span span) {
        return span.low;
    }

    static double high(Span span) {
        return span.high;
    }

    static boolean isStart(Span span) {
        return span.partner == null;
    }

    /**
     * Returns the opening span of a closing span, or null for an opening span.
     */
    static Span partner(Span span) {
        return span.partner;
    }

    public int compareTo(Object other) {
        Span span = (Span) other;
        int result = Double.compare(position, span.position);
        if (result == 0) {
            result = Boolean.compare(isStart(this), isStart(span));
        }
        return result;
    }
}

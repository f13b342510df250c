package app.route;

/**
 * A boundary across the sweep where an interval opens or closes. Marks order by value; at one
 * value closing marks come first.
 */
class Mark implements Comparable {
    final double value;
    final boolean opening;

    Mark(double value, boolean opening) {
        this.value = value;
        this.opening = opening;
    }

    public int compareTo(Object other) {
        Mark mark = (Mark) other;
        int result = Double.compare(value, mark.value);
        if (result == 0) {
            result = Boolean.compare(opening, mark.opening);
        }
        return result;
    }
}

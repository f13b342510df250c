package app.util;

/**
 * Comparison helpers for primitive values.
 */
public final class Ints {
    private Ints() {
    }

    /**
     * Compares two int values: negative, zero or positive as the first is less than, equal to or
     * greater than the second.
     */
    public static int compare(int first, int second) {
        return first < second ? -1 : (first == second ? 0 : 1);
    }

    /**
     * Compares two double values as {@link Double#compare(double, double)} does.
     */
    public static int compare(double first, double second) {
        return Double.compare(first, second);
    }
}

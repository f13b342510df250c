package app.util;

/**
 * Marks a comparator that defines a complete order of its own.
 */
public interface Ordered {
}

package app.table;

/**
 * How an {@link Animation}'s progress runs over its duration.
 */
interface Easing {
}

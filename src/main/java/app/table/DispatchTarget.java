package app.table;

/**
 * What {@link RouteHandler}s are attached to while they take part in dispatching.
 */
public interface DispatchTarget {
}

package b.d;

/**
 * The costs part of a routing profile (app.table.RouteState).
 */
public interface kK {
}

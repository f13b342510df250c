package b.d;

/**
 * The filter part of a routing profile (app.table.RouteState).
 */
public interface lS {
}

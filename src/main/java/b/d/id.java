package b.d;

/**
 * The bounds part of a routing profile (app.table.RouteState).
 */
public interface id {
}

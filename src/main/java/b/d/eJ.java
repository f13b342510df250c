package b.d;

/**
 * The style part of a routing profile (app.table.RouteState).
 */
public interface eJ {
}

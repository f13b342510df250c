package b.d;

/**
 * The metrics part of a routing profile (app.table.RouteState).
 */
public interface g3 {
}

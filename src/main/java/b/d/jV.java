package b.d;

/**
 * The layout part of a routing profile (app.table.RouteState).
 */
public interface jV {
}

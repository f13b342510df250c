package b.d;

/**
 * The slot part of a routing profile (app.table.RouteState).
 */
public interface L {
}

package b.d;

/**
 * The statistics part of a routing profile (app.table.RouteState).
 */
public interface h2 {
}

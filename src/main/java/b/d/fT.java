package b.d;

/**
 * The settings part of a routing profile (app.table.RouteState).
 */
public interface fT {
}

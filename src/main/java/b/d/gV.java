package b.d;

/**
 * The cache part of a routing profile (app.table.RouteState).
 */
public interface gV {
}

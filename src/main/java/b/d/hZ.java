package b.d;

/**
 * The labels part of a routing profile (app.table.RouteState).
 */
public interface hZ {
}

package b.d;

/**
 * The edges part of a routing profile (app.table.RouteState).
 */
public interface cS {
}

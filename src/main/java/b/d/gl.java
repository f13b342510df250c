package b.d;

/**
 * The hints part of a routing profile (app.table.RouteState).
 */
public interface gl {
}

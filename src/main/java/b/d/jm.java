package b.d;

/**
 * The path calculator of a routing profile (app.table.RouteState); every profile needs one.
 */
public interface jm {
}

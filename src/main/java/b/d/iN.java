package b.d;

/**
 * The bend handler of a routing profile (app.table.RouteState); every profile needs one.
 */
public interface iN {
}

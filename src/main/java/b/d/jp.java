package b.d;

/**
 * The node model of a node bundle (app.table.ConfigBundle).
 */
public interface jp {
}

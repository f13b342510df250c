package b.d;

/**
 * The handler part of a node bundle (app.table.ConfigBundle).
 */
public interface x {
}

package b.d;

/**
 * The label model of a node bundle (app.table.ConfigBundle).
 */
public interface cY {
}

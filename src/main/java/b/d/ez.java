package b.d;

/**
 * The edge model of a node bundle (app.table.ConfigBundle).
 */
public interface ez {
}

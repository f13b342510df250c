package b.d;

/**
 * A part of a node configuration (app.table.RealizerConfig), registered under this type.
 */
public interface iE {
}

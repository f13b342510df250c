package app.graphml.input;

/**
 * The source of a parse event: the parse a listener is told about.
 */
public interface Item {
}

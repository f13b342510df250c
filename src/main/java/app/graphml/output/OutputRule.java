package app.graphml.output;

/**
 * An output rule: adds the attributes it provides to a write context.
 */
public interface OutputRule {
    void handle(WriteContext context) throws GraphException;
}

package app.graphml.output;

/**
 * Thrown when a graph cannot be written as GraphML.
 */
public class GraphException extends Exception {
    public GraphException(String message, Throwable cause) {
        super(message, cause);
    }
}

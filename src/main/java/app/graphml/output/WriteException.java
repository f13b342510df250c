package app.graphml.output;

/**
 * Thrown when the XML of a GraphML document cannot be built or written.
 */
public class WriteException extends GraphException {
    public WriteException(String message, Throwable cause) {
        super(message, cause);
    }
}

package app.graphml.input;

/**
 * Thrown when GraphML input cannot be read: bad XML, a value that does not fit its key's type,
 * or an edge to an unknown node.
 */
public class ReadException extends Exception {
    public ReadException(String message) {
        super(message);
    }

    public ReadException(String message, Throwable cause) {
        super(message, cause);
    }
}

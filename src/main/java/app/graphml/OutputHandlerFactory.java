package app.graphml;

import app.graphml.output.OutputHandler;
import app.graphml.output.WriteContext;

/**
 * Abstract creation of output property triggers.
 */
interface OutputHandlerFactory {

    /**
     * Creates an output attribute for the given context.
     */
    OutputHandler create(WriteContext ctx);
    
}

package app.graphml;

import app.graphml.output.Attribute;
import app.graphml.output.Context;

/**
 * Abstract creation of output property triggers.
 */
interface OutputHandlerFactory {

    /**
     * Creates an output attribute for the given context.
     */
    Attribute create(Context ctx);
    
}

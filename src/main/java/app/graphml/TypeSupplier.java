package app.graphml;

import app.graphml.input.ValueHandler;
import app.graphml.input.KeyDefinitionContext;

/**
 * Abstract creation of data types.
 */
interface TypeSupplier {
    
    /**
     * Returns a new or resolved data type.
     */
    ValueHandler create(KeyDefinitionContext ctx);
}

package app.graphml;

import app.graphml.input.DataDef;
import app.graphml.input.ResolveContext;

/**
 * Abstract creation of data types.
 */
interface TypeSupplier {
    
    /**
     * Returns a new or resolved data type.
     */
    DataDef create(ResolveContext ctx);
}

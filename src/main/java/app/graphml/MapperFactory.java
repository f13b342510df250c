package app.graphml;

import app.data.IntMap;
import app.graphml.output.Context;

/**
 * Abstract creation of value store mappers.
 */
interface MapperFactory {

    /**
     * Resolves a value store mapper.
     */
    IntMap create(Context ctx);
    
}

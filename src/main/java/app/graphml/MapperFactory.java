package app.graphml;

import app.graph.IntMap;
import app.graphml.output.WriteContext;

/**
 * Abstract creation of value store mappers.
 */
interface MapperFactory {

    /**
     * Resolves a value store mapper.
     */
    IntMap create(WriteContext ctx);
    
}

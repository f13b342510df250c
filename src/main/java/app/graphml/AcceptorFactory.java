package app.graphml;

import app.data.ObjectMap;
import app.graphml.input.ResolveContext;

/**
 * Abstract creation of data acceptors.
 */
interface AcceptorFactory {

    /**
     * Resolves a data acceptor.
     */
    ObjectMap create(ResolveContext ctx);
    
}

package app.graphml;

import app.data.DataAcceptor;
import app.graphml.input.KeyDefinitionContext;

/**
 * Abstract creation of data acceptors.
 */
interface AcceptorFactory {

    /**
     * Resolves a data acceptor.
     */
    DataAcceptor create(KeyDefinitionContext ctx);
    
}

/*
 * Acceptor factory for a DataAcceptor supplied by the caller; the key definition context passed to
 * create is not read, so every key sharing this factory writes into one acceptor.
 */
package app.graphml;

import app.data.DataAcceptor;
import app.graphml.input.KeyDefinitionContext;

/**
 * Acceptor factory that always returns the acceptor it was created with.
 */
class FixedAcceptorFactory implements AcceptorFactory {
    private final DataAcceptor dataAcceptor;
    private final GraphMLBinder binder;

    FixedAcceptorFactory(final GraphMLBinder binder, 
                            final DataAcceptor dataAcceptor) {
        this.binder = binder;
        this.dataAcceptor = dataAcceptor;
    }

    public DataAcceptor create(KeyDefinitionContext context) {
        return this.dataAcceptor;
    }
}

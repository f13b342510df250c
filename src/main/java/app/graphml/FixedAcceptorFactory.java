package app.graphml;

import app.data.DataAcceptor;
import app.graphml.input.KeyDefinitionContext;

class FixedAcceptorFactory implements AcceptorFactory {
    private final DataAcceptor dataAcceptor;
    private final GraphMLBinder binder;

    /**
     * Every key definition shares this one acceptor, so values from all matching keys land in one
     * store.
     */
    public DataAcceptor create(KeyDefinitionContext context) {
        return this.dataAcceptor;
    }

    FixedAcceptorFactory(GraphMLBinder binder, DataAcceptor dataAcceptor) {
        this.binder = binder;
        this.dataAcceptor = dataAcceptor;
    }
}

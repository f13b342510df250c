/*
 * Acceptor factory that, at each create call, looks up the graph's data provider registered under
 * the stored key and casts it to DataAcceptor; a provider of another type throws
 * ClassCastException.
 */
package app.graphml;

import app.data.DataAcceptor;
import app.graphml.input.KeyDefinitionContext;

class KeyedAcceptorFactory implements AcceptorFactory {
    private final Object dataProviderKey;
    private final GraphMLBinder binder;

    public DataAcceptor create(KeyDefinitionContext context) {
        return (DataAcceptor) context.getContext().getGraph().getDataProvider(this.dataProviderKey);
    }

    KeyedAcceptorFactory(GraphMLBinder binder, Object dataProviderKey) {
        this.binder = binder;
        this.dataProviderKey = dataProviderKey;
    }
}

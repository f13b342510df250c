package app.graphml;

import app.data.ObjectMap;
import app.graphml.input.ResolveContext;

/**
 * Acceptor factory that always returns the acceptor it was created with.
 */
class FixedAcceptorFactory implements AcceptorFactory {

    private final GraphMLBinder binder;
    private final ObjectMap dataAcceptor;
    
    FixedAcceptorFactory(final GraphMLBinder binder, 
                            final ObjectMap dataAcceptor) {
        this.binder = binder;
        this.dataAcceptor = dataAcceptor;
    }
    
    public ObjectMap create(final ResolveContext ctx) {
        // Every context gets the same acceptor instance, so all definitions built through this
        // factory share one store.
        return dataAcceptor;
    }
    
}

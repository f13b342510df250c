/*
 * Acceptor factory that builds a fresh DataAcceptor on every create call, each backed by its own
 * new WeakHashMap, so separate key definitions do not share one map.
 */
package app.graphml;

import app.data.DataAcceptor;
import app.graphml.input.KeyDefinitionContext;
import app.util.DataMaps;

import java.util.WeakHashMap;

class WeakAcceptorFactory implements AcceptorFactory {
    private final GraphMLBinder binder;

    public DataAcceptor create(KeyDefinitionContext context) {
        return DataMaps.createDataAcceptor(new WeakHashMap());
    }

    WeakAcceptorFactory(GraphMLBinder binder) {
        this.binder = binder;
    }
}

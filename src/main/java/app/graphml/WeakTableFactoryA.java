/*
 * Hands out a new DataAcceptor over a fresh WeakHashMap on each call, ignoring both the context
 * and the binder, so no two calls share a table.
 */
package app.graphml;

import app.data.DataAcceptor;
import app.graphml.input.KeyDefinitionContext;
import app.util.DataMaps;

import java.util.WeakHashMap;

/**
 * Creator of weak-assoc tables.
 */
class WeakTableFactoryA implements AcceptorFactory {

    private final GraphMLBinder binder;
    
    WeakTableFactoryA(final GraphMLBinder binder) {
        this.binder = binder;
    }
    
    public DataAcceptor create(final KeyDefinitionContext ctx) {
        return DataMaps.createDataAcceptor(new WeakHashMap());
    }
    
}

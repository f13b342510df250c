package app.graphml;

import app.data.ObjectMap;
import app.graphml.input.ResolveContext;
import app.util.MapWrappers;

import java.util.WeakHashMap;

/**
 * Creator of weak-assoc tables.
 */
class WeakTableFactoryA implements AcceptorFactory {

    private final GraphMLBinder binder;
    
    WeakTableFactoryA(final GraphMLBinder binder) {
        this.binder = binder;
    }
    
    public ObjectMap create(final ResolveContext ctx) {
        // Each call returns a new table with weakly held keys, so an entry disappears once its key
        // is otherwise unreachable.
        return MapWrappers.wrap(new WeakHashMap());
    }
    
}

/*
 * Key definition listener that acts on each definition its predicate accepts: it builds a value
 * handler for its fixed value type, points it at the stored data acceptor, prepares it through
 * GraphMLBinder.prepareHandler and registers it on the context. Definitions the predicate rejects
 * get no handler.
 */
package app.graphml;

import app.data.DataAcceptor;
import app.graphml.input.KeyDefinitionContext;
import app.graphml.input.KeyDefinitionListener;
import app.graphml.input.ReadException;
import app.graphml.input.ValueHandler;

class KeyDefinitionCallback implements KeyDefinitionListener {
    private final ElementPredicate keyDefinitionPredicate;
    private final ValueType valueType;
    private final DataAcceptor dataAcceptor;
    private final GraphMLBinder binder;

    public void onKeyDefinition(KeyDefinitionContext context) throws ReadException {
        if (this.keyDefinitionPredicate.test(context)) {
            // A new handler is made for each matching definition, while all of them share the one
            // acceptor.
            ValueHandler handler = GraphMLBinder.createValueHandler(this.valueType);
            handler.setDataAcceptor(this.dataAcceptor);
            GraphMLBinder.prepareHandler(context, handler, true);
            context.addHandler(handler);
        }

    }

    KeyDefinitionCallback(GraphMLBinder binder, ElementPredicate keyDefinitionPredicate, ValueType valueType, DataAcceptor dataAcceptor) throws ReadException {
        this.binder = binder;
        this.keyDefinitionPredicate = keyDefinitionPredicate;
        this.valueType = valueType;
        this.dataAcceptor = dataAcceptor;
    }
}

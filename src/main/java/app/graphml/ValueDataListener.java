package app.graphml;

import app.data.ObjectMap;
import app.graphml.input.BindException;
import app.graphml.input.DataDef;
import app.graphml.input.DataListener;
import app.graphml.input.ResolveContext;

/**
 * Key listener that builds internal data acceptors for the given key context.
 */
class ValueDataListener implements DataListener {

    private final GraphMLBinder binder;
    private final String name;
    private final ValueType valueType;
    private final ObjectMap dataAcceptor;

    ValueDataListener(final GraphMLBinder binder,
            final String name, 
                final ValueType valueType,
                    final ObjectMap dataAcceptor) throws BindException {
        // bind values
        this.binder = binder;
        this.name = name;
        this.valueType = valueType;
        // One acceptor instance serves every definition this listener creates, so all matching
        // keys feed the same store.
        this.dataAcceptor = dataAcceptor;
    }

    /**
     * Creates a data definition for a key whose name matches, binds the data
     * acceptor to it and registers it with the context.
     * 
     * @param ctx the context to scope the resolve lookup to
     */
    public void apply(final ResolveContext ctx) throws BindException {
        // Assigned only when the name matches; for any other key nothing is attached or defined.
        final DataDef data;

        // apply only if name matches
        if (GraphMLBinder.matches(ctx.getElement(), name)) {
            // create the data definition
            data = GraphMLBinder.dataTypeOf(this.valueType);

            // bind default value acceptor
            data.setAcceptor(dataAcceptor);
            
            // attach the data definition to the context
            GraphMLBinder.attach(ctx, data, true);            
            
            // register value acceptor with context
            ctx.define(data);
        }
    }
}

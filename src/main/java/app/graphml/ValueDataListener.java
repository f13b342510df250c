package app.graphml;

import app.data.DataAcceptor;
import app.graphml.input.KeyDefinitionContext;
import app.graphml.input.KeyDefinitionListener;
import app.graphml.input.ReadException;
import app.graphml.input.ValueHandler;

/**
 * Key listener that builds internal data acceptors for the given key context.
 */
class ValueDataListener implements KeyDefinitionListener {

    private final GraphMLBinder binder;
    private final String name;
    private final ValueType valueType;
    private final DataAcceptor dataAcceptor;

    ValueDataListener(final GraphMLBinder binder,
            final String name, 
                final ValueType valueType,
                    final DataAcceptor dataAcceptor) throws ReadException {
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
    public void onKeyDefinition(final KeyDefinitionContext ctx) throws ReadException {
        // Assigned only when the name matches; for any other key nothing is attached or defined.
        final ValueHandler data;

        // apply only if name matches
        if (GraphMLBinder.matchesName(ctx.getDefinition(), name)) {
            // create the data definition
            data = GraphMLBinder.createValueHandler(this.valueType);

            // bind default value acceptor
            data.setDataAcceptor(dataAcceptor);
            
            // attach the data definition to the context
            GraphMLBinder.prepareHandler(ctx, data, true);            
            
            // register value acceptor with context
            ctx.addHandler(data);
        }
    }
}

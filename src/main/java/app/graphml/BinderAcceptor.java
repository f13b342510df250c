/*
 * Key definition listener that forwards each key definition context straight to the binder's
 * handleKeyDefinition without filtering; any ReadException raised there propagates to the caller.
 */
package app.graphml;

import app.graphml.input.KeyDefinitionContext;
import app.graphml.input.KeyDefinitionListener;
import app.graphml.input.ReadException;

class BinderAcceptor implements KeyDefinitionListener {
    private final GraphMLBinder binder;

    public void onKeyDefinition(KeyDefinitionContext context) throws ReadException {
        this.binder.handleKeyDefinition(context);
    }

    BinderAcceptor(GraphMLBinder binder) throws ReadException {
        this.binder = binder;
    }
}

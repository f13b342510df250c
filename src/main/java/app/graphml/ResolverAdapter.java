package app.graphml;

import app.graphml.output.WriteContext;
import app.graphml.output.OutputRule;
import app.graphml.output.GraphException;

/**
 * Adapter to bridge between binder context and listeners.
 * 
 */
class ResolverAdapter implements OutputRule {
    
    private final GraphMLBinder binder;
    
    ResolverAdapter(final GraphMLBinder binder) throws GraphException {
        this.binder = binder;
    }

    /**
     * Every context is forwarded unchanged, and any GraphException from process propagates to the
     * caller.
     */
    public void handle(final WriteContext resourceContext) throws GraphException {
        // dispatch to resolvers
        binder.process(resourceContext);
    }
     
}

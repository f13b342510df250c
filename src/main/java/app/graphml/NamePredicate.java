package app.graphml;

import app.graphml.input.KeyDefinitionContext;

/**
 * Predicate for matching against an element's internal name.
 */
class NamePredicate implements ElementPredicate {
    
    private final GraphMLBinder binder;
    private final String name;
    
    /**
     * Constructor.
     * 
     * @param name the name to match
     */
    NamePredicate(final GraphMLBinder binder, 
                    final String name) {
        this.binder = binder;
        
        // retain filter internal object
        this.name = name;
    }
    
    /**
     * Tests the given resolve context against this predicate.
     * 
     * @param ctx the context to scope the evaluation to
     * @return the test result
     */
    public boolean test(final KeyDefinitionContext ctx) {
        // Only the name is compared, so keys with this name match whatever their type or scope.
        return GraphMLBinder.matchesName(ctx.getDefinition(), name);
    }
}

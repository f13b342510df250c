package app.graphml;

import app.graphml.input.KeyDefinitionContext;

/**
 * Key matcher for matching against an element's internal name and
 * the key definition's scope.
 */
class NameScopePredicate implements ElementPredicate {
    
    private final GraphMLBinder binder;
    /**
     * A key matches only when both its internal name and its scope agree with the values given
     * here.
     */
    private final GraphElementScope scope;
    private final String name;
    
    /**
     * Constructor.
     * 
     * @param name the name to match
     * @param scope the scope to match
     */
    NameScopePredicate(final GraphMLBinder binder,
                       final String name, 
                          final GraphElementScope scope) {
        this.binder = binder;
        
        // retain filter internal objects
        this.name = name;
        this.scope = scope;
    }
    
    /**
     * Tests the given resolve context against this predicate.
     * 
     * @param ctx the context to scope the evaluation to
     * @return the test result
     */
    public boolean test(final KeyDefinitionContext ctx) {
        // Both checks must pass. The scope is checked only after the name matches, because &&
        // short-circuits.
        return GraphMLBinder.matchesName(ctx.getDefinition(), name) && GraphMLBinder.matchesScope(ctx.getDefinition(), scope);
    }
}

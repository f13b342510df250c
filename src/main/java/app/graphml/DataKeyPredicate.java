package app.graphml;

import app.data.DataAcceptor;
import app.graphml.input.KeyDefinitionContext;

/**
 * Key matcher for matching against an element's internal name,
 * type and the key definition's scope.
 */
class DataKeyPredicate implements ElementPredicate {
    
    private final GraphMLBinder binder;
    /**
     * The entry stored under this key in the state data must be an ObjectMap. A missing or
     * differently typed entry rejects every key.
     */
    private final Object dataProviderKey;
    private final ValueType valueType;
    private final GraphElementScope scope;
    private final String name;
    
    /**
     * Constructor.
     * 
     * @param name the key's internal name
     * @param valueType the value type to match
     * @param scope the scope to match
     */
    DataKeyPredicate(final GraphMLBinder binder,
            final Object dataProviderKey, 
                final String name, 
                    final ValueType valueType, 
                        final GraphElementScope scope) {
        // bind values
        this.binder = binder;
        this.dataProviderKey = dataProviderKey;
        this.name = name;
        this.valueType = valueType;
        // All four checks must hold. Because && short-circuits, the element matches are skipped
        // once the data check fails.
        this.scope = scope;
    }
    
    /**
     * Tests the given resolve context against this predicate.
     * 
     * @param ctx the context to scope the evaluation to
     * @return the test result
     */
    public boolean test(final KeyDefinitionContext ctx) {
        // test if a data provider key map exists
        boolean test = ctx.getContext().getGraph().getDataProvider(dataProviderKey) instanceof DataAcceptor;
        
        // match name, type and scope
        return  test &&
                GraphMLBinder.matchesName(ctx.getDefinition(), name) &&
                GraphMLBinder.matchesType(ctx.getDefinition(), this.valueType) &&
                GraphMLBinder.matchesScope(ctx.getDefinition(), scope);
    }
}

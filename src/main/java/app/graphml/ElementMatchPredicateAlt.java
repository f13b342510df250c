/*
 * Three-way key definition match like ElementMatchPredicate, but it tests name, then scope, then
 * type.
 */
package app.graphml;

import app.graphml.input.KeyDefinitionContext;

class ElementMatchPredicateAlt implements ElementPredicate {
    private final String name;
    private final GraphElementScope scope;
    private final ValueType valueType;
    private final GraphMLBinder binder;

    public boolean test(KeyDefinitionContext context) {
        // A failed name test skips both remaining helper calls.
        return GraphMLBinder.matchesName(context.getDefinition(), this.name)
                && GraphMLBinder.matchesScope(context.getDefinition(), this.scope)
                && GraphMLBinder.matchesType(context.getDefinition(), this.valueType);
    }

    /**
     * The constructor takes scope before value type, the reverse of ElementMatchPredicate, so
     * moving between the two classes needs the arguments reordered.
     */
    ElementMatchPredicateAlt(GraphMLBinder binder, String name, GraphElementScope scope, ValueType valueType) {
        this.binder = binder;
        this.name = name;
        this.scope = scope;
        this.valueType = valueType;
    }
}

/*
 * Key definition predicate that holds a name, value type and scope, and accepts a definition only
 * when the GraphMLBinder helpers report a match on all three.
 */
package app.graphml;

import app.graphml.input.KeyDefinitionContext;

class ElementMatchPredicate implements ElementPredicate {
    private final String name;
    private final ValueType valueType;
    private final GraphElementScope scope;
    private final GraphMLBinder binder;

    public boolean test(KeyDefinitionContext context) {
        // The && chain short-circuits, so the type is checked only after the name matches, and the
        // scope only after both match.
        return GraphMLBinder.matchesName(context.getDefinition(), this.name)
                && GraphMLBinder.matchesType(context.getDefinition(), this.valueType)
                && GraphMLBinder.matchesScope(context.getDefinition(), this.scope);
    }

    ElementMatchPredicate(GraphMLBinder binder, String name, ValueType valueType, GraphElementScope scope) {
        this.binder = binder;
        this.name = name;
        this.valueType = valueType;
        this.scope = scope;
    }
}

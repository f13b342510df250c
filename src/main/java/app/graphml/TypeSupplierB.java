package app.graphml;

import app.graphml.input.ValueHandler;
import app.graphml.input.KeyDefinitionContext;

/**
 * A type supplier that always returns a data definition for the value type
 * it was created with.
 */
class TypeSupplierB implements TypeSupplier {

    private final GraphMLBinder binder;
    private final ValueType valueType;

    /**
     * Creates a new instance.
     * 
     * @param binder the owning binder
     * @param valueType the value type to supply
     */
    TypeSupplierB(final GraphMLBinder binder, final ValueType valueType) {
        this.binder = binder;
        this.valueType = valueType;
    }
    
    public ValueHandler create(final KeyDefinitionContext ctx) {
        // The context is ignored, and the result depends only on the value type given at
        // construction.
        return GraphMLBinder.createValueHandler(valueType);
    }
}

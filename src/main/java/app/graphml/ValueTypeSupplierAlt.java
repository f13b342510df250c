/*
 * Supplies value handlers for the single ValueType it was built with, delegating each create call
 * to GraphMLBinder.createValueHandler regardless of the key definition.
 */
package app.graphml;

import app.graphml.input.KeyDefinitionContext;
import app.graphml.input.ValueHandler;

class ValueTypeSupplierAlt implements TypeSupplier {
    private final ValueType valueType;
    private final GraphMLBinder binder;

    public ValueHandler create(KeyDefinitionContext context) {
        return GraphMLBinder.createValueHandler(this.valueType);
    }

    ValueTypeSupplierAlt(GraphMLBinder binder, ValueType valueType) {
        this.binder = binder;
        this.valueType = valueType;
    }
}

/*
 * Each create call builds a fresh CallbackValueHandler around the callback given at construction;
 * the key definition context is not read, so the callback is shared by every handler it produces.
 */
package app.graphml;

import app.graphml.input.CallbackValueHandler;
import app.graphml.input.DeserializationCallback;
import app.graphml.input.KeyDefinitionContext;
import app.graphml.input.ValueHandler;

class CallbackTypeSupplierAlt implements TypeSupplier {
    private final DeserializationCallback callback;
    private final GraphMLBinder binder;

    public ValueHandler create(KeyDefinitionContext context) {
        return new CallbackValueHandler(this.callback);
    }

    CallbackTypeSupplierAlt(GraphMLBinder binder, DeserializationCallback callback) {
        this.binder = binder;
        this.callback = callback;
    }
}

/*
 * Builds a new AttributeKey output handler on each call from the name, scope, value type,
 * serializer and URI fixed at construction, ignoring the write context it is given. A caller such
 * as QueryRule then binds a mapper to the handler and registers it.
 */
package app.graphml;

import app.graphml.output.AttributeKey;
import app.graphml.output.WriteContext;
import app.graphml.output.OutputHandler;
import app.graphml.output.Serializer;

/**
 * Creator of typed attribute output handlers.
 */
class OutputFactoryCreator implements OutputHandlerFactory {

    private final GraphMLBinder binder;
    private final String name;
    private final GraphElementScope scope;
    private final ValueType type;
    /**
     * The same serializer object is bound to every handler this creator returns.
     */
    private final Serializer serializationCallback;
    private final String uri;

    OutputFactoryCreator(final GraphMLBinder binder,
            final String name, 
                final GraphElementScope scope,
                    final ValueType type, 
                        final Serializer serializationCallback, 
                            final String uri) {
        // bind values
        this.binder = binder;
        this.name = name;
        this.scope = scope;
        this.type = type;
        this.serializationCallback = serializationCallback;
        this.uri = uri;
    }

    /**
     * Returns a new, unbound property.
     */
    public OutputHandler create(final WriteContext ctx) {
        // create a new attribute
        final AttributeKey property =
            new AttributeKey(this.name, this.scope, this.type);

        // bind callbacks
        property.setSerializer(this.serializationCallback);

        // bind URI
        property.setUri(this.uri);

        // Every returned handler starts disabled; nothing in this class enables it.
        property.setEnabled(false);

        return property;
    }
}

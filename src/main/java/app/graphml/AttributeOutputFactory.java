/*
 * Output handler factory that captures a key's name, URI, scope and value type at construction and
 * hands them to GraphMLBinder.createOutputHandler on each create call.
 */
package app.graphml;

import app.graphml.output.OutputHandler;
import app.graphml.output.WriteContext;

class AttributeOutputFactory implements OutputHandlerFactory {
    private final String name;
    private final String uri;
    private final GraphElementScope scope;
    private final ValueType type;
    private final GraphMLBinder binder;

    public OutputHandler create(WriteContext context) {
        // The write context is not consulted, so every call is built from the same four stored
        // values.
        return GraphMLBinder.createOutputHandler(this.name, this.uri, this.scope, this.type);
    }

    AttributeOutputFactory(GraphMLBinder binder, String name, String uri, GraphElementScope scope, ValueType type) {
        this.binder = binder;
        this.name = name;
        this.uri = uri;
        this.scope = scope;
        this.type = type;
    }
}

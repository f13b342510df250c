package app.graphml.output;

import app.graphml.GraphElementScope;
import app.graphml.ValueType;

/**
 * An attribute of any type that writes its values through its serializer, or as their text
 * when it has none.
 */
public class AttributeKey extends OutputHandler {
    public AttributeKey(String name, GraphElementScope scope, ValueType type) {
        super(name, scope, type);
    }

    protected void serializeValue(ValueWriteContext target, Object value) {
        if (getSerializer() != null) {
            getSerializer().serialize(target, value);
        } else {
            target.getWriter().writeText(value.toString());
        }
    }
}

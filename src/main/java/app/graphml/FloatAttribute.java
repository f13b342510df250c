/*
 * Output handler for float keys that reads the provider's double and narrows it to Float, so
 * precision beyond float is lost.
 */
package app.graphml;

import app.graphml.output.OutputHandler;
import app.graphml.output.ValueWriteContext;

public class FloatAttribute extends OutputHandler {
    public FloatAttribute(String name, GraphElementScope scope) {
        super(name, scope, ValueType.FLOAT);
    }

    protected Object fetchValue(ValueWriteContext target, Object raw) {
        // For example, 1e40 is outside the float range, becomes Infinity and is written as
        // "Infinity".
        return new Float(this.getDataProvider().getDouble(raw));
    }

    protected void serializeValue(ValueWriteContext target, Object value) {
        target.getWriter().writeText(value.toString());
    }
}

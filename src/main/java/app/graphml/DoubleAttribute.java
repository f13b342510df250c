/*
 * Output handler for double-typed keys: fetchValue reads the provider's double for an element and
 * boxes it, and serializeValue writes the value's toString as text, for example 2.5 as "2.5" and
 * NaN as "NaN".
 */
package app.graphml;

import app.graphml.output.OutputHandler;
import app.graphml.output.ValueWriteContext;

public class DoubleAttribute extends OutputHandler {
    public DoubleAttribute(String name, GraphElementScope scope) {
        super(name, scope, ValueType.DOUBLE);
    }

    protected Object fetchValue(ValueWriteContext target, Object raw) {
        return new Double(this.getDataProvider().getDouble(raw));
    }

    protected void serializeValue(ValueWriteContext target, Object value) {
        target.getWriter().writeText(value.toString());
    }
}

/*
 * Output handler for int keys: fetchValue boxes the provider's int for an element, and
 * serializeValue writes its decimal text, for example -7 as "-7".
 */
package app.graphml;

import app.graphml.output.OutputHandler;
import app.graphml.output.ValueWriteContext;

public class IntAttribute extends OutputHandler {
    public IntAttribute(String name, GraphElementScope scope) {
        super(name, scope, ValueType.INT);
    }

    protected Object fetchValue(ValueWriteContext target, Object raw) {
        return new Integer(this.getDataProvider().getInt(raw));
    }

    protected void serializeValue(ValueWriteContext target, Object value) {
        target.getWriter().writeText(value.toString());
    }
}

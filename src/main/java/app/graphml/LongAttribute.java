package app.graphml;

import app.graphml.output.OutputHandler;
import app.graphml.output.ValueWriteContext;

public class LongAttribute extends OutputHandler {
    public LongAttribute(String name, GraphElementScope scope) {
        super(name, scope, ValueType.LONG);
    }

    /**
     * A number the provider holds is written whole, as a long; otherwise the int accessor is read
     * and widened to Long.
     */
    protected Object fetchValue(ValueWriteContext target, Object raw) {
        Object value = this.getDataProvider().get(raw);
        return value instanceof Number ? new Long(((Number) value).longValue()) : new Long(this.getDataProvider().getInt(raw));
    }

    protected void serializeValue(ValueWriteContext target, Object value) {
        target.getWriter().writeText(value.toString());
    }
}

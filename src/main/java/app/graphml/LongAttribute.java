package app.graphml;

import app.graphml.output.OutputHandler;
import app.graphml.output.ValueWriteContext;

public class LongAttribute extends OutputHandler {
    public LongAttribute(String name, GraphElementScope scope) {
        super(name, scope, ValueType.LONG);
    }

    /**
     * Read through the int accessor and widened to Long, so the written value always lies within
     * int range.
     */
    protected Object fetchValue(ValueWriteContext target, Object raw) {
        return new Long(this.getDataProvider().getInt(raw));
    }

    protected void serializeValue(ValueWriteContext target, Object value) {
        target.getWriter().writeText(value.toString());
    }
}

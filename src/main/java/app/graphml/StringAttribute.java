/*
 * Output handler for string keys in which a null default counts as no default and null values
 * write nothing.
 */
package app.graphml;

import app.graphml.output.OutputHandler;
import app.graphml.output.ValueWriteContext;

public class StringAttribute extends OutputHandler {
    public StringAttribute(String name, GraphElementScope scope) {
        super(name, scope, ValueType.STRING);
        // Starts with a null default marked as unassigned.
        this.setDefaultValue((Object) null);
        this.setDefaultValueAssigned(false);
    }

    public void setDefaultValue(Object value) {
        super.setDefaultValue(value);
        // A non-null default sets the assigned mark, and passing null clears it, so
        // setDefaultValue(null) undoes an earlier default.
        if (value != null) {
            this.setDefaultValueAssigned(true);
            if (!GraphMLBinder.flag) {
                return;
            }
        }

        this.setDefaultValueAssigned(false);
    }

    protected void serializeValue(ValueWriteContext target, Object value) {
        // A null value writes nothing at all, not an empty string.
        if (value != null) {
            target.getWriter().writeString((String) value);
        }

    }
}

package app.graphml;

import app.graphml.output.OutputHandler;
import app.graphml.output.ValueWriteContext;

/**
 * Attribute implementation handling boolean values.
 * 
 */
public class BooleanAttribute extends OutputHandler {
    
    /**
     * Creates a new value attribute instance.
     * 
     * @param name the attribute's name
     * @param kind the attribute's scope
     */
    public BooleanAttribute(final String name, 
                               final GraphElementScope kind) {
        // The value type is fixed to BOOLEAN, so callers supply only the name and the scope.
        super(name, kind, ValueType.BOOLEAN);
    }

    /* (non-Javadoc)
     * @see app.graphml.output.Attribute#readValue(app.graphml.output.Writer, java.lang.Object)
     */
    protected Object fetchValue(final ValueWriteContext reader, 
                                  final Object valueReference) {
        // The Writer argument is not used; the value comes entirely from the configured value
        // reader.
        return getDataProvider().getBool(valueReference);
    }
    
    /* (non-Javadoc)
     * @see app.graphml.output.Attribute#writeValue(app.graphml.output.Writer, java.lang.Object)
     */
    protected void serializeValue(final ValueWriteContext writer, final Object element) {
        // Writes the element's toString form, for example "true"; a null element throws
        // NullPointerException.
        writer.getWriter().writeText(element.toString());
    }

}

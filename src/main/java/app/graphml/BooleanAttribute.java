package app.graphml;

import app.graphml.output.Attribute;
import app.graphml.output.Writer;

/**
 * Attribute implementation handling boolean values.
 * 
 */
public class BooleanAttribute extends Attribute {
    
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
    protected Object readValue(final Writer reader, 
                                  final Object valueReference) {
        // The Writer argument is not used; the value comes entirely from the configured value
        // reader.
        return getValueReader().getBool(valueReference);
    }
    
    /* (non-Javadoc)
     * @see app.graphml.output.Attribute#writeValue(app.graphml.output.Writer, java.lang.Object)
     */
    protected void writeValue(final Writer writer, final Object element) {
        // Writes the element's toString form, for example "true"; a null element throws
        // NullPointerException.
        writer.getOutput().write(element.toString());
    }

}

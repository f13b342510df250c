/*
 * Reads a GraphML boolean data value from a DOM node's text and stores it through the handler's
 * data acceptor.
 */
package app.graphml;

import app.graphml.input.ParseContext;
import app.graphml.input.ReadException;
import app.graphml.input.ValueHandler;
import app.table.Decryptor;

import org.w3c.dom.Node;

public class BooleanValueHandler extends ValueHandler {
    private static final long seed = Decryptor.create(-3257611300915323348L, 2876827232880160911L, null).mix(117022262301813L);

    protected Object readValue(ParseContext context, Node node) throws ReadException {
        long key = seed ^ 0x5fd3e2e51e2dL;
        // Merging adjacent text nodes first lets the first child carry the element's whole text.
        node.normalize();
        Node firstChild = node.getFirstChild();

        try {
            // Node type 3 is Node.TEXT_NODE; an empty element, or one that starts with markup,
            // fails here.
            if (firstChild != null && firstChild.getNodeType() == 3) {
                // Boolean.valueOf yields true only for "true" in any letter case; "yes", "1" or "
                // true" with a space all give false, never an error.
                return Boolean.valueOf(firstChild.getNodeValue());
            }

            throw new ReadException("Invalid child content for value type bool");
        } catch (ReadException e) {
            throw e;
        }
    }

    protected void writeValue(ParseContext context, Object provider, Object value) {
        // The value must be a Boolean; any other type throws ClassCastException.
        this.getDataAcceptor().setBool(provider, (Boolean) value);
    }
}

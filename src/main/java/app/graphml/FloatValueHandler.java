/*
 * Parses the text of a float-typed data element into a Float and stores it through setFloat on the
 * handler's acceptor.
 */
package app.graphml;

import app.graphml.input.ParseContext;
import app.graphml.input.ReadException;
import app.graphml.input.ValueHandler;
import app.table.Decryptor;

import org.w3c.dom.Node;

public class FloatValueHandler extends ValueHandler {
    private static final long seed = Decryptor.create(-2081935164171059439L, -5898929346291593371L, null).mix(154786981258922L);

    protected Object readValue(ParseContext context, Node node) throws ReadException {
        long key = seed ^ 0x10680851d268L;
        // Normalizing first keeps text split across several nodes from being read only in part.
        node.normalize();
        Node firstChild = node.getFirstChild();

        try {
            // Content must start with a text node (DOM type 3); empty elements or child elements
            // raise the content error.
            if (firstChild != null && firstChild.getNodeType() == 3) {
                // Surrounding whitespace is allowed.
                return Float.valueOf(firstChild.getNodeValue());
            }

            throw new ReadException("Invalid child content for value type float");
        } catch (ReadException e) {
            throw e;
        } catch (NumberFormatException e) {
            // Malformed text such as "1.2.3" becomes a ReadException carrying the
            // NumberFormatException, while out-of-range text like "1e40" does not fail but parses
            // to Infinity.
            throw new ReadException("Invalid value for value type float", e);
        }
    }

    protected void writeValue(ParseContext context, Object provider, Object value) {
        this.getDataAcceptor().setFloat(provider, (Float) value);
    }
}

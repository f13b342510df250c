/*
 * Parses the trimmed text of an int-typed data element into an Integer and stores it with setInt.
 */
package app.graphml;

import app.graphml.input.ParseContext;
import app.graphml.input.ReadException;
import app.graphml.input.ValueHandler;
import app.table.Decryptor;

import org.w3c.dom.Node;

public class IntegerValueHandler extends ValueHandler {
    private static final long seed = Decryptor.create(-6463361022354860745L, 3959889861173161976L, null).mix(95386660628358L);

    protected Object readValue(ParseContext context, Node node) throws ReadException {
        long key = seed ^ 0x541d9c9b2cfeL;
        // Normalizing merges adjacent text nodes so the trim and parse see the element's full
        // text.
        node.normalize();
        Node firstChild = node.getFirstChild();

        try {
            // Only a first child that is a text node (DOM type 3) is read; anything else leads to
            // the content error.
            if (firstChild != null && firstChild.getNodeType() == 3) {
                // Surrounding whitespace is allowed.
                return Integer.valueOf(firstChild.getNodeValue().trim());
            }

            throw new ReadException("Invalid child content for value type int");
        } catch (ReadException e) {
            throw e;
        } catch (NumberFormatException e) {
            // Text like "12.5", or "2147483648", which exceeds the int range, fails to parse and
            // is rethrown as a ReadException with the original as its cause.
            throw new ReadException("Invalid value for value type int", e);
        }
    }

    protected void writeValue(ParseContext context, Object provider, Object value) {
        this.getDataAcceptor().setInt(provider, (Integer) value);
    }
}

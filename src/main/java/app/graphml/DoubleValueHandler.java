/*
 * Parses the text of a double-typed data element into a Double and stores it with the acceptor's
 * setDouble.
 */
package app.graphml;

import app.graphml.input.ParseContext;
import app.graphml.input.ReadException;
import app.graphml.input.ValueHandler;
import app.table.Decryptor;

import org.w3c.dom.Node;

public class DoubleValueHandler extends ValueHandler {
    private static final long seed = Decryptor.create(-2307574650928084919L, 4167750824694212979L, null).mix(249582140372728L);

    protected Object readValue(ParseContext context, Node node) throws ReadException {
        long key = seed ^ 0x6f1b794280ecL;
        // Normalizing joins split text nodes so the parse sees the full content.
        node.normalize();
        Node firstChild = node.getFirstChild();

        try {
            // Only a leading text node (DOM type 3) is parsed; a missing child leads to the
            // content error below.
            if (firstChild != null && firstChild.getNodeType() == 3) {
                // Surrounding whitespace is allowed.
                return Double.valueOf(firstChild.getNodeValue());
            }

            throw new ReadException("Invalid child content for value type double");
        } catch (ReadException e) {
            throw e;
        } catch (NumberFormatException e) {
            // Text such as "abc" becomes a ReadException with the NumberFormatException as its
            // cause, while Double.valueOf still accepts forms like "NaN", "Infinity" or "1e3".
            throw new ReadException("Invalid value for value type double", e);
        }
    }

    protected void writeValue(ParseContext context, Object provider, Object value) {
        this.getDataAcceptor().setDouble(provider, (Double) value);
    }
}

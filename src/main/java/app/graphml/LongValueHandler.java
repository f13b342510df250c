/*
 * Parses the trimmed text of a long-typed data element into a Long and stores it through the
 * acceptor's generic set rather than a typed setter.
 */
package app.graphml;

import app.graphml.input.ParseContext;
import app.graphml.input.ReadException;
import app.graphml.input.ValueHandler;
import app.table.Decryptor;

import org.w3c.dom.Node;

public class LongValueHandler extends ValueHandler {
    private static final long seed = Decryptor.create(754173324967359346L, -8664765233834730162L, null).mix(219310549423259L);

    protected Object readValue(ParseContext context, Node node) throws ReadException {
        long key = seed ^ 0x56349121dec5L;
        // normalize joins adjacent text nodes before the first child is read.
        node.normalize();
        Node firstChild = node.getFirstChild();

        try {
            // A leading text node (DOM type 3) is required; an empty element raises the content
            // error.
            if (firstChild != null && firstChild.getNodeType() == 3) {
                // Surrounding whitespace is allowed.
                return Long.valueOf(firstChild.getNodeValue().trim());
            }

            throw new ReadException("Invalid child content for value type long");
        } catch (ReadException e) {
            throw e;
        } catch (NumberFormatException e) {
            // Text that is not a whole number, or that exceeds the long range such as
            // "9223372036854775808", surfaces as a ReadException wrapping the
            // NumberFormatException.
            throw new ReadException("Invalid value for value type long", e);
        }
    }

    protected void writeValue(ParseContext context, Object provider, Object value) {
        this.getDataAcceptor().set(provider, (Long) value);
    }
}

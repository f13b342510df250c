/*
 * Checks the GraphML value handlers and output attributes one value type at a time. Reads build a
 * handler through GraphMLBinder, hand it a parsed <data> element and take the result back from an
 * EdgeMap acting as the data acceptor. Writes register EdgeMap providers on a binder, serialize a
 * graph and parse the bytes back to inspect the data elements. A last case covers when a
 * StringAttribute counts its default as assigned.
 */
package app.graphml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.graph.EdgeMap;
import app.graph.Graph;
import app.graph.RoutingNode;
import app.graphml.input.ParseContext;
import app.graphml.input.ReadException;
import app.graphml.input.ValueHandler;

import java.io.ByteArrayOutputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;

/**
 * Reading and writing one value of each type.
 */
public class ValueHandlerTest {

    /**
     * Wraps the fragment in a <data> root and parses it as UTF-8 with a default DOM builder. An
     * empty fragment therefore gives an empty <data/> element, and markup in the fragment becomes
     * child nodes.
     */
    private static Element data(String xml) throws Exception {
        Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new java.io.ByteArrayInputStream(("<data>" + xml + "</data>").getBytes("UTF-8")));
        return document.getDocumentElement();
    }

    /**
     * The handler stores what it reads in the acceptor under the key passed to handle, so the
     * value is fetched back under the same "item" key. The ParseContext gets a fresh empty Graph.
     */
    private static Object read(ValueType type, String xml) throws Exception {
        ValueHandler handler = GraphMLBinder.createValueHandler(type);
        EdgeMap acceptor = new EdgeMap();
        handler.setDataAcceptor(acceptor);
        handler.handle(new ParseContext(new Graph()), data(xml), "item");
        return acceptor.get("item");
    }

    @Test
    public void handlersReadTheTextForTheItem() throws Exception {
        // Only the word true, in any letter case, reads as TRUE; other words such as yes read as
        // FALSE instead of failing.
        assertEquals(Boolean.TRUE, read(ValueType.BOOLEAN, "TRUE"));
        assertEquals(Boolean.FALSE, read(ValueType.BOOLEAN, "yes"));
        assertEquals(new Integer(-12), read(ValueType.INT, "-12"));
        // Numeric text may carry surrounding spaces. 5000000000 is past the int range, which is
        // why it is read as LONG.
        assertEquals(new Integer(12), read(ValueType.INT, " 12 "));
        assertEquals(new Long(5000000000L), read(ValueType.LONG, " 5000000000 "));
        assertEquals(new Float(1.5f), read(ValueType.FLOAT, " 1.5 "));
        assertEquals(new Double(2.25), read(ValueType.DOUBLE, "2.25"));
        assertEquals("a b", read(ValueType.STRING, "a b"));
        // A COMPLEX value comes back as a DocumentFragment holding the element's child markup, not
        // as text.
        DocumentFragment content = (DocumentFragment) read(ValueType.COMPLEX, "<shape kind='box'/>");
        assertEquals("box", ((Element) content.getFirstChild()).getAttribute("kind"));
    }

    @Test
    public void elementWithoutTextOrWithTextOfAnotherTypeIsRefused() throws Exception {
        // labels[i] is the type name that the error messages use for types[i].
        ValueType[] types = {ValueType.BOOLEAN, ValueType.INT, ValueType.LONG, ValueType.FLOAT, ValueType.DOUBLE};
        String[] labels = {"bool", "int", "long", "float", "double"};
        for (int i = 0; i < types.length; i++) {
            try {
                read(types[i], "");
                fail(labels[i]);
            } catch (ReadException expected) {
                assertEquals("Invalid child content for value type " + labels[i], expected.getMessage());
            }
            try {
                // Element content is refused as well; its message is not checked.
                read(types[i], "<x/>");
                fail(labels[i]);
            } catch (ReadException expected) {
            }
            try {
                // INT gets 5000000000, which overflows int, and the others get x1. BOOLEAN accepts
                // any text, so only it reaches the next line without an exception.
                read(types[i], i == 1 ? "5000000000" : "x1");
                assertEquals(ValueType.BOOLEAN, types[i]);
            } catch (ReadException expected) {
                assertEquals("Invalid value for value type " + labels[i], expected.getMessage());
            }
        }
        // Unlike the other types, STRING accepts empty content and yields the empty string.
        assertEquals("", read(ValueType.STRING, ""));
    }

    @Test
    public void attributesWriteTheProvidersValues() throws Exception {
        Graph graph = new Graph();
        RoutingNode node = graph.createNode();
        GraphMLBinder binder = new GraphMLBinder();
        ValueType[] types = {ValueType.INT, ValueType.LONG, ValueType.FLOAT, ValueType.DOUBLE, ValueType.BOOLEAN, ValueType.STRING};
        // FLOAT is fed a Double with more digits than a float keeps and writes 1.0, while DOUBLE
        // writes 1e10 as 1.0E10. The < in the string comes back intact after parsing.
        Object[] values = {new Integer(-5), new Long(5000000000L), new Double(1.0000000001), new Double(1e10), Boolean.TRUE, "x < y"};
        String[] texts = {"-5", "5000000000", "1.0", "1.0E10", "true", "x < y"};
        for (int i = 0; i < types.length; i++) {
            EdgeMap provider = new EdgeMap();
            provider.set(node, values[i]);
            binder.addOutputDataProvider("v" + i, provider, GraphElementScope.NODE, types[i]);
        }
        binder.addOutputDataProvider("none", new EdgeMap(), GraphElementScope.NODE, ValueType.STRING);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        binder.write(graph, out);
        Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new java.io.ByteArrayInputStream(out.toByteArray()));
        org.w3c.dom.NodeList data = document.getElementsByTagName("data");
        // The provider with an empty map writes no data element for the node, so only six are
        // found.
        assertEquals(types.length, data.getLength());
        for (int i = 0; i < types.length; i++) {
            // Keys are written as d0, d1 and so on in registration order, not under the names v0
            // to v5 given to the binder.
            assertEquals("d" + i, ((Element) data.item(i)).getAttribute("key"));
            assertEquals(texts[i], data.item(i).getTextContent());
        }
    }

    @Test
    public void stringDefaultIsAssignedOnlyWhileNonNull() {
        // The default counts as assigned only while it is non-null; setting null clears both the
        // flag and the value.
        StringAttribute attribute = new StringAttribute("label", GraphElementScope.NODE);
        assertFalse(attribute.isDefaultValueAssigned());
        attribute.setDefaultValue("none");
        assertTrue(attribute.isDefaultValueAssigned());
        attribute.setDefaultValue(null);
        assertFalse(attribute.isDefaultValueAssigned());
        assertNull(attribute.getDefaultValue());
    }
}

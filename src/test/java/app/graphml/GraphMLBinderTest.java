/*
 * Tests GraphMLBinder on both sides: reading a fixed GraphML text into a Graph through registered
 * acceptors, providers, mappers and deserializers, and writing a graph through output providers
 * and mappers, then parsing the bytes with DOM and reading them back. Other tests cover which keys
 * are skipped and which inputs fail the read. The last two tests check that parse callbacks
 * (CompositeListener) and write listeners (ListenerDispatcher) dispatch over a snapshot, so adding
 * or removing a listener during dispatch only affects later calls. Each test builds its own binder
 * and graph and shares only DOCUMENT and the two helpers.
 */
package app.graphml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.graph.Arc;
import app.graph.EdgeMap;
import app.graph.Graph;
import app.graph.NodeCursor;
import app.graph.RoutingNode;
import app.graphml.input.Callback;
import app.graphml.input.DeserializationCallback;
import app.graphml.input.DeserializationEvent;
import app.graphml.input.Item;
import app.graphml.input.KeyContext;
import app.graphml.input.KeyHandler;
import app.graphml.input.ParseContext;
import app.graphml.input.ReadException;
import app.graphml.output.Event;
import app.graphml.output.Serializer;
import app.graphml.output.ValueWriteContext;
import app.graphml.output.WriteEvent;
import app.graphml.output.WriteListener;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Reading and writing GraphML through the binder, and the dispatch of parse and write events.
 */
public class GraphMLBinderTest {

    /**
     * Declares six keys: w (node, double), l (node, string, default "none"), c (edge, int), f
     * (graph, boolean), s (node, no attr.type, holding a child element) and o (node, int). The
     * edge comes before the nodes it names, node a has empty data for o, and node b has no label
     * data.
     */
    private static final String DOCUMENT = "<graphml xmlns='http://graphml.graphdrawing.org/xmlns'>"
            + "<key id='w' for='node' attr.name='weight' attr.type='double'/>"
            + "<key id='l' for='node' attr.name='label' attr.type='string'><default>none</default></key>"
            + "<key id='c' for='edge' attr.name='cost' attr.type='int'/>"
            + "<key id='f' for='graph' attr.name='flag' attr.type='boolean'/>"
            + "<key id='s' for='node' attr.name='shape'/>"
            + "<key id='o' for='node' attr.name='other' attr.type='int'/>"
            + "<graph id='G' edgedefault='directed'><data key='f'>true</data>"
            + "<edge source='a' target='b'><data key='c'>3</data></edge>"
            + "<node id='a'><data key='w'>1.5</data><data key='l'>first</data><data key='o'/>"
            + "<data key='s'><box/></data></node>"
            + "<node id='b'><data key='w'>2.5</data></node></graph></graphml>";

    /**
     * Encodes the text as UTF-8 bytes so that read receives a stream rather than a parsed
     * document.
     */
    private static ByteArrayInputStream stream(String text) throws Exception {
        return new ByteArrayInputStream(text.getBytes("UTF-8"));
    }

    @Test
    public void readsMatchingKeysIntoTheRegisteredAcceptors() throws Exception {
        // Collects the attr.name of each key definition the handler sees, to check that every key
        // reaches it in document order.
        final List keyNames = new ArrayList();
        final GraphMLBinder binder = new GraphMLBinder();
        EdgeMap weights = new EdgeMap();
        EdgeMap labels = new EdgeMap();
        EdgeMap shapes = new EdgeMap();
        // weight is limited to node scope and type double, while label is given no scope.
        binder.addInputDataAcceptor("weight", weights, GraphElementScope.NODE, ValueType.DOUBLE);
        binder.addInputDataAcceptor("label", labels, ValueType.STRING);
        // Names a data provider that the graph itself must hold under "costs" (registered before
        // read) instead of passing a map.
        binder.addInputDataProvider("costs", "cost", GraphElementScope.EDGE, ValueType.INT);
        // The mapper's values end up in the binder's registries under "flags", which is where the
        // test reads the graph flag.
        binder.addInputMapper("flags", "flag", ValueType.BOOLEAN);
        // Key s declares no attr.type, so the value for node a comes from the deserialization
        // callbacks below.
        binder.addInputDeserializer("shape", GraphElementScope.NODE, shapes);
        binder.addDeserializationCallback(new DeserializationCallback() {
            public void onDeserialize(DeserializationEvent event) {
                // Sets the result to the name of the first child element of the data element,
                // which is "box" for node a.
                event.setResult(event.getNode().getFirstChild().getNodeName());
            }
        });
        binder.addDeserializationCallback(new DeserializationCallback() {
            // The test expects dispatch to stop once an earlier callback has set a result, so
            // reaching this callback fails the test.
            public void onDeserialize(DeserializationEvent event) {
                fail("the first callback has set the value");
            }
        });
        binder.addKeyHandler(new KeyHandler() {
            public void handle(KeyContext context, Element keyDefinition) {
                keyNames.add(keyDefinition.getAttribute("attr.name"));
            }
        });
        Graph graph = new Graph();
        EdgeMap costs = new EdgeMap();
        // Must be registered before read, because the input provider at 973 writes into the
        // graph's provider named "costs".
        graph.addDataProvider("costs", costs);
        binder.read(graph, stream(DOCUMENT));

        assertEquals(2, graph.nodeCount());
        RoutingNode a = graph.nodes().node();
        RoutingNode b = lastNode(graph);
        Arc edge = graph.edges().arc();
        // The edge precedes both nodes in DOCUMENT, yet it still links a to b.
        assertEquals(a, edge.source());
        assertEquals(b, edge.target());
        assertEquals(2.5, weights.getDouble(b), 0);
        assertEquals("first", labels.get(a));
        // Node b has no label data, so it gets the key's default value.
        assertEquals("none", labels.get(b));
        assertEquals(3, costs.getInt(edge));
        assertEquals("box", shapes.get(a));
        assertTrue(binder.getRegistries().get("flags").getBool(graph));
        // All six keys reach the handler, including those that have no acceptor.
        assertEquals(6, keyNames.size());
        assertEquals("weight", keyNames.get(0));
    }

    /**
     * Advances the cursor once, so it returns the second node; that is the last node only in these
     * two-node graphs.
     */
    private static RoutingNode lastNode(Graph graph) {
        NodeCursor nodes = graph.nodes();
        nodes.next();
        return nodes.node();
    }

    /**
     * Every registration mismatches DOCUMENT: weight has the wrong type, cost the wrong scope, the
     * graph holds no "costs" provider, and shape the wrong scope. The read still completes and
     * leaves the shared map empty.
     */
    @Test
    public void keysOfOtherTypeOrWithoutAcceptorAreSkipped() throws Exception {
        GraphMLBinder binder = new GraphMLBinder();
        Map read = new HashMap();
        binder.addInputDataAcceptor("weight", new EdgeMap(read), GraphElementScope.NODE, ValueType.STRING);
        binder.addInputDataAcceptor("cost", new EdgeMap(read), GraphElementScope.NODE, ValueType.INT);
        binder.addInputDataProvider("costs", "cost", GraphElementScope.EDGE, ValueType.INT);
        binder.addInputDeserializer("shape", GraphElementScope.EDGE, new EdgeMap(read));
        binder.read(new Graph(), stream(DOCUMENT));
        assertTrue(read.isEmpty());
    }

    @Test
    public void emptyDataOfAMatchingKeyFailsTheRead() throws Exception {
        GraphMLBinder binder = new GraphMLBinder();
        // Only a registered key is checked: node a's empty data for o passes in the other tests
        // but fails here, where o has an int acceptor.
        binder.addInputDataAcceptor("other", new EdgeMap(), ValueType.INT);
        try {
            binder.read(new Graph(), stream(DOCUMENT));
            fail();
        } catch (ReadException expected) {
            assertEquals("Invalid child content for value type int", expected.getMessage());
        }
        try {
            // No node is declared, so the edge's source id cannot be resolved and the read fails.
            new GraphMLBinder().read(new Graph(), stream("<graphml><graph><edge source='x' target='y'/></graph></graphml>"));
            fail();
        } catch (ReadException expected) {
            assertEquals("Unknown source node x", expected.getMessage());
        }
    }

    @Test
    public void writesKeysAndDataThatReadBackToTheSameValues() throws Exception {
        Graph graph = new Graph();
        RoutingNode a = graph.createNode();
        RoutingNode b = graph.createNode();
        Arc edge = graph.createEdge(a, b);
        EdgeMap weights = new EdgeMap();
        weights.setDouble(a, 1.5);
        weights.setDouble(b, -2);
        EdgeMap costs = new EdgeMap();
        costs.setInt(edge, 4);
        EdgeMap names = new EdgeMap();
        // Graph-scoped values are keyed by the graph object itself.
        names.set(graph, "G1");
        GraphMLBinder writer = new GraphMLBinder();
        writer.addOutputDataProvider("weight", weights, GraphElementScope.NODE, ValueType.DOUBLE);
        writer.addOutputDataProvider("cost", costs, GraphElementScope.EDGE, ValueType.INT);
        writer.addOutputDataProvider("name", names, GraphElementScope.GRAPH, ValueType.STRING);
        // The test expects only three key elements, so this mapper, which names no registry and
        // passes null serializer and URI, writes no key.
        writer.addOutputMapper("missing", "lost", GraphElementScope.NODE, ValueType.STRING, null, null);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writer.write(graph, out);

        Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(out.toByteArray()));
        NodeList keys = document.getElementsByTagName("key");
        assertEquals(3, keys.getLength());
        // Keys are expected in registration order, so the second key is the one for cost.
        Element key = (Element) keys.item(1);
        assertEquals("edge", key.getAttribute("for"));
        assertEquals("cost", key.getAttribute("attr.name"));
        assertEquals("int", key.getAttribute("attr.type"));
        // Four data elements: two node weights, one edge cost and one graph name.
        assertEquals(4, document.getElementsByTagName("data").getLength());

        GraphMLBinder reader = new GraphMLBinder();
        EdgeMap readWeights = new EdgeMap();
        EdgeMap readCosts = new EdgeMap();
        reader.addInputDataAcceptor("weight", readWeights, GraphElementScope.NODE, ValueType.DOUBLE);
        reader.addInputDataAcceptor("cost", readCosts, GraphElementScope.EDGE, ValueType.INT);
        reader.addInputMapper("names", "name", ValueType.STRING);
        Graph copy = new Graph();
        // Reads from the parsed DOM document instead of a stream.
        reader.read(copy, document);
        assertEquals(2, copy.nodeCount());
        assertEquals(1.5, readWeights.getDouble(copy.nodes().node()), 0);
        assertEquals(-2, readWeights.getDouble(lastNode(copy)), 0);
        assertEquals(4, readCosts.getInt(copy.edges().arc()));
        // The graph-scoped name is read back through the registry that the input mapper created.
        assertEquals("G1", reader.getRegistries().get("names").get(copy));
    }

    @Test
    public void writesRegisteredMappersThroughTheirSerializer() throws Exception {
        GraphMLBinder binder = new GraphMLBinder();
        binder.addInputMapper("flags", "flag", ValueType.BOOLEAN);
        Graph graph = new Graph();
        // Reading first fills the "flags" registry, which the output mapper at 1100 then writes
        // under the same name.
        binder.read(graph, stream(DOCUMENT));
        binder.addOutputMapper("flags", "flag", GraphElementScope.GRAPH, ValueType.COMPLEX, new Serializer() {
            public void serialize(ValueWriteContext context, Object value) {
                context.getWriter().writeString(value + "!");
            }
        }, "urn:flag");
        final List written = new ArrayList();
        binder.addWriteListener(new WriteListener() {
            public void onWrite(WriteEvent element) {
                written.add(element.getItem());
            }
        });
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        binder.write(graph, out);
        Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(out.toByteArray()));
        Element key = (Element) document.getElementsByTagName("key").item(0);
        assertEquals("urn:flag", key.getAttribute("attr.uri"));
        // With COMPLEX the key gets the URI and no type; DOM getAttribute returns an empty string
        // for an absent attribute.
        assertEquals("", key.getAttribute("attr.type"));
        // The serializer appends "!" to the value, which was read as true.
        assertEquals("true!", document.getElementsByTagName("data").item(0).getTextContent());
        // The test expects four write events with the graph first; the graph read from DOCUMENT
        // holds two nodes and one edge.
        assertEquals(4, written.size());
        assertEquals(graph, written.get(0));
    }

    @Test
    public void parseListenersRunInOrderOnASnapshot() throws Exception {
        final CompositeListener listeners = new CompositeListener();
        final List calls = new ArrayList();
        final Callback second = new Callback() {
            public void onMark(Item item) {
                calls.add("second");
            }
        };
        // During the first onMark this callback removes itself and second, then re-adds second.
        // Second still runs in that same dispatch, because the snapshot taken before dispatch
        // holds it.
        listeners.addListener(new Callback() {
            public void onMark(Item item) throws ReadException {
                calls.add("first");
                listeners.removeListener(this);
                listeners.removeListener(second);
                listeners.addListener(second);
            }
        });
        listeners.addListener(second);
        ParseContext item = new ParseContext(new Graph());
        listeners.onMark(item);
        assertEquals("[first, second]", calls.toString());
        // Only second remains, so it runs once more.
        listeners.onMark(item);
        assertEquals("[first, second, second]", calls.toString());
        // Neither callback overrides onNode, so nothing is recorded.
        listeners.onNode(item);
        assertEquals(3, calls.size());
    }

    @Test
    public void writeListenersRunInOrderOnASnapshot() throws Exception {
        GraphMLBinder binder = new GraphMLBinder();
        final List calls = new ArrayList();
        final ListenerDispatcher listeners = (ListenerDispatcher) binder.getListeners();
        final ListenerDispatcher counter = new ListenerDispatcher() {
            public void onNode(Event event) {
                calls.add("node " + event.getItem());
            }
        };
        // Removes itself on its first start event, so "start" is logged by the first write only.
        listeners.addListener(new ListenerDispatcher() {
            public void onStart(Event event) {
                calls.add("start");
                listeners.removeListener(this);
            }
        });
        listeners.addListener(counter);
        Graph graph = new Graph();
        graph.createNode();
        binder.write(graph, new ByteArrayOutputStream());
        binder.write(graph, new ByteArrayOutputStream());
        // Each write produces one node event for the graph's single node, whose item reads as n0.
        assertEquals("[start, node n0, node n0]", calls.toString());
    }
}

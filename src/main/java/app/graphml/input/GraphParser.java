package app.graphml.input;

import app.graph.Arc;
import app.graph.Graph;
import app.graph.RoutingNode;
import app.graphml.GraphMLConstants;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Reads a GraphML document into a graph: its keys, graphs, nodes, edges and ports and their
 * {@code <data>}. Each key is offered to the environment's key definition listener, which adds
 * the handlers that take its values; data of keys without handlers is skipped.
 */
public class GraphParser {
    private Graph graph;
    private ParseContext context;
    private Listenable listeners;
    private final Map keys = new LinkedHashMap();
    private final Map nodes = new HashMap();

    /**
     * Parses a stream with the JDK's DOM parser and reads the document.
     */
    public void parseStream(InputStream stream, Graph graph, ParseEnvironment environment) throws ReadException {
        Document document;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            document = factory.newDocumentBuilder().parse(stream);
        } catch (Exception e) {
            throw new ReadException("Cannot parse GraphML: " + e.getMessage(), e);
        }
        parseDocument(document, graph, environment);
    }

    /**
     * Reads a document into the graph, creating its nodes and edges.
     */
    public void parseDocument(Document document, Graph graph, ParseEnvironment environment) throws ReadException {
        this.graph = graph;
        this.context = new ParseContext(graph);
        this.listeners = environment.getListeners();
        keys.clear();
        nodes.clear();
        try {
            listeners.onOpen(context);
            Element root = document.getDocumentElement();
            if (!GraphMLConstants.GRAPHML_TAG.equals(nameOf(root))) {
                throw new ReadException("Not a GraphML document: " + root.getNodeName());
            }
            List children = children(root);
            for (int i = 0; i < children.size(); i++) {
                Element child = (Element) children.get(i);
                if (GraphMLConstants.KEY_TAG.equals(nameOf(child))) {
                    KeyDefinitionContext key = new KeyDefinitionContext(context, child, listeners);
                    listeners.onKey(context);
                    environment.getKeyDefinitionListener().onKeyDefinition(key);
                    listeners.onMark(context);
                    keys.put(child.getAttribute(GraphMLConstants.ID_ATTR), key);
                }
            }
            createNodes(root);
            readData(root, GraphMLConstants.GRAPHML_TAG, graph);
            for (int i = 0; i < children.size(); i++) {
                Element child = (Element) children.get(i);
                if (GraphMLConstants.GRAPH_TAG.equals(nameOf(child))) {
                    readGraph(child);
                }
            }
            listeners.onCommit(context);
            listeners.onDone(context);
        } catch (ReadException e) {
            listeners.onError(context);
            listeners.onAbort(context);
            throw e;
        } finally {
            listeners.onFinish(context);
        }
    }

    /**
     * Returns the content of a node as a fragment of copies of its children.
     */
    public static Object parseNode(Node node) {
        DocumentFragment content = node.getOwnerDocument().createDocumentFragment();
        for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
            content.appendChild(child.cloneNode(true));
        }
        return content;
    }

    /**
     * Returns the local name of a node, or its name when it has none.
     */
    static String nameOf(Node node) {
        return node.getLocalName() != null ? node.getLocalName() : node.getNodeName();
    }

    // Creates the nodes of all graphs first, in document order, so that edges may name any of them.
    private void createNodes(Element element) {
        List children = children(element);
        for (int i = 0; i < children.size(); i++) {
            Element child = (Element) children.get(i);
            String name = nameOf(child);
            if (GraphMLConstants.NODE_TAG.equals(name)) {
                nodes.put(child.getAttribute(GraphMLConstants.ID_ATTR), graph.createNode());
            }
            if (GraphMLConstants.NODE_TAG.equals(name) || GraphMLConstants.GRAPH_TAG.equals(name)) {
                createNodes(child);
            }
        }
    }

    private void readGraph(Element element) throws ReadException {
        listeners.onEnter(context);
        readData(element, GraphMLConstants.GRAPH_TAG, graph);
        List children = children(element);
        for (int i = 0; i < children.size(); i++) {
            Element child = (Element) children.get(i);
            String name = nameOf(child);
            if (GraphMLConstants.NODE_TAG.equals(name)) {
                RoutingNode node = (RoutingNode) nodes.get(child.getAttribute(GraphMLConstants.ID_ATTR));
                listeners.onNode(context);
                readData(child, GraphMLConstants.NODE_TAG, node);
                List parts = children(child);
                for (int j = 0; j < parts.size(); j++) {
                    Element part = (Element) parts.get(j);
                    if (GraphMLConstants.PORT_TAG.equals(nameOf(part))) {
                        // A port's data is keyed by the node it belongs to.
                        listeners.onGate(context);
                        readData(part, GraphMLConstants.PORT_TAG, node);
                    } else if (GraphMLConstants.GRAPH_TAG.equals(nameOf(part))) {
                        readGraph(part);
                    }
                }
            } else if (GraphMLConstants.EDGE_TAG.equals(name)) {
                Arc edge = graph.createEdge(nodeOf(child, GraphMLConstants.SOURCE_ATTR), nodeOf(child, GraphMLConstants.TARGET_ATTR));
                listeners.onJump(context);
                readData(child, GraphMLConstants.EDGE_TAG, edge);
            }
        }
        listeners.onExit(context);
    }

    private RoutingNode nodeOf(Element edge, String end) throws ReadException {
        RoutingNode node = (RoutingNode) nodes.get(edge.getAttribute(end));
        if (node == null) {
            throw new ReadException("Unknown " + end + " node " + edge.getAttribute(end));
        }
        return node;
    }

    // Hands each <data> of an element to the handlers of its key, then each default of a key
    // for this kind of element that the element has no <data> for. Ports and the document take
    // only the defaults of their own keys, so that a default for all does not replace the value
    // of the node or graph they are keyed by.
    private void readData(Element element, String scope, Object item) throws ReadException {
        List read = new ArrayList();
        List children = children(element);
        for (int i = 0; i < children.size(); i++) {
            Element child = (Element) children.get(i);
            KeyDefinitionContext key = (KeyDefinitionContext) keys.get(child.getAttribute("key"));
            if (GraphMLConstants.DATA_TAG.equals(nameOf(child)) && key != null) {
                read.add(key);
                List handlers = key.getHandlers();
                for (int j = 0; j < handlers.size(); j++) {
                    ((ValueHandler) handlers.get(j)).handle(context, child, item);
                }
                listeners.onLoad(context);
            }
        }
        for (Iterator iterator = keys.values().iterator(); iterator.hasNext();) {
            KeyDefinitionContext key = (KeyDefinitionContext) iterator.next();
            String target = key.getDefinition().getAttribute(GraphMLConstants.FOR_ATTR);
            boolean all = "all".equals(target) || target.length() == 0;
            if (!read.contains(key) && (scope.equals(target) || all && !GraphMLConstants.PORT_TAG.equals(scope) && !GraphMLConstants.GRAPHML_TAG.equals(scope))) {
                List handlers = key.getHandlers();
                for (int j = 0; j < handlers.size(); j++) {
                    ValueHandler handler = (ValueHandler) handlers.get(j);
                    if (handler.getDefaultNode() != null) {
                        handler.handle(context, handler.getDefaultNode(), item);
                    }
                }
            }
        }
    }

    private static List children(Element element) {
        List children = new ArrayList();
        for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child.getNodeType() == Node.ELEMENT_NODE) {
                children.add(child);
            }
        }
        return children;
    }
}

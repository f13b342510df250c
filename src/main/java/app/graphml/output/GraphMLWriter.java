/*
 * Builds a GraphML DOM for one graph and serializes it to a stream, with the shape of the output
 * driven by the attributes an output rule registers. write asks the rule to fill a WriteContext,
 * declares one key per attribute, then writes root-level data, the graph element, its nodes and
 * its edges, and transforms the DOM into indented XML. Serializers write values back through
 * writeText, which appends to the current element. That is the element write or writeData has just
 * created. Listener events fire in document order, and the write listener is told of the graph,
 * then each node, then each edge.
 */
package app.graphml.output;

import app.graph.Arc;
import app.graph.EdgeCursor;
import app.graph.Graph;
import app.graph.NodeCursor;
import app.graphml.GraphElementScope;
import app.graphml.GraphMLBinder;
import app.graphml.GraphMLConstants;
import app.graphml.ValueType;
import app.graphml.XmlNamespaces;

import java.io.OutputStream;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Writes a graph as a GraphML document with the JDK's XML output: a key declaration for each
 * attribute that the output rule adds to the write context, and a {@code <data>} for each item of
 * an attribute's scope that has a value. Nodes are written with the ids n0, n1, ..., edges with
 * e0, e1, ... and keys with d0, d1, ...
 */
public class GraphMLWriter {
    private final OutputRule rule;
    private final Listener listener;
    private final WriteListener writeListener;
    private final GraphMLBinder resources;
    /**
     * Both fields are replaced during every write and read by writeText, so one writer instance
     * can carry out only one write at a time.
     */
    private Document document;
    private Element current;

    public GraphMLWriter(OutputRule rule, Listener listener, WriteListener writeListener, GraphMLBinder resources) {
        this.rule = rule;
        this.listener = listener;
        this.writeListener = writeListener;
        this.resources = resources;
    }

    public void write(Graph graph, OutputStream stream) throws GraphException {
        WriteContext context = new WriteContext(graph, resources);
        Event event = new Event(context, graph);
        // The rule must run before anything is written, because the attribute list it fills fixes
        // both the key ids and the key references in data elements.
        rule.handle(context);
        List attributes = context.getAttributes();
        // One shared target routes all serialized values through this writer, so they land in
        // whatever element current points to.
        ValueWriteContext target = new ValueWriteContext(this);
        try {
            document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            Element root = document.createElementNS(XmlNamespaces.GRAPHML_URI, GraphMLConstants.GRAPHML_TAG);
            document.appendChild(root);
            listener.onStart(event);
            for (int i = 0; i < attributes.size(); i++) {
                OutputHandler attribute = (OutputHandler) attributes.get(i);
                Element key = append(root, GraphMLConstants.KEY_TAG);
                // The list index is the key id, and writeData uses the same index, so the third
                // attribute is declared as d2 and every one of its data elements says key="d2".
                key.setAttribute(GraphMLConstants.ID_ATTR, "d" + i);
                key.setAttribute(GraphMLConstants.FOR_ATTR, context.getScopes().get(i).toString().toLowerCase());
                key.setAttribute(GraphMLConstants.ATTR_NAME, attribute.getName());
                // COMPLEX attributes get no attr.type; every other type writes its label in lower
                // case.
                if (attribute.getType() != ValueType.COMPLEX) {
                    key.setAttribute(GraphMLConstants.ATTR_TYPE, attribute.getType().getLabel().toLowerCase());
                }
                if (attribute.getUri() != null) {
                    key.setAttribute(GraphMLConstants.ATTR_URI, attribute.getUri());
                }
                // A default is written only if it was assigned and the attribute is enabled;
                // current moves to the new default element first so that the serializer's text
                // goes inside it.
                if (attribute.isEnabled() && attribute.isDefaultValueAssigned()) {
                    current = append(key, GraphMLConstants.DEFAULT_TAG);
                    attribute.serializeValue(target, attribute.getDefaultValue());
                }
                listener.onKey(event);
            }
            listener.onHeader(event);
            // Root-level data comes after all key elements and before the graph element, matching
            // GraphML's element order.
            writeData(context, root, GraphElementScope.GRAPHML, graph, target);
            Element graphElement = append(root, GraphMLConstants.GRAPH_TAG);
            graphElement.setAttribute(GraphMLConstants.ID_ATTR, "G");
            graphElement.setAttribute(GraphMLConstants.EDGE_DEFAULT_ATTR, GraphMLConstants.DIRECTED_VALUE);
            listener.onEnter(event);
            writeData(context, graphElement, GraphElementScope.GRAPH, graph, target);
            writeListener.onWrite(new WriteEvent(context, graph));
            for (NodeCursor nodes = graph.nodes(); nodes.ok(); nodes.next()) {
                Element node = append(graphElement, GraphMLConstants.NODE_TAG);
                // Node ids come from the node's index, so a node with index 3 becomes n3, and
                // edges can reference it without a lookup table.
                node.setAttribute(GraphMLConstants.ID_ATTR, "n" + nodes.node().index());
                writeData(context, node, GraphElementScope.NODE, nodes.node(), target);
                listener.onNode(new Event(context, nodes.node()));
                writeListener.onWrite(new WriteEvent(context, nodes.node()));
            }
            for (EdgeCursor edges = graph.edges(); edges.ok(); edges.next()) {
                Arc arc = edges.arc();
                Element edge = append(graphElement, GraphMLConstants.EDGE_TAG);
                edge.setAttribute(GraphMLConstants.ID_ATTR, "e" + arc.index());
                // Edge ends reuse the node id scheme, so an arc from node 3 to node 0 gets
                // source="n3" and target="n0".
                edge.setAttribute(GraphMLConstants.SOURCE_ATTR, "n" + arc.source().index());
                edge.setAttribute(GraphMLConstants.TARGET_ATTR, "n" + arc.target().index());
                writeData(context, edge, GraphElementScope.EDGE, arc, target);
                listener.onItem(new Event(context, arc));
                writeListener.onWrite(new WriteEvent(context, arc));
            }
            listener.onLeave(event);
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            transformer.transform(new DOMSource(document), new StreamResult(stream));
            listener.onDone(event);
        } catch (ParserConfigurationException | TransformerException e) {
            listener.onError(event);
            throw new WriteException("Cannot write GraphML: " + e.getMessage(), e);
        }
    }

    /**
     * Writes text into the element at hand.
     */
    public void writeText(String text) {
        // Valid only while a serializer runs, since current is set just before each serializeValue
        // call.
        current.appendChild(document.createTextNode(text));
    }

    /**
     * Writes a string value into the element at hand.
     */
    public void writeString(String value) {
        writeText(value);
    }

    private void writeData(WriteContext context, Element element, GraphElementScope scope, Object item, ValueWriteContext target) {
        List attributes = context.getAttributes();
        for (int i = 0; i < attributes.size(); i++) {
            OutputHandler attribute = (OutputHandler) attributes.get(i);
            Object attributeScope = context.getScopes().get(i);
            // An ALL-scoped attribute writes data on the graph, on nodes and on edges, but never
            // directly under the root element.
            if (attributeScope == scope || (attributeScope == GraphElementScope.ALL && scope != GraphElementScope.GRAPHML)) {
                Object value = attribute.fetchValue(target, item);
                // Items whose value is null get no data element, so readers fall back to the key's
                // default.
                if (value != null) {
                    current = append(element, GraphMLConstants.DATA_TAG);
                    current.setAttribute("key", "d" + i);
                    attribute.serializeValue(target, value);
                }
            }
        }
    }

    private Element append(Element parent, String name) {
        Element child = document.createElementNS(XmlNamespaces.GRAPHML_URI, name);
        parent.appendChild(child);
        return child;
    }
}

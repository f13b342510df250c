package app.graphml.input;

import app.data.DataAcceptor;

import org.w3c.dom.Node;

/**
 * Reads the value of a {@code <data>} element and hands it to its data acceptor, keyed by the
 * graph item the data belongs to.
 */
public abstract class ValueHandler {
    private DataAcceptor dataAcceptor;
    private Node defaultNode;

    /**
     * Reads the value that a {@code <data>} or {@code <default>} element holds.
     */
    protected abstract Object readValue(ParseContext context, Node node) throws ReadException;

    /**
     * Hands a value read for an item to the data acceptor.
     */
    protected void writeValue(ParseContext context, Object provider, Object value) {
        this.getDataAcceptor().set(provider, value);
    }

    /**
     * Reads a node's value and hands it on for the item.
     */
    public void handle(ParseContext context, Node node, Object item) throws ReadException {
        writeValue(context, item, readValue(context, node));
    }

    public DataAcceptor getDataAcceptor() {
        return dataAcceptor;
    }

    public void setDataAcceptor(DataAcceptor dataAcceptor) {
        this.dataAcceptor = dataAcceptor;
    }

    /**
     * Returns the {@code <default>} element read for items that have no data of the key, or null.
     */
    public Node getDefaultNode() {
        return defaultNode;
    }

    public void setDefaultNode(Node defaultNode) {
        this.defaultNode = defaultNode;
    }
}

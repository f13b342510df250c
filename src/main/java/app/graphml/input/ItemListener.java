package app.graphml.input;

/**
 * Listens to the stages of reading a GraphML document. {@link GraphParser} fires open, key, mark
 * (a key definition is done), enter and exit (of a graph), node, gate (a port), jump (an edge),
 * load (a data value handed on), commit and done (the document is read), error and abort (it is
 * not), and finish (either way). Item and pause are not fired by the parser.
 */
public interface ItemListener {
    void onEnter(Item item) throws ReadException;

    void onCommit(Item item) throws ReadException;

    void onNode(Item item) throws ReadException;

    void onOpen(Item item) throws ReadException;

    void onItem(Item item) throws ReadException;

    void onPause(Item item) throws ReadException;

    void onLoad(Item item) throws ReadException;

    void onFinish(Item item) throws ReadException;

    void onMark(Item item) throws ReadException;

    void onGate(Item item) throws ReadException;

    void onJump(Item item) throws ReadException;

    void onKey(Item item) throws ReadException;

    void onDone(Item item) throws ReadException;

    void onError(Item item) throws ReadException;

    void onAbort(Item item) throws ReadException;

    void onExit(Item item) throws ReadException;
}

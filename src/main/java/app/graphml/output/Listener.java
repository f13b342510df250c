package app.graphml.output;

/**
 * Listens to the stages of writing a GraphML document. {@link GraphMLWriter} fires start,
 * key (each key declared), header (all keys declared), enter and leave (the graph), node, item
 * (an edge), done, and error; the other events are not fired by the writer.
 */
public interface Listener {
    void onEnter(Event event) throws GraphException;

    void onCommit(Event event) throws GraphException;

    void onStart(Event event) throws GraphException;

    void onNode(Event event) throws GraphException;

    void onMark(Event event) throws GraphException;

    void onHeader(Event event) throws GraphException;

    void onLoad(Event event) throws GraphException;

    void onDone(Event event) throws GraphException;

    void onError(Event event) throws GraphException;

    void onLeave(Event event) throws GraphException;

    void onPause(Event event) throws GraphException;

    void onKey(Event event) throws GraphException;

    void onItem(Event event) throws GraphException;

    void onGate(Event event) throws GraphException;

    void onJump(Event event) throws GraphException;

    void onOpen(Event event) throws GraphException;
}

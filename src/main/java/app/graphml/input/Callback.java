/*
 * Gives every event of the item listener an empty body, so a subclass overrides only the events it
 * needs and inherits a no-op for the rest. No state is kept, and each default neither reads nor
 * changes the item it is given.
 */
package app.graphml.input;

/**
 * A parse listener that does nothing on any event; subclasses override the events they need.
 */
public abstract class Callback implements ItemListener {
    public void onEnter(Item item) throws ReadException {
    }

    public void onCommit(Item item) throws ReadException {
    }

    public void onNode(Item item) throws ReadException {
    }

    public void onOpen(Item item) throws ReadException {
    }

    public void onItem(Item item) throws ReadException {
    }

    public void onPause(Item item) throws ReadException {
    }

    public void onLoad(Item item) throws ReadException {
    }

    public void onFinish(Item item) throws ReadException {
    }

    public void onMark(Item item) throws ReadException {
    }

    public void onGate(Item item) throws ReadException {
    }

    public void onJump(Item item) throws ReadException {
    }

    public void onKey(Item item) throws ReadException {
    }

    public void onDone(Item item) throws ReadException {
    }

    /**
     * The default records nothing and throws nothing, so a subclass that must react to a failed
     * read has to override it.
     */
    public void onError(Item item) throws ReadException {
    }

    public void onAbort(Item item) throws ReadException {
    }

    public void onExit(Item item) throws ReadException {
    }
}

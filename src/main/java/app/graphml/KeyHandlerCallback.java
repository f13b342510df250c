package app.graphml;

import app.graphml.input.ReadException;
import app.graphml.input.Callback;
import app.graphml.input.Item;
import app.graphml.input.KeyContext;
import app.graphml.input.KeyHandler;

import org.w3c.dom.Element;

/**
 * Key definition listener that runs a key handler for a key definition and
 * then detaches itself from the key context's listeners.
 * 
 */
class KeyHandlerCallback extends Callback {

    /**
     * The handler runs first and the callback detaches afterwards. If handle throws, the callback
     * stays attached and runs again on the next onMark.
     */
    private final KeyHandler handler;
    private final KeyContext context;
    private final Element keyDefinition;
    
    /**
     * Constructor.
     * 
     * @param handler the handler to wrap
     * @param keyCtx the callback's key context
     * @param keyDefinition the DOM node declaring the key
     */
    KeyHandlerCallback(final KeyHandler handler,
                        final KeyContext keyCtx, 
                        final Element keyDefinition) throws ReadException {
        // retain the given handler
        this.handler = handler;
        // Kept so that onMark removes this callback from the same context's listeners that it was
        // added to.
        this.context = keyCtx;
        this.keyDefinition = keyDefinition;
    }
    
    /**
     * Processes the underlying key definition against its key context.
     * 
     * @param item the event source
     */
    public void onMark(final Item item) throws ReadException {
        // process handler
        handler.handle(context, keyDefinition);
        
        // detach, so the handler runs only once
        context.getListeners().removeListener(this);        
    }
}

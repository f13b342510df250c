package app.table;

/**
 * The listener that the active handler of a {@link RouteDispatcher} gets; through it the handler
 * hands control back, so that the next move is offered to all handlers again.
 */
public final class DispatchListener {

    private final RouteDispatcher dispatcher;

    private DispatchListener(RouteDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    /**
     * Called by the active handler when its gesture is over.
     */
    public void release() {
        RouteDispatcher.setActiveHandler(dispatcher, null);
    }

    DispatchListener(RouteDispatcher dispatcher, DispatchListenerAccess access) {
        this(dispatcher);
    }
}

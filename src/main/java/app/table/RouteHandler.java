package app.table;

import java.awt.Cursor;

/**
 * A mouse handler of a {@link RouteDispatcher}.
 */
public interface RouteHandler {

    /**
     * Gives the handler the canvas, dispatcher and view it works in; all null to detach it.
     */
    void attach(Canvas canvas, DispatchTarget target, ViewContext context);

    /**
     * Whether the point lies on something this handler handles.
     */
    boolean contains(double x, double y);

    /**
     * Offers an event; true when the handler takes it.
     */
    boolean handle(MoveEvent event);

    /**
     * The cursor to show while the mouse hovers over this handler, or null.
     */
    Cursor cursor(MoveEvent event);

    /**
     * Gives the active handler the listener through which it hands control back.
     */
    void setListener(DispatchListener listener);

    void activate();

    boolean isActive();

    void deactivate();

    /**
     * Takes a move while the handler is active.
     */
    void move(MoveEvent event);
}

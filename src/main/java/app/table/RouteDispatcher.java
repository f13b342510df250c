package app.table;

import java.awt.Cursor;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

/**
 * Mouse dispatcher over an ordered list of {@link RouteHandler}s. The first
 * handler that accepts a move event becomes the active handler and receives
 * the following moves; while none is active, the dispatcher updates the
 * canvas cursor for the handler under the mouse.
 */
public class RouteDispatcher extends HandlerBase implements DispatchTarget {

    private ViewContext context;
    private Canvas canvas;
    /**
     * Insertion order is priority order. Every scan takes the first handler that matches.
     */
    private final Collection handlers = new ArrayList();
    private final Collection unmodifiableHandlers = Collections.unmodifiableCollection(handlers);
    private RouteHandler activeHandler;
    /**
     * One listener instance is shared by every handler that becomes active.
     */
    private final DispatchListener handlerListener = new DispatchListener(this, null);

    /**
     * Append a handler to the registered collection. No-op on {@code null}.
     */
    public void addHandler(RouteHandler handler) {
        if (handler != null) handlers.add(handler);
    }

    /**
     * Remove a handler from the registered collection. No-op on {@code null}.
     */
    public void removeHandler(RouteHandler handler) {
        if (handler != null) handlers.remove(handler);
    }

    /**
     * @return live read-only view of the registered handler collection.
     */
    public Collection getHandlers() {
        return unmodifiableHandlers;
    }

    public RouteStarter start(ViewContext context, Canvas canvas, double x, double y, StartEvent info) {
        // On refusal, canvas and context are cleared so no earlier start leaves them set.
        if (canStart() == false) {
            this.canvas = null;
            this.context = null;
            return null;
        }
        this.canvas = canvas;
        this.context = context;
        // Only a hit is checked here. The dispatcher returns itself as the starter and keeps
        // canvas and context for later moves.
        RouteHandler handler = findHandler(x, y);
        if (handler != null) {
            return this;
        }
        this.canvas = null;
        this.context = null;
        return null;
    }

    public boolean dispatch(MoveEvent event) {
        boolean flag = ViewContext.enabled;
        double x = event.getX();
        double y = event.getY();
        Iterator handlerIt = handlers.iterator();
        while (handlerIt.hasNext()) {
            RouteHandler handler = (RouteHandler) handlerIt.next();
            // Handlers are attached before hit testing because contains and handle may rely on
            // canvas and context.
            handler.attach(canvas, this, context);
            boolean hit = handler.contains(x, y);
            while (hit && handler.handle(event)) {
                hit = true;
                if (!flag) return hit;
            }
        }
        return false;
    }

    public void clearState() {
        boolean routePhase = ViewContext.enabled;
        Iterator handlerIt;
        if (activeHandler != null) {
            // Deactivate runs only while the handler still reports itself active.
            if (activeHandler.isActive()) activeHandler.deactivate();
            activeHandler = null;
        }
        if (canvas != null) {
            // The cursor is reset before the canvas reference is dropped, because this is the last
            // chance to reach that canvas.
            canvas.setCursor(Cursor.getDefaultCursor());
            canvas = null;
        }
        context = null;
        handlerIt = handlers.iterator();
        // Every handler is detached so none keeps the old canvas or context.
        while (handlerIt.hasNext()) {
            RouteHandler handler = (RouteHandler) handlerIt.next();
            handler.attach(null, null, null);
            if (routePhase) return;
            if (routePhase) break;
        }
        super.clearState();
    }

    /**
     * Forwards the event to the active handler. Without one, the first
     * handler that accepts the event becomes active; otherwise the cursor
     * of the first hovered handler is shown, or the state is cleared when
     * no handler is hovered.
     */
    public void dispatchMove(MoveEvent event) {
        boolean flag = ViewContext.enabled;
        if (activeHandler == null) {
            double x = event.getX();
            double y = event.getY();
            boolean hit = false;
            Cursor cursor = null;
            Iterator handlerIt = handlers.iterator();
            while (true) {
                boolean active;
                updateCursor: {
                    scan: {
                        if (handlerIt.hasNext()) {
                            RouteHandler handler = (RouteHandler) handlerIt.next();
                            handler.attach(canvas, this, context);
                            // handle is offered to each handler in order until one accepts.
                            // Handlers tried before it stay attached.
                            active = handler.handle(event);
                            if (flag) break updateCursor;
                            if (active) {
                                activeHandler = handler;
                                activeHandler.setListener(handlerListener);
                                activeHandler.activate();
                                // The accepting event is also delivered as the first move.
                                activeHandler.move(event);
                                if (!flag) break scan;
                            }
                            if (!handler.contains(x, y)) continue;
                            hit = true;
                            // The first hovered handler's cursor wins. Later hovered handlers only
                            // set hit.
                            if (cursor != null) continue;
                            cursor = handler.cursor(event);
                            if (!flag) continue;
                        }
                    }
                    if (activeHandler != null) return;
                    active = hit;
                }
                if (active && canvas != null) {
                    if (cursor != null) {
                        canvas.setCursor(cursor);
                        if (!flag) return;
                    }
                    canvas.setCursor(Cursor.getDefaultCursor());
                    if (!flag) return;
                }
                // Reached when no handler is hovered or there is no canvas. The full clear also
                // resets the cursor.
                clearState();
                if (flag) break;
                return;
            }
        }
        // While a handler is active, every move goes straight to it with no hit test.
        activeHandler.move(event);
    }

    private RouteHandler findHandler(double x, double y) {
        boolean flag = ViewContext.enabled;
        if (handlers.isEmpty() == false) {
            Iterator handlerIt = handlers.iterator();
            while (handlerIt.hasNext()) {
                RouteHandler handler = (RouteHandler) handlerIt.next();
                handler.attach(canvas, this, context);
                RouteHandler found = handler;
                while (found.contains(x, y)) {
                    found = handler;
                    if (!flag) return found;
                }
            }
        }
        return null;
    }

    /**
     * Sets the dispatcher's active handler and returns it.
     */
    static RouteHandler setActiveHandler(RouteDispatcher dispatcher, RouteHandler handler) {
        dispatcher.activeHandler = handler;
        return handler;
    }
}

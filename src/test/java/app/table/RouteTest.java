/*
 * Tests RouteProfiles, named maps of handlers keyed by class that are activated onto a
 * RouteEditor, and RouteDispatcher, which picks among RouteHandlers by hit test and hands them
 * mouse events. A shared log collects attach, refresh and handler calls, so each test asserts
 * their order as one string. Handler is a square of side 10 at a chosen x offset that records its
 * canvas and listener and logs each call, and CursorCanvas keeps the last cursor set on it.
 * Dispatcher tests call start before moves and, in the last test, release and clearState after.
 */
package app.table;

import static org.junit.Assert.*;

import b.d.iN;
import b.d.jm;
import b.d.lv;
import java.awt.Cursor;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Test;

/**
 * Routing profiles (RouteProfiles) and mouse dispatch (RouteDispatcher).
 */
public class RouteTest {

    private final List log = new ArrayList();

    /**
     * An editor whose refresh only logs, so the test can count refreshes.
     */
    private RouteEditor recordingEditor() {
        return new RouteEditor() {
            protected void refresh() {
                log.add("refresh");
            }
        };
    }

    @Test
    public void activateMakesTheProfileTheEditorsStateOnce() {
        RouteProfiles profiles = RouteEditor.getProfiles();
        final RouteEditor editor = recordingEditor();
        // A new editor starts on the default profile, and each defaultHandlers call returns a new
        // map that can be changed freely.
        assertSame(profiles.getDefaultProfile(), RouteEditor.getState(editor));
        Map parts = profiles.defaultHandlers();
        assertNotSame(parts, profiles.defaultHandlers());
        // Logs whether attach was called with this test's editor.
        lv nodes = new lv() {
            public void attach(RouteEditor target) {
                log.add(target == editor ? "attach" : "attach elsewhere");
            }
        };
        parts.put(lv.class, nodes);
        profiles.addProfile("active", parts);
        try {
            // A profile built from the default handlers resolves jm.class to a
            // DefaultPathCalculator; an unknown profile gives null.
            assertTrue(profiles.lookup("active", jm.class) instanceof DefaultPathCalculator);
            assertNull(profiles.lookup("unknown", jm.class));
            // The second activate with the same profile adds nothing: attach and refresh run once,
            // and the editor's state then holds the added part.
            profiles.activate(editor, "active");
            profiles.activate(editor, "active");
            assertEquals("[attach, refresh]", log.toString());
            assertSame(nodes, RouteEditor.getState(editor).nodes);
        } finally {
            // Removal in finally keeps the shared profiles free of this name for other tests.
            profiles.removeProfile("active");
        }
        assertFalse(profiles.getProfileNames().contains("active"));
        try {
            profiles.activate(editor, "active");
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void addProfileRefusesAMapWithoutEitherHandler() {
        RouteProfiles profiles = RouteEditor.getProfiles();
        Map parts = profiles.defaultHandlers();
        // Dropping either required entry from a default map makes addProfile throw with a fixed
        // message and leaves the name unregistered.
        parts.remove(jm.class);
        assertRefused(profiles, parts, "Need PathCalculator instance!");
        parts = profiles.defaultHandlers();
        parts.remove(iN.class);
        assertRefused(profiles, parts, "Need BendHandler instance!");
    }

    private void assertRefused(RouteProfiles profiles, Map parts, String message) {
        try {
            profiles.addProfile("refused", parts);
            fail();
        } catch (IllegalArgumentException expected) {
            assertEquals(message, expected.getMessage());
        }
        assertFalse(profiles.getProfileNames().contains("refused"));
    }

    /** A handler over a square, logging what the dispatcher calls. */
    private class Handler implements RouteHandler {
        /**
         * Covers x from left to left + 10 and y from 0 to 10; handle logs every call but accepts
         * only when accepts is set and the event lies inside.
         */
        final String name;
        final double left;
        final boolean accepts;
        final Cursor cursor;
        Canvas canvas;
        DispatchListener listener;
        boolean active;

        Handler(String name, double left, boolean accepts, Cursor cursor) {
            this.name = name;
            this.left = left;
            this.accepts = accepts;
            this.cursor = cursor;
        }

        public void attach(Canvas canvas, DispatchTarget target, ViewContext context) {
            // Only the canvas is kept, so tests can tell whether the dispatcher attached this
            // handler.
            this.canvas = canvas;
        }

        public boolean contains(double x, double y) {
            return x >= left && x < left + 10 && y >= 0 && y < 10;
        }

        public boolean handle(MoveEvent event) {
            log.add(name + " handle");
            return accepts && contains(event.getX(), event.getY());
        }

        public Cursor cursor(MoveEvent event) {
            return cursor;
        }

        public void setListener(DispatchListener listener) {
            // The dispatcher sets this listener; a test calls release on it to hand control back.
            this.listener = listener;
        }

        public void activate() {
            active = true;
            log.add(name + " activate");
        }

        public boolean isActive() {
            return active;
        }

        public void deactivate() {
            active = false;
            log.add(name + " deactivate");
        }

        public void move(MoveEvent event) {
            log.add(name + " move");
        }
    }

    private static MoveEvent at(final double x, final double y) {
        return new MoveEvent() {
            public double getX() {
                return x;
            }

            public double getY() {
                return y;
            }
        };
    }

    /** The canvas keeps the last cursor set on it. */
    private static class CursorCanvas implements Canvas {
        Cursor cursor;

        public void setCursor(Cursor cursor) {
            this.cursor = cursor;
        }
    }

    @Test
    public void startReturnsTheDispatcherOnlyOverAHandlerWhenAllowed() {
        RouteDispatcher dispatcher = new RouteDispatcher();
        Handler handler = new Handler("a", 0, false, null);
        dispatcher.addHandler(handler);
        // A null handler is ignored.
        dispatcher.addHandler(null);
        assertEquals(1, dispatcher.getHandlers().size());
        CursorCanvas canvas = new CursorCanvas();
        // (5, 5) lies in handler a's square, so start returns the dispatcher; (50, 5) lies in
        // none, so start returns null.
        assertSame(dispatcher, dispatcher.start(new ViewContext(), canvas, 5, 5, null));
        assertNull(dispatcher.start(new ViewContext(), canvas, 50, 5, null));
        // The refused start forgot the canvas: the next dispatch attaches none.
        dispatcher.dispatch(at(5, 5));
        assertNull(handler.canvas);
        // A subclass whose canStart returns false blocks start even over a handler.
        RouteDispatcher refusing = new RouteDispatcher() {
            public boolean canStart() {
                return false;
            }
        };
        refusing.addHandler(handler);
        assertNull(refusing.start(new ViewContext(), canvas, 5, 5, null));
        dispatcher.removeHandler(handler);
        assertTrue(dispatcher.getHandlers().isEmpty());
    }

    @Test
    public void dispatchOffersTheEventToTheHandlersUnderIt() {
        RouteDispatcher dispatcher = new RouteDispatcher();
        // a covers x 0 to 10 and b 20 to 30, so (25, 5) reaches b alone; dispatch returns true
        // because b accepts, and false at (50, 5) where no handler lies.
        dispatcher.addHandler(new Handler("a", 0, true, null));
        dispatcher.addHandler(new Handler("b", 20, true, null));
        assertTrue(dispatcher.dispatch(at(25, 5)));
        assertEquals("[b handle]", log.toString());
        assertFalse(dispatcher.dispatch(at(50, 5)));
    }

    @Test
    public void movesShowTheHoveredCursorOrClear() {
        RouteDispatcher dispatcher = new RouteDispatcher();
        Cursor hand = Cursor.getPredefinedCursor(Cursor.HAND_CURSOR);
        // first and second overlap at (5, 5) and the first added supplies the cursor; over plain,
        // whose cursor is null, and over no handler, the canvas gets the default cursor, even
        // after being set to null.
        Handler first = new Handler("a", 0, false, hand);
        Handler second = new Handler("b", 0, false, Cursor.getPredefinedCursor(Cursor.MOVE_CURSOR));
        Handler plain = new Handler("c", 20, false, null);
        dispatcher.addHandler(first);
        dispatcher.addHandler(second);
        dispatcher.addHandler(plain);
        CursorCanvas canvas = new CursorCanvas();
        dispatcher.start(new ViewContext(), canvas, 5, 5, null);
        dispatcher.dispatchMove(at(5, 5));
        assertSame(hand, canvas.cursor);
        dispatcher.dispatchMove(at(25, 5));
        assertSame(Cursor.getDefaultCursor(), canvas.cursor);
        canvas.cursor = null;
        dispatcher.dispatchMove(at(50, 5));
        assertSame(Cursor.getDefaultCursor(), canvas.cursor);
        // Moves never attach a handler's canvas.
        assertNull(first.canvas);
    }

    @Test
    public void theAcceptingHandlerTakesEveryMoveUntilItHandsControlBack() {
        RouteDispatcher dispatcher = new RouteDispatcher();
        // other lies at x 20 to 30 and refuses; taker covers (5, 5) and accepts.
        Handler other = new Handler("a", 20, false, null);
        Handler taker = new Handler("b", 0, true, null);
        dispatcher.addHandler(other);
        dispatcher.addHandler(taker);
        CursorCanvas canvas = new CursorCanvas();
        dispatcher.start(new ViewContext(), canvas, 5, 5, null);
        // The first move is offered to both handlers in order, a included though the point is
        // outside it; b accepts, is activated and gets the move. The second move, outside b, still
        // goes only to b.
        dispatcher.dispatchMove(at(5, 5));
        dispatcher.dispatchMove(at(25, 5));
        assertEquals("[a handle, b handle, b activate, b move, b move]", log.toString());
        // After release the next move is offered to both handlers again and b is activated anew;
        // clearState then deactivates it, restores the default cursor and leaves no canvas
        // attached.
        taker.listener.release();
        log.clear();
        dispatcher.dispatchMove(at(5, 5));
        dispatcher.clearState();
        assertEquals("[a handle, b handle, b activate, b move, b deactivate]", log.toString());
        assertSame(Cursor.getDefaultCursor(), canvas.cursor);
        assertNull(taker.canvas);
        assertNull(other.canvas);
    }
}

package app.table;

import static org.junit.Assert.*;

import app.graph.Graph;
import app.graph.RoutingNode;
import b.base.QueueListener;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import javax.swing.Action;
import org.junit.Test;

/**
 * The small view-side parts: effects, actions, painting, events, toolbox, sweep entries and the
 * value stack.
 */
public class ViewTest {

    private final List log = new ArrayList();

    /** A target that keeps its colour, enabled state and handler. */
    private class Target implements EditTarget {
        Color color = Color.RED;
        boolean enabled = true;
        EditHandler handler = handlerNamed("first");

        public Color getColor() {
            return color;
        }

        public void setColor(Color color) {
            this.color = color;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public EditHandler getHandler() {
            return handler;
        }

        public Object getState() {
            return "s";
        }
    }

    /**
     * Logs its name and the state it is applied with.
     */
    private EditHandler handlerNamed(final String name) {
        return new EditHandler() {
            public void apply(Object state) {
                log.add(name + " " + state);
            }
        };
    }

    @Test
    public void fadeHidesTheColourAndRestoresTheCapturedOne() {
        Target target = new Target();
        // The fade captures the red colour when built.
        FadeAction fade = new FadeAction(new Theme(), target);
        target.enabled = false;
        // apply sets the colour to red with alpha 0 and enables the target though it was disabled;
        // restore brings back the captured red, not the blue set in between.
        fade.apply();
        assertEquals(new Color(255, 0, 0, 0), target.color);
        assertTrue(target.enabled);
        target.color = Color.BLUE;
        fade.restore();
        assertEquals(Color.RED, target.color);
    }

    @Test
    public void snapshotDisablesAndRestoresThroughTheCapturedHandler() {
        Target target = new Target();
        // The snapshot captures the handler when built, so the one set later is never used.
        SnapshotState snapshot = new SnapshotState(target);
        target.handler = handlerNamed("later");
        // apply disables the target and restore enables it; the one logged call comes from the
        // captured first handler with the target's state s.
        snapshot.apply();
        assertFalse(target.enabled);
        snapshot.restore();
        assertTrue(target.enabled);
        assertEquals("[first s]", log.toString());
    }

    @Test
    public void zoomMovesTheCentreLinearlyTowardsTheScaledStart() {
        ViewContext view = new ViewContext();
        view.setCenter(100, 50);
        ZoomAnimation zoom = new ZoomAnimation(view, new b.geom.Extent() {
            public double getX() {
                return 2;
            }

            public double getY() {
                return 3;
            }
        }, null, 1000, null);
        // With centre (100, 50) and extent (2, 3) the scaled start is (200, 150); a quarter of the
        // way gives 100 + 0.25 × 100 = 125 and 50 + 0.25 × 100 = 75.
        zoom.interpolate(0.25);
        assertEquals(125, view.getCenterX(), 1e-9);
        assertEquals(75, view.getCenterY(), 1e-9);
    }

    @Test
    public void namedActionExecutesWhatItsHostResolves() {
        NamedAction action = new NamedAction(new ActionHost() {
            public Object resolve(ActionEvent event) {
                return event.getActionCommand() + " target";
            }

            public void execute(Object target) {
                log.add(target);
            }
        }, "delete");
        // The command string becomes the action's name.
        assertEquals("delete", action.getValue(Action.NAME));
        // actionPerformed hands the event to resolve and passes what it returns to execute.
        action.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "delete"));
        assertEquals("[delete target]", log.toString());
    }

    @Test
    public void renderDelegateForwardsBothPaintCalls() {
        final Target target = new Target();
        final ViewContext view = new ViewContext();
        final Graphics2D graphics = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).createGraphics();
        CellPainter painter = new RenderDelegate(new Renderer() {
            public void paint(Graphics2D g, int mode, EditTarget t) {
                log.add("target " + mode + " " + (t == target) + " " + (g == graphics));
            }

            public void paint(Graphics2D g, int mode, ViewContext context) {
                log.add("view " + mode + " " + (context == view) + " " + (g == graphics));
            }
        }, null);
        // Each paint overload reaches the matching Renderer method with the same graphics, mode
        // and argument.
        painter.paint(graphics, 1, target);
        painter.paint(graphics, 2, view);
        assertEquals("[target 1 true true, view 2 true true]", log.toString());
    }

    @Test
    public void eventRunnableFiresOnTheThreadThatRunsIt() throws InterruptedException {
        Thread thread = new Thread(new EventRunnable(new EventSource() {
            public void fire() {
                log.add(Thread.currentThread());
            }
        }));
        // join makes the log complete before the check; the logged thread is the new one, not the
        // test thread.
        thread.start();
        thread.join();
        assertEquals(1, log.size());
        assertSame(thread, log.get(0));
    }

    @Test
    public void toolboxStartsWithRulerThenToolHandlerForItsEditor() {
        Object editor = new Object();
        Toolbox toolbox = new Toolbox(editor);
        // A new toolbox holds the ruler handler then a tool handler bound to the editor;
        // initialize reports true and adds two more items.
        assertEquals(2, toolbox.items.size());
        assertTrue(toolbox.items.get(0) instanceof RulerHandler);
        assertSame(editor, ((ToolHandler) toolbox.items.get(1)).editor);
        assertTrue(new Initializer(toolbox, null).initialize());
        assertEquals(4, toolbox.items.size());
    }

    @Test
    public void sweepEntriesOrderByCoordinateAlone() {
        Graph graph = new Graph();
        RoutingNode first = graph.createNode();
        RoutingNode second = graph.createNode();
        SweepEntry low = new SweepEntry(1.5, second, null);
        SweepEntry high = new SweepEntry(2.5, first, null);
        assertTrue(low.compareTo(high) < 0);
        assertTrue(high.compareTo(low) > 0);
        // Entries with equal coordinates compare equal whatever their nodes.
        assertEquals(0, low.compareTo(new SweepEntry(1.5, first, null)));
        assertEquals("SweepEntry{coordinate=1.5, node=n1}", low.toString());
    }

    /**
     * A listener that logs its name on start and end.
     */
    private QueueListener listener(final String name) {
        return new QueueListener() {
            public void start() {
                log.add(name + " start");
            }

            public void end() {
                log.add(name + " end");
            }
        };
    }

    @Test
    public void valueStackKeepsItsLimitAndNotifiesFromBothEnds() {
        ValueStack stack = new ValueStack();
        // The default limit is 40.
        assertEquals(40, stack.getLimit());
        // With limit 3, five additions keep c, d and e, so a and b are dropped and remove(dropped)
        // reports false; removing c leaves d and e.
        stack.setLimit(3);
        QueueListener dropped = listener("a");
        stack.addListener(dropped);
        stack.addListener(listener("b"));
        QueueListener removed = listener("c");
        stack.addListener(removed);
        QueueListener oldest = listener("d");
        stack.addListener(oldest);
        stack.addListener(listener("e"));
        assertTrue(stack.isFull());
        assertFalse(stack.remove(dropped));
        assertTrue(stack.remove(removed));
        // fireEnd notifies e, the newest, and takes it off; next returns d from the oldest end,
        // leaving the stack empty, so the following fire pair logs nothing.
        stack.fireEnd();
        assertSame(oldest, stack.next());
        assertTrue(stack.isEmpty());
        stack.fireStart();
        stack.fireEnd();
        assertEquals("[e end]", log.toString());
        // A listener added afterwards is notified by fireStart.
        stack.addListener(listener("f"));
        stack.fireStart();
        assertEquals("[e end, f start]", log.toString());
    }
}

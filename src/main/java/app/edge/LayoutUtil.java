package app.edge;

import app.layout.EdgeLayout;

/**
 * Helpers for the layouts of a layout graph.
 */
public final class LayoutUtil {
    private LayoutUtil() {
    }

    /**
     * Turns the points of an edge layout (as {@link app.layout.LayoutGraph#getLayout(Object)}
     * returns it) around, so that they run from the other end.
     */
    public static void reversePoints(Object layout) {
        ((EdgeLayout) layout).path().reverse();
    }
}

package app.layout;

import app.graph.NodeCursor;

import java.awt.geom.Rectangle2D;

/**
 * Bounds of parts of a layout.
 */
public final class LayoutBounds {
    private LayoutBounds() {
    }

    /**
     * Returns the smallest rectangle that holds the boxes of the nodes, or an empty one at the
     * origin when there are no nodes.
     */
    public static Rectangle2D of(LayoutGraph graph, NodeCursor nodes) {
        Rectangle2D.Double bounds = null;
        for (nodes.reset(); nodes.ok(); nodes.next()) {
            Box box = graph.boundsOf(nodes.node());
            Rectangle2D.Double rectangle = new Rectangle2D.Double(box.minX(), box.minY(), box.width(), box.height());
            if (bounds == null) {
                bounds = rectangle;
            } else {
                bounds.add(rectangle);
            }
        }
        return bounds == null ? new Rectangle2D.Double() : bounds;
    }
}

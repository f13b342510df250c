package app.table;

import java.awt.font.FontRenderContext;

/**
 * Paints a {@link GraphNode} and tests points against it.
 */
public interface NodePainter {

    /**
     * Paints one node using the font render context the caller supplies.
     */
    void paint(GraphNode node, FontRenderContext frc);

    /**
     * Return {@code true} when the point ({@code x}, {@code y}) hits {@code node}.
     */
    boolean hitTest(GraphNode node, double x, double y);
}

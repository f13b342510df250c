package app.table;

import java.awt.Graphics2D;

/**
 * Does the painting that a {@link RenderDelegate} forwards.
 */
interface Renderer {

    void paint(Graphics2D g2d, int mode, EditTarget target);

    void paint(Graphics2D g2d, int mode, ViewContext context);
}

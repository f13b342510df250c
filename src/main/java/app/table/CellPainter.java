package app.table;

import java.awt.Graphics2D;

/**
 * Paints an edit target or a whole view in a mode.
 */
interface CellPainter {

    void paint(Graphics2D g2d, int mode, EditTarget target);

    void paint(Graphics2D g2d, int mode, ViewContext context);
}

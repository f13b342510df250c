/*
 * Adapts a renderer to the cell-painter interface: both paint overloads pass their graphics, mode
 * and edit target or view context unchanged to the owning renderer, so the painting logic lives
 * there.
 */
package app.table;

import java.awt.Graphics2D;

/**
 * {@link CellPainter} that forwards both paint calls to its {@link Renderer}.
 */
final class RenderDelegate implements CellPainter {

    private final Renderer owner;

    private RenderDelegate(Renderer owner) {
        this.owner = owner;
    }

    public void paint(Graphics2D g2d, int mode, EditTarget target) {
        owner.paint(g2d, mode, target);
    }

    public void paint(Graphics2D g2d, int mode, ViewContext context) {
        owner.paint(g2d, mode, context);
    }

    RenderDelegate(Renderer owner, RenderDelegateAccess access) {
        this(owner);
    }
}

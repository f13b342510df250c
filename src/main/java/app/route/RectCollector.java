package app.route;

import java.awt.geom.Rectangle2D;
import java.util.List;

class RectCollector extends RectSweep {
    private final Router h;
    private final List rectangles;

    RectCollector(Router h, List r) {
        super(h);
        this.h = h;
        this.rectangles = r;
    }

    /**
     * Each free segment is appended as a rectangle. The caller's list is never cleared here.
     */
    protected void emit(double x, double y, double w, double h) {
        rectangles.add(new Rectangle2D.Double(x, y, w, h));
    }
}

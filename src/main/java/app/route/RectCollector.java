/*
 * Collects each free rectangle found by the inherited sweep into the caller's list, in the order
 * the sweep reports them.
 */
package app.route;

import java.awt.geom.Rectangle2D;
import java.util.List;

class RectCollector extends RectSweep {
    private final Router router;
    private final List rectangles;

    RectCollector(Router router, List rectangles) {
        super(router);
        this.router = router;
        this.rectangles = rectangles;
    }

    /**
     * Coordinates arrive already transposed for the sweep direction, with too-thin segments
     * skipped.
     */
    protected void emit(double x, double y, double w, double h) {
        rectangles.add(new Rectangle2D.Double(x, y, w, h));
    }
}

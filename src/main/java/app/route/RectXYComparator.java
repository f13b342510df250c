package app.route;

import java.awt.geom.Rectangle2D;
import java.util.Comparator;

/**
 A class used to support the sorting of rectangles by (x,y).
 */

class RectXYComparator implements Comparator {

    private final Layout owner;

    /**
     The constructor.
     @param lay the layout.
     */

    RectXYComparator(Layout lay) {
        this.owner = lay;
    }

    /**
     @return the comparison of the x values, or of the y values if the
     x values are equal.
     */

    public int compare(Object obj1, Object obj2) {
        // Both arguments must be Rectangle2D.Double, or the cast throws ClassCastException.
        Rectangle2D.Double c1 = (Rectangle2D.Double)obj1;
        Rectangle2D.Double c2 = (Rectangle2D.Double)obj2;
        // Rectangles sort by x first and then by y.
        int ret = app.util.Ints.compare(c1.x, c2.x);
        if (ret == 0) {
            ret = app.util.Ints.compare(c1.y, c2.y);
        }
        return ret;
    }
}

package app.edge.bundling;

import java.util.HashMap;

/**
 * A rectangle of the partition of the plane that the path search routes through, with
 * properties under keys ({@link CellProperties}).
 */
class Cell {
    final double minX;
    final double minY;
    final double width;
    final double height;
    private final HashMap properties = new HashMap();

    Cell(double minX, double minY, double width, double height) {
        this.minX = minX;
        this.minY = minY;
        this.width = width;
        this.height = height;
    }

    /**
     * Returns the property held under a key, or null.
     */
    Object getProperty(Object key) {
        return this.properties.get(key);
    }

    void setProperty(Object key, Object value) {
        this.properties.put(key, value);
    }
}

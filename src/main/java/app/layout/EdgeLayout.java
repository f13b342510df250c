package app.layout;

import app.graph.Points;

/**
 * The path of an edge: its points ({@link app.geom.Point}) from the source end through the bends
 * to the target end.
 */
public class EdgeLayout {
    private final Points path = new Points();

    /**
     * Returns the live list of the path's points.
     */
    public Points path() {
        return path;
    }
}

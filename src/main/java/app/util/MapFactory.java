package app.util;

import app.graph.EdgeMap;

/**
 * Creates the maps that routing code keeps per edge.
 */
public final class MapFactory {
    private MapFactory() {
    }

    /**
     * Returns a new, empty edge map.
     */
    public static EdgeMap createEdgeMap() {
        return new EdgeMap();
    }
}

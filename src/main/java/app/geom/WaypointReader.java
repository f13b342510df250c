package app.geom;

import app.graph.ItemList;
import app.graph.ListCursor;

/**
 * Walks a list of {@link Waypoint}s.
 */
public class WaypointReader extends ListCursor {
    public WaypointReader(ItemList waypoints) {
        super(waypoints);
    }
}

/*
 * Checks Endpoint, which keeps separate per-end state selected by a boolean argument. It also
 * covers the waypoint list: replacing the first or last waypoint, reading a list through a
 * WaypointReader, and setting one directly.
 */
package app.route;

import app.geom.Waypoint;
import app.geom.WaypointReader;
import app.graph.ListCursor;
import app.graph.Points;
import app.layout.LayoutGraph;
import org.junit.Test;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class EndpointTest {
    /**
     * Resets the cursor before walking, so a cursor can be printed more than once. It joins each
     * element's text, such as (1.0, 1.0) for a waypoint.
     */
    private static String text(ListCursor cursor) {
        StringBuffer text = new StringBuffer();
        for (cursor.reset(); cursor.ok(); cursor.next()) {
            text.append(cursor.current());
        }
        return text.toString();
    }

    @Test
    public void eachEndKeepsItsOwnState() {
        LayoutGraph graph = new LayoutGraph();
        Endpoint endpoint = new Endpoint(graph.createEdge(graph.createNode(), graph.createNode()));
        Points point = new Points();
        endpoint.setFlag(true, true);
        endpoint.setSet(false, Collections.EMPTY_SET);
        endpoint.setEnabled(false, true);
        endpoint.setPoint(true, point);
        endpoint.setPinned(true, false);
        assertTrue(endpoint.getFlag(true));
        assertFalse(endpoint.getFlag(false));
        assertSame(Collections.EMPTY_SET, endpoint.getSet(false));
        assertNull(endpoint.getSet(true));
        assertTrue(endpoint.isEnabled(false));
        assertFalse(endpoint.isEnabled(true));
        assertSame(point, endpoint.getPoint(true));
        assertNull(endpoint.getPoint(false));
        assertTrue(endpoint.isPinned(false));
        assertFalse(endpoint.isPinned(true));
    }

    @Test
    public void waypointsAreAddedReplacedAtTheEndsAndReadAfresh() {
        // The edge may be null here. addWaypointAt on an endpoint with no waypoints does nothing,
        // so the list stays null.
        Endpoint endpoint = new Endpoint(null);
        endpoint.addWaypointAt(true, new Waypoint(9, 9));
        assertNull(endpoint.getWaypoints());

        endpoint.addWaypoint(new Waypoint(1, 1));
        endpoint.addWaypoint(new Waypoint(2, 2));
        // addWaypointAt replaces the waypoint at the chosen end instead of inserting: (1,1),(2,2)
        // becomes (0,0),(3,3).
        endpoint.addWaypointAt(true, new Waypoint(0, 0));
        endpoint.addWaypointAt(false, new Waypoint(3, 3));
        assertEquals("(0.0, 0.0)(3.0, 3.0)", text(endpoint.getWaypoints()));

        Points read = new Points();
        read.add(new Waypoint(5, 5));
        // Reading replaces the whole list, dropping the two waypoints held before.
        endpoint.readWaypoints(new WaypointReader(read));
        assertEquals("(5.0, 5.0)", text(endpoint.getWaypoints()));

        Endpoint fresh = new Endpoint(null);
        fresh.readWaypoints(new WaypointReader(read));
        assertEquals("(5.0, 5.0)", text(fresh.getWaypoints()));

        // Setting an empty Points gives an empty list, not null.
        fresh.setWaypoints(new Points());
        assertEquals("", text(fresh.getWaypoints()));
    }
}

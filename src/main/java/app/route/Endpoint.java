package app.route;

import app.geom.Waypoint;
import app.geom.WaypointReader;
import app.graph.Arc;
import app.graph.ListCursor;
import app.graph.Points;
import app.graph.RoutingNode;

import java.util.Collection;

/**
 The endpoints portion of an edge.
 */

class Endpoint  {

    /** Flags for the from and to ends. */
    private boolean fromFlag;
    private boolean toFlag;

    /** Collections for the from and to ends. */
    private Collection fromSet;
    private Collection toSet;

    /** Enabled states for the from and to ends. */
    private boolean fromEnabled;
    private boolean toEnabled;

    /** Points for the from and to ends. */
    private Points fromPoint;
    private Points toPoint;

    /** The arc. */
    private Arc endpoint;

    /** Arc anchor. */
    private RoutingNode anchor;

    /** The waypoints. */
    private Points waypoints;

    /** Pinned states for the from and to ends. */
    private boolean pinnedFrom = false;
    private boolean pinnedTo = false;

    /** Is the endpoint reversed */
    private boolean reversed;
    int index;

    /**
     Creates an endpoint for an arc.
     @param arc the arc.
     */

    public Endpoint(Arc arc) {
        endpoint = arc;
    }

    /**
     * Gets the arc
     * @return the arc.
     */

    public Arc getEndpoint() {
        return endpoint;
    }

    /**
     * Get the pinned state
     * @param fromLayer from out to in layer?
     * @return pinned state (true/false)
     */
    public boolean isPinned(boolean fromLayer) {
        // Pinning is kept separately for each end. fromLayer picks the from end.
        if (fromLayer) {
            return pinnedFrom;
        }
        return pinnedTo;
    }

    /**
     * Sets pinned state
     */
    public void setPinned(boolean pinned, boolean fromLayer) {
        if (fromLayer) {
            pinnedFrom = pinned;
        } else
            pinnedTo = pinned;
    }

    public boolean getFlag(boolean from) {
        return (from ? fromFlag : toFlag);
    }

    public Collection getSet(boolean from) {
        return (from ? fromSet : toSet);
    }

    public boolean isEnabled(boolean from) {
        return (from ? fromEnabled : toEnabled);
    }

    public Points getPoint(boolean from) {
        return (from ? fromPoint : toPoint);
    }

    public RoutingNode getAnchor() {
        return anchor;
    }

    public ListCursor getWaypoints() {
        // Returns null until a waypoint has been added or a list has been set.
        if (waypoints != null) {
            return waypoints.cursor();
        } else
            return null;
    }

    public boolean isReversed() {
        return reversed;
    }

    public void setSet(boolean from, Collection c) {
        if (from) {
            fromSet = c;
        } else
            toSet = c;
    }

    public void setFlag(boolean from, boolean v) {
        if (from) {
            fromFlag = v;
        } else
            toFlag = v;
    }

    public void setEnabled(boolean from, boolean v) {
        if (from) {
            fromEnabled = v;
        } else
            toEnabled = v;
    }

    public void setPoint(boolean from, Points points) {
        if (from) {
            fromPoint = points;
        } else
            toPoint = points;
    }

    public void setAnchor(RoutingNode anchor) {
        this.anchor = anchor;
    }

    public void setReversed(boolean reversed) {
        this.reversed = reversed;
    }

    public void addWaypoint(Waypoint w) {
        if (waypoints == null) {
            waypoints = new Points();
        }
        waypoints.add(w);
    }

    public void addWaypointAt(boolean start, Waypoint w) {
        // Only the first or last existing waypoint is replaced. With no waypoints nothing happens,
        // and the list never grows here.
        if (waypoints == null) {
            return;
        }
        (start ? waypoints.firstCell() : waypoints.lastCell()).set(w);
    }

    public void setWaypoints(Points points) {
        waypoints = points;
    }

    public void readWaypoints(WaypointReader reader) {
        if (waypoints == null) {
            waypoints = new Points();
            if (Flags.guard != 0) {
                waypoints.clear();
            }
        } else {
            // Reading replaces the waypoints rather than appending to them.
            waypoints.clear();
        }
        for (reader.reset(); reader.ok(); reader.next()) {
            waypoints.add((Waypoint) reader.current());
        }
    }
}

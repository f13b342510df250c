/*
 * Holds an edge's route state as sides fixed at construction plus two flags that change later. The
 * kind always reads 0, and the source node, value, count and tag always read null. The two setters
 * write separate flags, so setEnabled never changes what isEnabled or isBlocked return.
 */
package app.routing.sort;

import app.routing.Clearance;
import app.graph.Arc;
import app.graph.RoutingNode;
import java.util.Collection;

/**
 * A route view that holds its sides itself, as a split hands it out. setEnabled sets the active
 * state; setForward sets the flag that isEnabled reads.
 */
class MutableView implements RouteView {
    private final Arc edge;
    private final Slot slot;
    private final Clearance left;
    private final Collection children;
    private final Clearance right;
    private final Collection range;
    /**
     * False until setEnabled(true); isActive returns it.
     */
    private boolean active;
    /**
     * False until setForward(true); both isEnabled and isBlocked return it.
     */
    private boolean forward;


    /**
     * The collections are stored as passed, not copied, so later changes to them show through
     * getChildren and getRange.
     */
    MutableView(Arc edge , Slot slot , Clearance left , Collection children , Clearance right , Collection range) {
        this.edge = edge;
        this.slot = slot;
        this.left = left;
        this.children = children;
        this.right = right;
        this.range = range;
    }


    public byte getKind() {
        return 0;
    }


    public RoutingNode getSourceNode() {
        return null;
    }


    public Arc getEdge() {
        return edge;
    }


    public Clearance getLeft() {
        return left;
    }


    public Clearance getRight() {
        return right;
    }


    public Collection getRange() {
        return range;
    }


    public Collection getChildren() {
        return children;
    }


    public Object getValue() {
        return null;
    }


    public Object getCount() {
        return null;
    }


    public Object getTag() {
        return null;
    }


    public boolean isActive() {
        return active;
    }


    public void setEnabled(boolean enabled) {
        active = enabled;
    }


    /**
     * Mirrors the enabled flag, as the base span does.
     */
    public boolean isBlocked() {
        // Blocking therefore follows setForward, not setEnabled: a view enabled through setEnabled
        // but never set forward stays unblocked.
        return isEnabled();
    }


    public Slot getSlot() {
        return slot;
    }


    public void setForward(boolean forward) {
        this.forward = forward;
    }


    public boolean isEnabled() {
        return forward;
    }
}

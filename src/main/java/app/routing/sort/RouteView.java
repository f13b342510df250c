package app.routing.sort;

import app.routing.Clearance;
import app.graph.Arc;
import app.graph.RoutingNode;
import java.util.Collection;

/**
 * The routing state of an edge as the layer ordering sees it: a clearance, a collection and a
 * value on each side, with the left side holding the children and the value and the right side
 * the range and the count.
 */
interface RouteView {

    byte getKind();

    RoutingNode getSourceNode();

    Arc getEdge();

    Clearance getLeft();

    Clearance getRight();

    Collection getRange();

    Collection getChildren();

    Object getValue();

    Object getCount();

    Object getTag();

    boolean isActive();

    /**
     * Whether the view keeps other edges from passing.
     */
    boolean isBlocked();

    Slot getSlot();

    /**
     * Sets the flag that {@link #isEnabled()} reads.
     */
    void setForward(boolean forward);

    boolean isEnabled();
}

/*
 * Wraps a route view, substituting a given arc for its edge and reporting a fixed kind. Every
 * other query, and setForward, passes straight through to the wrapped view.
 */
package app.routing.sort;

import app.routing.Clearance;
import app.graph.Arc;
import app.graph.RoutingNode;
import java.util.Collection;

class ForwardingView implements RouteView {

    /**
     * This arc is returned by getEdge in place of the wrapped view's edge. Both fields are
     * package-visible and not final, so code in the package can reassign them after construction.
     */
    Arc edge;
    RouteView view;

    ForwardingView(Arc edge , RouteView view) {
        this.edge = edge;
        this.view = view;
    }

    /**
     * Constant kind 7, where the PairwiseSpan spans report 0; nothing is read from the wrapped
     * view.
     */
    public byte getKind() {
        return 7;
    }


    public RoutingNode getSourceNode() {
        return view.getSourceNode();
    }


    public Arc getEdge() {
        return edge;
    }

    public Clearance getLeft() {
        return view.getLeft();
    }


    public Clearance getRight() {
        return view.getRight();
    }


    public Collection getRange() {
        return view.getRange();
    }


    public Collection getChildren() {
        return view.getChildren();
    }


    public Object getValue() {
        return view.getValue();
    }


    public Object getCount() {
        return view.getCount();
    }


    public Object getTag() {
        return view.getTag();
    }


    public boolean isActive() {
        return view.isActive();
    }


    public boolean isBlocked() {
        return view.isBlocked();
    }


    public Slot getSlot() {
        return view.getSlot();
    }


    public void setForward(boolean dir) {
        view.setForward(dir);
    }


    public boolean isEnabled() {
        return view.isEnabled();
    }
}

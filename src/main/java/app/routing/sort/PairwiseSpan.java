/*
 * Base span over a route view. It keeps an arc and the view and delegates slot, active state,
 * enabled state and setForward to the view. Every side query (clearances, collections, tag, value,
 * count, source node) returns null, and kind is 0. Subclasses override the side getters to expose
 * one side of the view, sometimes swapped. split builds a MutableView carrying a new clearance.
 */
package app.routing.sort;

import app.routing.Clearance;
import app.graph.Arc;
import app.graph.RoutingNode;
import java.util.Collection;

class PairwiseSpan implements RouteSource {
    final Arc edge;
    final RouteView view;
    
    
    PairwiseSpan(Arc edge , RouteView view) {
        this.edge = edge;
        this.view = view;
    }
    
    
    public Slot getSlot() {
        return view.getSlot();
    }
    
    
    public Arc getEdge() {
        return edge;
    }
    
    
    public RoutingNode getSourceNode() {
        return null;
    }
    
    
    public Object getTag() {
        return null;
    }
    
    
    public Clearance getLeft() {
        return null;
    }
    
    
    public Collection getChildren() {
        return null;
    }
    
    
    public Object getValue() {
        return null;
    }
    
    
    public Clearance getRight() {
        return null;
    }
    
    
    public Collection getRange() {
        return null;
    }
    
    
    public Object getCount() {
        return null;
    }
    
    
    public byte getKind() {
        return 0;
    }
    
    
    public boolean isActive() {
        return view.isActive();
    }
    
    
    /**
     * Here the blocked state is just the view's enabled flag; the side subclasses check a
     * clearance first.
     */
    public boolean isBlocked() {
        return isEnabled();
    }
    
    
    /**
     * Always throws here. The locked subclasses override this because their constructors call it.
     */
    public void setEnabled(boolean enabled) {
        throw new UnsupportedOperationException();
    }
    
    
    /**
     * The given clearance goes on the side chosen by left, and the other clearance is null. When
     * active, the right pair comes first and the result is enabled. For example, split(true, c) on
     * an active span builds (edge, slot, null, range, c, children). Range and children are null
     * unless a subclass supplies them. Forward is copied from the view's enabled flag.
     */
    public RouteView split(boolean left , Clearance clearance) {
        MutableView pw;
        if (isActive()) {
            Arc arc = getEdge();
            Slot slot = getSlot();
            Clearance alt = left ? null : clearance;
            pw = new MutableView(arc , slot , alt , getRange() , (left ? clearance : null) , getChildren());
            pw.setEnabled(true);
        } else {
            Arc arc = getEdge();
            Slot slot = getSlot();
            Clearance alt = left ? clearance : null;
            pw = new MutableView(arc , slot , alt , getChildren() , left ? null : clearance , getRange());
        }
        pw.setForward(isEnabled());
        return pw;
    }
    
    
    public void setForward(boolean forward) {
        view.setForward(forward);
    }
    
    
    public boolean isEnabled() {
        return view.isEnabled();
    }
}

/*
 * Reversed-left span that carries its own locked flag. The flag is seeded from the view's active
 * state at construction, changed through setEnabled, and reported by isActive. While the span is
 * locked and the view is inactive, the view's left clearance and children appear on the right side
 * (getRight, getRange) and the left side is null. Otherwise the left side mirrors the view and the
 * right side is null. split turns these sides into a MutableView.
 */
package app.routing.sort;

import app.routing.Clearance;
import app.graph.Arc;
import java.util.Collection;

class LockedReversedLeftSpan extends ReversedLeftSpan {
    private final Arc anchorEdge;
    private boolean locked;


    LockedReversedLeftSpan(Arc edge , RouteView view) {
        super(edge , view);
        anchorEdge = edge;
        // This runs after super has set view. This class overrides setEnabled, so the call sets
        // the flag instead of reaching PairwiseSpan's throwing version.
        setEnabled(view.isActive());
    }


    public Arc getEdge() {
        return anchorEdge;
    }


    public boolean isActive() {
        return locked;
    }


    public void setEnabled(boolean enabled) {
        locked = enabled;
    }


    public Clearance getLeft() {
        if (locked && !view.isActive()) return null;
        else return view.getLeft();
    }


    public Clearance getRight() {
        if (locked && !view.isActive()) return view.getLeft();
        else return null;
    }


    public Collection getChildren() {
        if (locked && !view.isActive()) return null;
        else return view.getChildren();
    }


    public Collection getRange() {
        if (locked && !view.isActive()) return view.getChildren();
        else return null;
    }


    /**
     * The given clearance replaces the side chosen by left, and the other side keeps its current
     * value. When active, the right pair comes first and the result is enabled; otherwise the left
     * pair comes first. Forward is copied from the view's enabled flag.
     */
    public RouteView split(boolean left , Clearance clearance) {
        final Clearance cleft = left ? clearance : getLeft();
        final Clearance cright = left ? getRight() : clearance;
        MutableView pw;
        if (isActive()) {
            pw = new MutableView(getEdge() , getSlot() , cright , getRange() , cleft , getChildren());
            pw.setEnabled(true);
        } else {
            pw = new MutableView(getEdge() , getSlot() , cleft , getChildren() , cright , getRange());
        }
        pw.setForward(isEnabled());
        return pw;
    }
}

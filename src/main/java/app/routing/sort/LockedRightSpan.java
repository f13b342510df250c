/*
 * Right span that carries its own locked flag. The flag is seeded from the view's active state,
 * changed through setEnabled, and reported by isActive. While the span is locked and the view is
 * inactive, the view's right clearance and range appear as the left clearance and children, and
 * the right side is null. Otherwise the right side mirrors the view and the left side is null.
 */
package app.routing.sort;

import app.routing.Clearance;
import app.graph.Arc;
import java.util.Collection;

class LockedRightSpan extends RightSpan {
    private final Arc anchorEdge;
    private boolean locked;


    LockedRightSpan(Arc edge , RouteView view) {
        super(edge , view);
        anchorEdge = edge;
        // This call needs view, which super has already set. It reaches this class's setEnabled,
        // not the throwing one in PairwiseSpan.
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


    public Clearance getRight() {

        if (locked && !view.isActive()) return null;
        else return view.getRight();
    }


    public Clearance getLeft() {

        if (locked && !view.isActive()) return view.getRight();
        else return null;
    }


    public Collection getRange() {

        if (locked && !view.isActive()) return null;
        else return view.getRange();
    }


    public Collection getChildren() {

        if (locked && !view.isActive()) return view.getRange();
        else return null;
    }


    /**
     * split(true, c) keeps getRight() and puts c on the left, and split(false, c) does the
     * opposite. When active, the MutableView takes (right, range, left, children) and is enabled;
     * otherwise it takes (left, children, right, range).
     */
    public RouteView split(boolean left , Clearance clearance) {
        Clearance cleft = left ? clearance : getLeft();
        Clearance cright = left ? getRight() : clearance;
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

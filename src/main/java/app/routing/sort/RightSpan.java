/*
 * Span that passes the view's right clearance, range, tag and count through unchanged on its right
 * side. Its left side stays null from PairwiseSpan, and its active state follows the view.
 */
package app.routing.sort;

import app.routing.Clearance;
import app.graph.Arc;
import java.util.Collection;

class RightSpan extends PairwiseSpan {


    RightSpan(Arc edge , RouteView view) {
        super(edge , view);
    }


    public Clearance getRight() {
        return view.getRight();
    }


    public Collection getRange() {
        return view.getRange();
    }


    public Object getTag() {
        return view.getTag();
    }


    public Object getCount() {
        return view.getCount();
    }


    /**
     * A tight right clearance blocks and a loose one does not; otherwise the view's enabled flag
     * decides.
     */
    public boolean isBlocked() {
        Clearance c = view.getRight();
        if (c != null) {
            if (c.isTight()) return true;
            if (c.isLoose()) return false;
        }
        return isEnabled();
    }
}

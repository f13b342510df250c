/*
 * Span that passes the view's left clearance, children, tag and value through unchanged on its own
 * left side. Its right side stays null from PairwiseSpan, and its active state follows the view.
 */
package app.routing.sort;

import app.routing.Clearance;
import app.graph.Arc;
import java.util.Collection;

class ReversedLeftSpan extends PairwiseSpan {


    ReversedLeftSpan(Arc edge , RouteView view) {
        super(edge , view);
    }


    public Clearance getLeft() {
        return view.getLeft();
    }


    public Collection getChildren() {
        return view.getChildren();
    }


    public Object getTag() {
        return view.getTag();
    }


    public Object getValue() {
        return view.getValue();
    }


    /**
     * A tight left clearance blocks and a loose one does not. A missing clearance, or one that is
     * neither, defers to the view's enabled flag.
     */
    public boolean isBlocked() {
        Clearance c = view.getLeft();
        if (c != null) {
            if (c.isTight()) return true;
            if (c.isLoose()) return false;
        }
        return isEnabled();
    }

}

/*
 * Span that shows the wrapped view's left side as its own right. getRight, getRange and getCount
 * read the view's left clearance, children and value. isActive is the opposite of the view's
 * active state. The left-side getters stay null from PairwiseSpan.
 */
package app.routing.sort;

import app.routing.Clearance;
import app.graph.Arc;
import java.util.Collection;

class LeftSpan extends PairwiseSpan {


    // invert the span
    LeftSpan(Arc edge , RouteView view) {
        super(edge , view);
    }


    public Clearance getRight() {
        return view.getLeft();
    }


    public Collection getRange() {
        return view.getChildren();
    }


    public Object getTag() {
        return view.getTag();
    }


    public Object getCount() {
        return view.getValue();
    }


    public boolean isActive() {
        return !super.isActive();
    }


    /**
     * A tight left clearance means blocked and a loose one means not blocked. With no clearance,
     * or one that is neither tight nor loose, the view's enabled flag decides.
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

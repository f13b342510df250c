/*
 * Span that moves the view's right side to its own left. getLeft, getChildren and getValue read
 * the view's right clearance, range and count, and isActive is the opposite of the view's state.
 */
package app.routing.sort;

import app.routing.Clearance;
import app.graph.Arc;
import java.util.Collection;

class ReversedSpan extends PairwiseSpan {

    // invert the span
    ReversedSpan(Arc edge , RouteView view) {
        super(edge , view);
    }


    public Clearance getLeft() {
        return view.getRight();
    }


    public Collection getChildren() {
        return view.getRange();
    }


    public Object getTag() {
        return view.getTag();
    }


    public Object getValue() {
        return view.getCount();
    }


    public boolean isActive() {
        return !super.isActive();
    }


    /**
     * The result comes from the view's right clearance: tight blocks and loose does not. A missing
     * clearance, or one that is neither, defers to the view's enabled flag.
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

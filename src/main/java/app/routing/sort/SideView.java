/*
 * Presents one arc's sides and delays from a chosen orientation. When reversed, the left and right
 * clearances from the arc's timing view are swapped, source and target switch between head and
 * tail, and each delay getter and setter switches to the opposite DelayModel call. The clearances
 * are read once at construction, and the timing view is not consulted afterwards.
 */
package app.routing.sort;

import app.routing.Clearance;
import app.routing.DelayModel;
import app.graph.Arc;
import app.graph.RoutingNode;
import app.math.Delay;

class SideView {
    private DelayModel delays;
    private Arc edge;
    private boolean reversed;
    private Clearance leftView;
    private Clearance rightView;


    private SideView(Arc edge , DelayModel delays , TimingData timing , boolean reversed) {
        this.edge = edge;
        this.delays = delays;
        RouteView view = timing.of(edge);
        if (reversed) {
            leftView = view.getRight();
            rightView = view.getLeft();
        } else {
            leftView = view.getLeft();
            rightView = view.getRight();
        }
        this.reversed = reversed;
    }


    /**
     * Unreversed gives the head as source and the tail as target; reversed gives the tail, then
     * the head.
     */
    public RoutingNode getSource() {
        if (reversed) return edge.tail();
        else return edge.head();
    }


    public RoutingNode getTarget() {
        if (reversed) return edge.head();
        else return edge.tail();
    }


    public Clearance leftMargin() {
        return leftView;
    }


    public Clearance rightMargin() {
        return rightView;
    }


    public Arc getEdge() {
        return edge;
    }


    /**
     * Uses equals, so a distinct arc object that equals the stored one also matches.
     */
    public boolean isEdge(Arc edge) {
        return this.edge.equals(edge);
    }


    /**
     * Unreversed reads backwardDelay and reversed reads forwardDelay, the opposite pairing to
     * getLeftDelay.
     */
    public Delay getDelay() {
        if (reversed) {
            return delays.forwardDelay(edge);
        } else {
            return delays.backwardDelay(edge);
        }
    }


    /**
     * Unreversed writes through setRight and reversed through setLeft; setLeftDelay uses the
     * opposite pairing.
     */
    public void setDelay(Delay delay) {
        if (!reversed) {
            delays.setRight(edge , delay);
        } else {
            delays.setLeft(edge , delay);
        }
    }


    /**
     * Unreversed reads rightDelay and reversed reads leftDelay; getRightDelay uses the opposite
     * pairing.
     */
    public Delay getRightDelayValue() {
        if (!reversed) return delays.rightDelay(edge);
        else return delays.leftDelay(edge);
    }


    /**
     * Unreversed writes setSecond and reversed writes setFirst; setRightDelay uses the opposite
     * pairing.
     */
    public void setRightDelayValue(Delay delay) {
        if (!reversed) delays.setSecond(edge , delay);
        else delays.setFirst(edge , delay);
    }


    public void setRightDelay(Delay delay) {
        if (reversed) {
            delays.setSecond(edge , delay);
        } else {
            delays.setFirst(edge , delay);
        }
    }


    public Delay getLeftDelay() {
        if (!reversed) {
            return delays.forwardDelay(edge);
        } else {
            return delays.backwardDelay(edge);
        }
    }


    public void setLeftDelay(Delay delay) {
        if (reversed) {
            delays.setRight(edge , delay);
        } else {
            delays.setLeft(edge , delay);
        }
    }


    public Delay getRightDelay() {
        if (reversed) {
            return delays.rightDelay(edge);
        } else {
            return delays.leftDelay(edge);
        }
    }


    /**
     * Package entry point that forwards to the private constructor; the marker argument is not
     * read.
     */
    SideView(Arc edge , DelayModel delays , TimingData timing , boolean reversed , EmptyHolder marker) {
        this(edge , delays , timing , reversed);
    }

}

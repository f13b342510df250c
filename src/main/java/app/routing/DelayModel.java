package app.routing;

import app.graph.Arc;
import app.graph.RoutingNode;
import app.math.Delay;

import java.util.HashMap;
import java.util.Map;

/**
 * The delays of the edges and the positions of the nodes in a layer ordering. Each edge has four
 * delay slots: left and right (written by setLeft and setRight, read by forwardDelay and
 * backwardDelay) and first and second (written by setFirst and setSecond, read by leftDelay and
 * rightDelay). An unset slot reads as null.
 */
public class DelayModel {
    private static final int LEFT = 0;
    private static final int RIGHT = 1;
    private static final int FIRST = 2;
    private static final int SECOND = 3;

    private final Map delays = new HashMap();
    private final Map places = new HashMap();

    public Delay forwardDelay(Arc edge) {
        return slotsOf(edge)[LEFT];
    }

    public Delay backwardDelay(Arc edge) {
        return slotsOf(edge)[RIGHT];
    }

    public Delay leftDelay(Arc edge) {
        return slotsOf(edge)[FIRST];
    }

    public Delay rightDelay(Arc edge) {
        return slotsOf(edge)[SECOND];
    }

    public void setLeft(Arc edge, Delay delay) {
        slotsOf(edge)[LEFT] = delay;
    }

    public void setRight(Arc edge, Delay delay) {
        slotsOf(edge)[RIGHT] = delay;
    }

    public void setFirst(Arc edge, Delay delay) {
        slotsOf(edge)[FIRST] = delay;
    }

    public void setSecond(Arc edge, Delay delay) {
        slotsOf(edge)[SECOND] = delay;
    }

    /**
     * Places a node: its left end and its width along the layer.
     */
    public void place(RoutingNode node, double position, double width) {
        places.put(node, new double[] {position, width});
    }

    /**
     * Returns the left end of a placed node.
     */
    public double position(RoutingNode node) {
        return ((double[]) places.get(node))[0];
    }

    public double width(RoutingNode node) {
        return ((double[]) places.get(node))[1];
    }

    private Delay[] slotsOf(Arc edge) {
        Delay[] slots = (Delay[]) delays.get(edge);
        if (slots == null) {
            slots = new Delay[4];
            delays.put(edge, slots);
        }
        return slots;
    }
}

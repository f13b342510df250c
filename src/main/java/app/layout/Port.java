package app.layout;

/**
 * Where an edge may attach to its node: the sides the port is open on (a mask of 1 = top,
 * 2 = bottom, 4 = right, 8 = left) and whether it is fixed. The layout graph holds for each
 * edge a collection of ports under {@link #PORT_FROM} for its source end and {@link #PORT_TO}
 * for its target end.
 */
public class Port {
    public static final Object PORT_FROM = "app.layout.Port.PORT_FROM";
    public static final Object PORT_TO = "app.layout.Port.PORT_TO";

    private final int sides;
    private final boolean fixed;

    public Port(int sides, boolean fixed) {
        this.sides = sides;
        this.fixed = fixed;
    }

    /**
     * Returns whether the port is open on a side (or on any side of a mask).
     */
    public boolean hasSide(int side) {
        return (sides & side) != 0;
    }

    public boolean isFixed() {
        return fixed;
    }
}

package app.routing;

/**
 * The free space a node keeps on its left and on its right.
 */
public class Margin {
    public final double leftSpace;
    public final double rightSpace;

    public Margin(double leftSpace, double rightSpace) {
        this.leftSpace = leftSpace;
        this.rightSpace = rightSpace;
    }
}

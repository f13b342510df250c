/*
 * Holds the rectangle a node occupies as its upper left corner plus width and height; setFrame
 * replaces all four values at once. LayoutGraph creates one zero box at the origin for each new
 * node and derives centers from these values.
 */
package app.layout;

/**
 * The box a node takes up: its upper left corner and its size.
 */
public class Box {
    private double minX;
    private double minY;
    private double width;
    private double height;

    public Box(double minX, double minY, double width, double height) {
        setFrame(minX, minY, width, height);
    }

    /**
     * Sizes are stored unchecked, so a negative width or height is kept as given.
     */
    public void setFrame(double minX, double minY, double width, double height) {
        this.minX = minX;
        this.minY = minY;
        this.width = width;
        this.height = height;
    }

    public double minX() {
        return minX;
    }

    public double minY() {
        return minY;
    }

    public double width() {
        return width;
    }

    public double height() {
        return height;
    }
}

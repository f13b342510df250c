package app.table;

/**
 * The view that handlers and animations work in; it knows the point at its centre.
 */
public class ViewContext {

    /** A leftover flag of the code's earlier build; nothing sets it. */
    static boolean enabled;

    private double centerX;
    private double centerY;

    public double getCenterX() {
        return centerX;
    }

    public double getCenterY() {
        return centerY;
    }

    /**
     * Moves the view so that the given point is at its centre.
     */
    public void setCenter(double x, double y) {
        this.centerX = x;
        this.centerY = y;
    }
}

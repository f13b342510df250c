package app.math;

/**
 * A delay at an edge end: its slope (negative after the node, else before it) and its amount.
 */
public class Delay {
    private final double slope;
    private final double amount;

    public Delay(double slope, double amount) {
        this.slope = slope;
        this.amount = amount;
    }

    public double slope() {
        return slope;
    }

    public double amount() {
        return amount;
    }
}

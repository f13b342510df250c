package app.routing;

/**
 * The free space beside an edge against the space it needs there: tight when there is less,
 * loose when there is more, neither when the two are equal.
 */
public class Clearance {
    private final double space;
    private final double needed;

    public Clearance(double space, double needed) {
        this.space = space;
        this.needed = needed;
    }

    public boolean isTight() {
        return space < needed;
    }

    public boolean isLoose() {
        return space > needed;
    }
}

package app.routing.sort;

/**
 * The spacing a node asks for next to its neighbours.
 */
class Bound {
    private final double limit;


    Bound(double limit) {
        this.limit = limit;
    }


    double limit() {
        return limit;
    }
}

package app.edge.bundling;

/**
 * The costs the path search adds for unwanted choices.
 */
class Penalties {
    private final double bundlePenalty;

    Penalties(double bundlePenalty) {
        this.bundlePenalty = bundlePenalty;
    }

    /**
     * Returns the cost of an entry outside the current bundle's cells.
     */
    double getBundlePenalty() {
        return this.bundlePenalty;
    }
}

package app.edge.bundling;

/**
 * How an edge is laid out: the room it keeps from other edges at its source and at its target end.
 */
class EdgeDescriptor {
    private final double sourceSpacing;
    private final double targetSpacing;

    EdgeDescriptor(double sourceSpacing, double targetSpacing) {
        this.sourceSpacing = sourceSpacing;
        this.targetSpacing = targetSpacing;
    }

    double getSourceSpacing() {
        return this.sourceSpacing;
    }

    double getTargetSpacing() {
        return this.targetSpacing;
    }
}

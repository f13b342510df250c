package app.table;

/**
 * Sweep entry pairing a coordinate with a routing node. Entries are
 * ordered by coordinate only.
 */
final class SweepEntry implements Comparable {

    final double coordinate;

    final app.graph.RoutingNode node;

    private SweepEntry(double coordinate, app.graph.RoutingNode node) {
        this.coordinate = coordinate;
        this.node = node;
    }

    /**
     * Order by ascending {@link #coordinate}.
     */
    public int compareTo(Object other) {
        // The node is ignored, so entries with equal coordinates compare as 0. A sorted set would
        // keep only one of them.
        return app.util.Ints.compare(coordinate, ((SweepEntry) other).coordinate);
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("SweepEntry{coordinate=").append(coordinate);
        sb.append(", node=").append(node);
        sb.append('}');
        return sb.toString();
    }

    SweepEntry(double coordinate, app.graph.RoutingNode node, SweepEntryAccess access) {
        this(coordinate, node);
    }
}

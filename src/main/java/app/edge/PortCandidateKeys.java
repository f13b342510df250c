package app.edge;

/**
 * Keys of the edge data providers that offer port candidates: per edge, a {@link java.util.List}
 * of {@link app.geom.Point} offsets from the node's center, the first one preferred.
 */
public final class PortCandidateKeys {
    public static final Object SOURCE_CANDIDATES_KEY = "app.edge.PortCandidateKeys.SOURCE_CANDIDATES";
    public static final Object TARGET_CANDIDATES_KEY = "app.edge.PortCandidateKeys.TARGET_CANDIDATES";

    private PortCandidateKeys() {
    }
}

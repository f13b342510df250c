/*
 * Enumerates the graph element kinds a GraphML key can apply to, as fixed instances that each pair
 * a label with an int mask. Every instance registers itself by label in a static map as it is
 * built, and fromString looks labels up only there, so no instances exist beyond the six built
 * during class initialization. compareTo compares the masks through Ints.compare.
 */
package app.graphml;

import app.table.Decryptor;
import app.util.Ints;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public final class GraphElementScope implements Comparable {
    private static final long seed = Decryptor.create(1349541974631645570L, 211193878620348309L, null).mix(242460382883642L);
    /**
     * Declared before the static block so the map exists when the constructors call put; otherwise
     * building the constants would throw NullPointerException.
     */
    private static final Map registry = new HashMap();
    public static final GraphElementScope ALL;
    public static final GraphElementScope NODE;
    public static final GraphElementScope EDGE;
    public static final GraphElementScope GRAPH;
    public static final GraphElementScope PORT;
    public static final GraphElementScope GRAPHML;
    private final String label;
    private final int mask;

    private GraphElementScope(String label, int mask) {
        this.mask = mask;
        this.label = label;
        registry.put(label, this);
    }

    public String toString() {
        return label;
    }

    /**
     * Returns the HashMap's live values view, which iterates in no guaranteed order.
     */
    public static Collection values() {
        return registry.values();
    }

    public String getLabel() {
        return label;
    }

    public int compareTo(Object other) {
        // An argument that is not a GraphElementScope throws ClassCastException.
        GraphElementScope otherEnum = (GraphElementScope) other;
        return Ints.compare(this.mask, otherEnum.mask);
    }

    /**
     * Lookup is exact and case-sensitive: "NODE" finds NODE, while "node" throws
     * IllegalArgumentException.
     */
    public static GraphElementScope fromString(String label) {
        long key = seed ^ 0xb5e1acc3c7aL;
        if (label == null) {
            throw new NullPointerException("String value must not be null");
        } else if (registry.containsKey(label)) {
            return (GraphElementScope) registry.get(label);
        } else {
            throw new IllegalArgumentException("Unknown String value " + label + " for enumeration");
        }
    }

    static {
        long key = seed ^ 0x6a1759e45d1dL;
        // The mask of ALL, 0x1f (31), is the OR of the five single-bit masks 1, 2, 4, 8 and 16
        // used below.
        ALL = new GraphElementScope("ALL", 0x1f);
        NODE = new GraphElementScope("NODE", 2);
        EDGE = new GraphElementScope("EDGE", 4);
        GRAPH = new GraphElementScope("GRAPH", 8);
        PORT = new GraphElementScope("PORT", 0x10);
        GRAPHML = new GraphElementScope("GRAPHML", 1);
    }
}

/*
 * Fixed set of GraphML value types built as typed constants, each pairing a label with an int
 * code. The constants register themselves by label in a static map during class initialization,
 * and fromString resolves labels only through that map. compareTo compares the codes through
 * Ints.compare.
 */
package app.graphml;

import app.table.Decryptor;
import app.util.Ints;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public final class ValueType implements Comparable {
    private static final long seed = Decryptor.create(-7657422309479165528L, 2220318385624344700L, null).mix(150647643974611L);
    /**
     * Declared ahead of the static block so the map is initialized before the constructors put
     * into it; the reverse order would throw NullPointerException during class loading.
     */
    private static final Map registry = new HashMap();
    public static final ValueType INT;
    public static final ValueType LONG;
    public static final ValueType FLOAT;
    public static final ValueType DOUBLE;
    public static final ValueType STRING;
    public static final ValueType BOOLEAN;
    public static final ValueType COMPLEX;
    private final String label;
    private final int mask;

    private ValueType(String label, int mask) {
        this.mask = mask;
        this.label = label;
        registry.put(label, this);
    }

    public String toString() {
        return label;
    }

    /**
     * A live view of the registry values, in no guaranteed order.
     */
    public static Collection values() {
        return registry.values();
    }

    public String getLabel() {
        return label;
    }

    public int compareTo(Object other) {
        // Any argument that is not a ValueType throws ClassCastException.
        ValueType otherEnum = (ValueType) other;
        return Ints.compare(this.mask, otherEnum.mask);
    }

    /**
     * Matching is exact: "INT" returns INT, "int" or "Integer" throws IllegalArgumentException,
     * and null throws NullPointerException.
     */
    public static ValueType fromString(String label) {
        long key = seed ^ 0x1d15f622963fL;
        if (label == null) {
            throw new NullPointerException("String value must not be null");
        } else if (registry.containsKey(label)) {
            return (ValueType) registry.get(label);
        } else {
            throw new IllegalArgumentException("Unknown String value " + label + " for enumeration");
        }
    }

    static {
        long key = seed ^ 0xd9e401c432bL;
        // Codes run from 1 to 6 in declaration order, and COMPLEX gets 0.
        INT = new ValueType("INT", 1);
        LONG = new ValueType("LONG", 2);
        FLOAT = new ValueType("FLOAT", 3);
        DOUBLE = new ValueType("DOUBLE", 4);
        STRING = new ValueType("STRING", 5);
        BOOLEAN = new ValueType("BOOLEAN", 6);
        COMPLEX = new ValueType("COMPLEX", 0);
    }
}

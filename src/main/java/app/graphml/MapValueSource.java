package app.graphml;

import app.table.Decryptor;

import java.util.HashMap;
import java.util.Map;

/**
 * Simple implementation of the {@link ValueSource} interface backed by a map.
 */
public final class MapValueSource implements ValueSource {

    static {
        {
            // The seed is computed once, when the class is initialized, from the constants passed
            // here, and it never changes afterwards.
            long k = Decryptor.create(
                    -8506128624856379221L,
                    4210743190831632184L, null).derive(143991469508854L);
            seed = k;
        }
    }
    /**
     * Assigned only in the static initializer above, so every instance sees the same value.
     */
    private static final long seed;

    /**
     * Keys are Class objects. A map passed to the constructor is kept as given, not copied, so
     * entries added to it elsewhere skip the type check in put.
     */
    private final Map instances;
    
    /**
     * Creates a new value source backed by a hash map.
     */
    public MapValueSource() {
        // HashMap accepts null values, so a type bound to null still counts as registered.
        this(new HashMap());
    }

    /**
     * Creates a new value source backed by the given map.
     */
    public MapValueSource(final Map instances) {
        long f = seed ^ 0x1dc5420da822L;
        // Rejected here so that get, put and isRegistered never hit a null map later.
        if(instances == null) {
            throw new IllegalArgumentException("map must not be null");
        }  
        this.instances = instances;
    }

    /**
     * Binds a value to a type. The value must be <code>null</code> or an
     * instance of the type.
     */
    public void put(final Class type, final Object value) {
        final long k = seed ^ 0x216ea0ce3b2dL;
        final boolean flag = GraphMLBinder.flag;

        // A null value is accepted and replaces any earlier binding, so isRegistered then returns
        // true while get returns null.
        if (value == null || type.isInstance(value)) {
            instances.put(type, value);
            if (!flag) {
                return;
            }
        }
        throw new IllegalArgumentException("Value not of type!");
    }
    
    /* (non-Javadoc)
     * @see app.graphml.ValueSource#get(java.lang.Class)
     */
    public Object get(final Class key) {
        // Returns null both for an unbound type and for one bound to null; isRegistered tells the
        // two apart.
        return instances.get(key);
    }

    /**
     * Tells whether a value has been bound to the given type.
     */
    public boolean isRegistered(final Class type) {
        return instances.containsKey(type);
    }
    
    /**
     * Removes the binding of the given type.
     */
    public void unregister(final Class value) {
        instances.remove(value);
    }
}

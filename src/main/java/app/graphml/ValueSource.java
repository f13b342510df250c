package app.graphml;

/**
 * Abstract definition of mappings from types to value instances.
 * 
 */
public interface ValueSource {
    
    /**
     * Returns the value bound to a type. Returns <code>null</code> if
     * no value has been bound for the given key. A value instance can be
     * bound to multiple types.
     * 
     * @param type the type to lookup an instance for
     * 
     * @return the resolved value or <code>null</code> if no value was bound
     *         to the given type 
     */
    Object get(final Class type);

}

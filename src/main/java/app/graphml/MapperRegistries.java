package app.graphml;

import app.graph.IntMap;

import java.util.HashMap;
import java.util.Map;

/**
 * A binder's mapper registries, one for each tag: reading registers the maps it fills there,
 * writing looks them up (RegistryMapper).
 */
public class MapperRegistries {
    private final Map registries = new HashMap();

    /**
     * Returns the registry of a tag, or null when nothing was registered for it.
     */
    public IntMap get(Object tag) {
        return (IntMap) registries.get(tag);
    }

    /**
     * Returns the registry of a tag, created when missing.
     */
    MapperRegistry registry(Object tag) {
        MapperRegistry registry = (MapperRegistry) registries.get(tag);
        if (registry == null) {
            registry = new MapperRegistry();
            registries.put(tag, registry);
        }
        return registry;
    }
}

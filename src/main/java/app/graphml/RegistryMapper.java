package app.graphml;

import app.graph.IntMap;
import app.graphml.output.WriteContext;

/**
 * Creator of per-value-store attribute maps.
 */
class RegistryMapper implements MapperFactory {

    private final GraphMLBinder binder;
    private final Object registryTag;

    RegistryMapper(final GraphMLBinder binder, final Object registry) {
        this.binder = binder;
        this.registryTag = registry;
    }
    
    /**
     * Returns whatever the registries hold under the tag; QueryRule attaches nothing when this is
     * null.
     */
    public IntMap create(final WriteContext ctx) {
        // look up the mapper registered under the tag
        return ctx.getResources().getRegistries().get(registryTag);
    }
}

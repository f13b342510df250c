package app.graphml;

/**
 * One tag of a binder's mapper registries: where the maps that an input rule fills are
 * registered.
 */
class MapperHolder {
    private final MapperRegistries registries;
    private final Object tag;

    MapperHolder(MapperRegistries registries, Object tag) {
        this.registries = registries;
        this.tag = tag;
    }

    /**
     * Returns the registry of the holder's tag, created when missing.
     */
    static MapperRegistry getRegistry(MapperHolder holder) {
        return holder.registries.registry(holder.tag);
    }
}

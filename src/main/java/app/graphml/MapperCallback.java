package app.graphml;

import app.data.DataAcceptor;
import app.graphml.input.Callback;
import app.graphml.input.Item;

/**
 * Bind node listener that registers a mapper instance with the holder's
 * registry.
 * 
 */
class MapperCallback extends Callback {
    
    private final DataAcceptor mapper;
    private final MapperHolder holder;
    
    MapperCallback(final MapperHolder holder, 
                        final DataAcceptor mapper) {
        this.holder = holder;
        this.mapper = mapper;
    }
    
    /**
     * The mapper is registered on commit, not on entry. Nothing guards against repeats, so each
     * commit registers it again.
     */
    public void onCommit(final Item item) {
        // register the mapper
        MapperHolder.getRegistry(holder).register(mapper);
    }
}

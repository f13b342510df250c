/*
 * Returns the IntMap passed to the constructor on each create call; the context is not read, and a
 * null map comes back as null.
 */
package app.graphml;

import app.graph.IntMap;
import app.graphml.output.WriteContext;

class DataProviderFactoryAlt implements MapperFactory {
    private final IntMap dataProvider;
    private final GraphMLBinder binder;

    public IntMap create(WriteContext context) {
        return this.dataProvider;
    }

    DataProviderFactoryAlt(GraphMLBinder binder, IntMap dataProvider) {
        this.binder = binder;
        this.dataProvider = dataProvider;
    }
}

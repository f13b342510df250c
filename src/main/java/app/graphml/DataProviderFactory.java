/*
 * Mapper factory whose create returns the IntMap given at construction for every write context, so
 * all writes share that one map instance.
 */
package app.graphml;

import app.graph.IntMap;
import app.graphml.output.WriteContext;

class DataProviderFactory implements MapperFactory {
    private final IntMap dataProvider;
    private final GraphMLBinder binder;

    public IntMap create(WriteContext context) {
        return dataProvider;
    }

    DataProviderFactory(GraphMLBinder binder, IntMap dataProvider) {
        this.binder = binder;
        this.dataProvider = dataProvider;
    }
}

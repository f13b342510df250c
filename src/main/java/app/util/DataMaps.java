package app.util;

import app.data.DataAcceptor;
import app.graph.EdgeMap;

import java.util.Map;

/**
 * Creates the data acceptors that GraphML input fills.
 */
public final class DataMaps {
    private DataMaps() {
    }

    /**
     * Returns a data acceptor that writes into the given map; it also reads as a data provider.
     */
    public static DataAcceptor createDataAcceptor(Map map) {
        return new EdgeMap(map);
    }
}

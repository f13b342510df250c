package app.graphml;

import app.data.GraphModel;
import app.graphml.input.GraphParser;
import app.graphml.input.ParseEnvironment;
import app.graphml.input.ReadException;

/**
 * Implementations parse their held source into the target graph model.
 */
interface GraphWriter {
    void write(GraphModel target, GraphParser writer, ParseEnvironment context) throws ReadException;
}

/*
 * Contract for loading some input into a target graph using the given parser and parse
 * environment.
 */
package app.graphml;

import app.graph.Graph;
import app.graphml.input.GraphParser;
import app.graphml.input.ParseEnvironment;
import app.graphml.input.ReadException;

interface GraphWriter {
    void write(Graph target, GraphParser writer, ParseEnvironment context) throws ReadException;
}

/*
 * Reads a graph from the input stream given at construction: write forwards that stream, the
 * target graph and the environment to the parser's parseStream. The stream is neither opened nor
 * closed here.
 */
package app.graphml;

import app.graph.Graph;
import app.graphml.input.GraphParser;
import app.graphml.input.ParseEnvironment;
import app.graphml.input.ReadException;

import java.io.InputStream;

class StreamGraphWriter implements GraphWriter {
    private final InputStream stream;
    private final GraphMLBinder binder;

    public void write(Graph target, GraphParser writer, ParseEnvironment context) throws ReadException {
        writer.parseStream(this.stream, target, context);
    }

    StreamGraphWriter(GraphMLBinder binder, InputStream stream) throws ReadException {
        this.binder = binder;
        this.stream = stream;
    }
}

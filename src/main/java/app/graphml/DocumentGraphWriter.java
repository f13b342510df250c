/*
 * Loads an already built DOM document into a graph: write passes the stored document, the target
 * graph and the environment to the parser's parseDocument, so each write call parses the same
 * stored document again.
 */
package app.graphml;

import app.graph.Graph;
import app.graphml.input.GraphParser;
import app.graphml.input.ParseEnvironment;
import app.graphml.input.ReadException;

import org.w3c.dom.Document;

class DocumentGraphWriter implements GraphWriter {
    private final Document document;
    private final GraphMLBinder binder;

    public void write(Graph target, GraphParser writer, ParseEnvironment context) throws ReadException {
        writer.parseDocument(this.document, target, context);
    }

    DocumentGraphWriter(GraphMLBinder binder, Document document) throws ReadException {
        this.binder = binder;
        this.document = document;
    }
}

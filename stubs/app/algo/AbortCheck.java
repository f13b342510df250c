/*
 * Stand-in for the abort handling of the layout framework, which is not part of this library.
 * Nothing here asks for an abort, so its check always lets the work go on.
 */
package app.algo;

import app.graph.Graph;

/**
 * Lets a long layout step check whether it is to stop; this stand-in never stops it.
 */
public class AbortCheck {
    private AbortCheck() {
    }

    /**
     * Returns the abort check of a graph's layout run.
     */
    public static AbortCheck forGraph(Graph graph) {
        return new AbortCheck();
    }

    /**
     * Returns when the work may go on; this stand-in always does.
     */
    public void check() {
    }
}

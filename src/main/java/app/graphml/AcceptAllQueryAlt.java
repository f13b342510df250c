/*
 * Accept-all query predicate whose test returns true for any write context, including null,
 * without reading it.
 */
package app.graphml;

import app.graphml.output.WriteContext;

class AcceptAllQueryAlt implements QueryPredicate {
    private final GraphMLBinder binder;

    public boolean test(WriteContext context) {
        return true;
    }

    AcceptAllQueryAlt(GraphMLBinder binder) {
        this.binder = binder;
    }
}

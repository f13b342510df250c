/*
 * Query predicate that accepts every write context; test ignores its argument and returns true
 * unconditionally.
 */
package app.graphml;

import app.graphml.output.WriteContext;

class AcceptAllQuery implements QueryPredicate {
    private final GraphMLBinder binder;

    public boolean test(WriteContext context) {
        return true;
    }

    AcceptAllQuery(GraphMLBinder binder) {
        this.binder = binder;
    }
}

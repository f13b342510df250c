package app.graphml;

import app.graphml.output.WriteContext;

/**
 * Predicate that accepts all elements.
 */
class AcceptAllPredicate implements QueryPredicate {

    private final GraphMLBinder binder;

    AcceptAllPredicate(final GraphMLBinder binder) {
        this.binder = binder;
    }
    
    /**
     * Returns <CODE>true</CODE> for all inputs.
     */
    public boolean test(final WriteContext ctx) {
        // The context is never inspected, so a rule using this predicate applies to every context
        // it is given.
        return true;
    }
}

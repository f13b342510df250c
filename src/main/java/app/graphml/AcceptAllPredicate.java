package app.graphml;

import app.graphml.output.Context;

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
    public boolean matches(final Context ctx) {
        // The context is never inspected, so a rule using this predicate applies to every context
        // it is given.
        return true;
    }
}

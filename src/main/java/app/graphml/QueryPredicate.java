/*
 * Boolean test over a write context; AcceptAllQuery and AcceptAllQueryAlt implement it by
 * returning true.
 */
package app.graphml;

import app.graphml.output.WriteContext;

interface QueryPredicate {
    boolean test(WriteContext context);
}

/*
 * Single boolean test over a key definition context, as KeyDefinitionCallback uses to decide
 * whether to register a handler.
 */
package app.graphml;

import app.graphml.input.KeyDefinitionContext;

public interface ElementPredicate {
    boolean test(KeyDefinitionContext context);
}

package app.graphml;

import app.graph.IntMap;
import app.graphml.output.OutputHandler;
import app.graphml.output.WriteContext;
import app.graphml.output.OutputRule;

/**
 * Rule that wires property listeners to a resource context based on a query 
 * predicate that is evaluated for each context instance.
 */
class QueryRule implements OutputRule {

    private final QueryPredicate queryPredicate;
    private final OutputHandlerFactory outputHandlerFactory;
    private final MapperFactory mapperFactory;
    /**
     * The scope is passed to addAttribute as given; it is not checked against the context.
     */
    private final GraphElementScope scope;
    private final GraphMLBinder binder;

    QueryRule(final GraphMLBinder binder,
            final QueryPredicate queryPredicate, 
                final OutputHandlerFactory outputHandlerFactory, 
                    final MapperFactory mapperFactory, 
                        final GraphElementScope scope) {
        // retain factories
        this.binder = binder;
        this.queryPredicate = queryPredicate;
        this.outputHandlerFactory = outputHandlerFactory;
        this.mapperFactory = mapperFactory;
        this.scope = scope;
    }

    /**
     * Lookup registry context and add output property to default listener chain
     * if supported by this rule's predicate.
     * 
     * @param ctx the context to scope the resolve lookup to
     */
    public void handle(final WriteContext ctx) {
        // Contexts the predicate rejects are left unchanged. For matching contexts, the attribute
        // is always created before the mapper is resolved, so a null mapper means the new
        // attribute is simply dropped and nothing is attached.
        if (queryPredicate.test(ctx)) {
            // create output trigger
            final OutputHandler writeTrigger =
                outputHandlerFactory.create(ctx);

            // resolve value store mapper
            final IntMap mapper =
                mapperFactory.create(ctx);

            // check support constraints
            if (mapper != null) {
                // bind a value store mapper
                writeTrigger.setMapper(mapper);

                // hook handler into default listener chain
                ctx.addAttribute(writeTrigger, this.scope);
            }
        }
    }
}

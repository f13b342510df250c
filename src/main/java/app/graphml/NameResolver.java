package app.graphml;

import app.graphml.input.ParseContext;
import app.graphml.output.ValueWriteContext;

/**
 * Maps a name to a resolved string, with one overload that takes a value write context and one
 * that takes a parse context.
 */
public interface NameResolver {
    String resolve(String name, ValueWriteContext context);

    String resolve(String name, ParseContext context);
}

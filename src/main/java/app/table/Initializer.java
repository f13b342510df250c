/*
 * Appends a ruler handler, then a tool handler built with the toolbox's editor, to the toolbox's
 * items.
 */
package app.table;

/**
 * Adds the toolbox's two default item handlers.
 */
final class Initializer implements Initializable {

    private final Toolbox owner;

    private Initializer(Toolbox owner) {
        this.owner = owner;
    }

    public boolean initialize() {
        owner.items.add(new RulerHandler(owner));
        owner.items.add(new ToolHandler(owner, Toolbox.getEditor(owner)));
        // Reports success unconditionally once both handlers are added.
        return true;
    }

    Initializer(Toolbox owner, InitializerAccess access) {
        this(owner);
    }
}

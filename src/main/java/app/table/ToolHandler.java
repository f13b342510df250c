package app.table;

/**
 * The tool item handler of a {@link Toolbox}, working for the toolbox's editor.
 */
class ToolHandler {

    final Toolbox toolbox;
    final Object editor;

    ToolHandler(Toolbox toolbox, Object editor) {
        this.toolbox = toolbox;
        this.editor = editor;
    }
}

package app.table;

import java.util.ArrayList;
import java.util.List;

/**
 * A toolbox of an editor: it holds its item handlers, starting with the two default ones that
 * its {@link Initializer} adds.
 */
class Toolbox {

    /** The item handlers, in the order they were added. */
    final List items = new ArrayList();
    private final Object editor;

    Toolbox(Object editor) {
        this.editor = editor;
        new Initializer(this, null).initialize();
    }

    static Object getEditor(Toolbox toolbox) {
        return toolbox.editor;
    }
}

package app.table;

/**
 * A node painted by a {@link NodePainter}. The class objects of the parts of a
 * {@link ConfigBundle} are loaded once and cached in the static fields below.
 */
public class GraphNode {

    static Class xHandlerClass;
    static Class painterClass;
    static Class edgeModelClass;
    static Class labelModelClass;
    static Class nodeModelClass;

    /**
     * Loads a class by name, rethrowing a missing class as {@link NoClassDefFoundError}.
     */
    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}

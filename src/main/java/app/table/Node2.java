package app.table;

/**
 * A node that is drawn after a named configuration of a {@link ConfigRegistry}. A new node holds
 * the registry's default configuration. The class objects of the configuration parts are loaded
 * once and cached in the static fields below.
 */
public class Node2 {

    /** The one registry of named configurations. */
    private static final ConfigRegistry registry = new ConfigRegistry(null);

    static Class realizerAClass;
    static Class realizerBClass;
    static Class realizerCClass;
    static Class realizerDClass;
    static Class realizerEClass;
    static Class realizerFClass;
    static Class realizerGClass;
    static Class realizerHClass;
    static Class realizerIClass;
    static Class realizerJClass;
    static Class realizerKClass;
    static Class realizerLClass;
    static Class realizerMClass;
    static Class realizerNClass;
    static Class realizerOClass;
    static Class realizerPClass;
    static Class realizerQClass;

    /** The configuration this node is drawn after. */
    RealizerConfig config;

    public Node2() {
        config = registry.getDefaultConfig();
    }

    /**
     * Returns the one registry of named configurations.
     */
    public static ConfigRegistry getRegistry() {
        return registry;
    }

    /**
     * Takes up the parts of the node's configuration after it has changed. The plain node keeps
     * nothing derived from them; node types that do override this.
     */
    protected void updateFromConfig() {
    }

    /**
     * Marks the node's drawing as out of date. The plain node keeps no drawing; node types that
     * do override this.
     */
    protected void invalidate() {
    }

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

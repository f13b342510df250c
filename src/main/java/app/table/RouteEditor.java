package app.table;

/**
 * An editor of edge routes that works after a routing profile of {@link RouteProfiles}. A new
 * editor holds the default profile. The class objects of the profile parts are loaded once and
 * cached in the static fields below.
 */
public class RouteEditor {

    /** The one table of routing profiles. */
    private static final RouteProfiles profiles = new RouteProfiles(null);

    static Class configClass;
    static Class layoutClass;
    static Class costsClass;
    static Class metricsClass;
    static Class labelsClass;
    static Class pathCalculatorClass;
    static Class styleClass;
    static Class filterClass;
    static Class boundsClass;
    static Class statsClass;
    static Class bendHandlerClass;
    static Class cacheClass;
    static Class hintsClass;
    static Class nodesClass;
    static Class edgesClass;
    static Class slotClass;

    /** The profile this editor works after. */
    private RouteState state;

    public RouteEditor() {
        state = profiles.getDefaultProfile();
    }

    /**
     * Returns the one table of routing profiles.
     */
    public static RouteProfiles getProfiles() {
        return profiles;
    }

    static RouteState getState(RouteEditor editor) {
        return editor.state;
    }

    static void setState(RouteEditor editor, RouteState state) {
        editor.state = state;
    }

    /**
     * Brings the editor up to date after its profile has changed. The plain editor keeps nothing
     * derived from the profile; editors that do override this.
     */
    protected void refresh() {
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

package app.table;

import b.d.*;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Named routing profiles. Each profile holds the routing components that
 * were registered for it, keyed by component class. A separate default
 * profile carries only a bend handler and a path calculator.
 */
public final class RouteProfiles {

    /** Default profile with a default bend handler and path calculator. */
    private final RouteState defaultProfile;

    /**
     * Maps each profile name to its RouteState. The default profile is never stored here, so
     * lookup and activate cannot reach it by name.
     */
    Map profiles;
    /**
     * Read-only view over the keys of profiles. It follows later adds and removes without being
     * rebuilt.
     */
    Set profileNames;

    private RouteProfiles() {
        // The default profile gets only a bend handler and a path calculator. Every other
        // component field is left null.
        defaultProfile = new RouteState("DEFAULT");
        defaultProfile.bendHandler = new DefaultBendHandler();
        defaultProfile.pathCalculator = new DefaultPathCalculator();
        profiles = new HashMap();
        // Callers can read the names but cannot add or remove them through this set.
        profileNames = Collections.unmodifiableSet(profiles.keySet());
    }

    /**
     * @return a new mutable map holding a default bend handler and a
     *         default path calculator, keyed by their component classes.
     */
    public Map defaultHandlers() {
        // A fresh map is built on every call, so a caller can edit it and pass it to addProfile
        // without touching another caller's copy.
        Map result = new HashMap();
        // Each component class is loaded on first use and cached in a static field on RouteEditor.
        // Map keys are Class objects, so a caller's map must use these same Class instances.
        result.put(RouteEditor.bendHandlerClass == null ? (RouteEditor.bendHandlerClass = RouteEditor.loadClass("b.d.iN")) : RouteEditor.bendHandlerClass, new DefaultBendHandler());
        result.put(RouteEditor.pathCalculatorClass == null ? (RouteEditor.pathCalculatorClass = RouteEditor.loadClass("b.d.jm")) : RouteEditor.pathCalculatorClass, new DefaultPathCalculator());
        return result;
    }

    /**
     * Register a named profile from a map of components keyed by their
     * component classes. Components absent from the map stay null.
     *
     * @throws IllegalArgumentException
     *             if the map holds no path calculator or no bend handler.
     */
    public void addProfile(String name, Map config) {
        // Each component is read by its class key. A value whose type does not match its key fails
        // the cast here, before anything is registered.
        RouteState profile = new RouteState(name);
        profile.config = (fT) config.get(RouteEditor.configClass == null ? (RouteEditor.configClass = RouteEditor.loadClass("b.d.fT")) : RouteEditor.configClass);
        profile.layout = (jV) config.get(RouteEditor.layoutClass == null ? (RouteEditor.layoutClass = RouteEditor.loadClass("b.d.jV")) : RouteEditor.layoutClass);
        profile.costs = (kK) config.get(RouteEditor.costsClass == null ? (RouteEditor.costsClass = RouteEditor.loadClass("b.d.kK")) : RouteEditor.costsClass);
        profile.metrics = (g3) config.get(RouteEditor.metricsClass == null ? (RouteEditor.metricsClass = RouteEditor.loadClass("b.d.g3")) : RouteEditor.metricsClass);
        profile.labels = (hZ) config.get(RouteEditor.labelsClass == null ? (RouteEditor.labelsClass = RouteEditor.loadClass("b.d.hZ")) : RouteEditor.labelsClass);
        profile.pathCalculator = (jm) config.get(RouteEditor.pathCalculatorClass == null ? (RouteEditor.pathCalculatorClass = RouteEditor.loadClass("b.d.jm")) : RouteEditor.pathCalculatorClass);
        profile.style = (eJ) config.get(RouteEditor.styleClass == null ? (RouteEditor.styleClass = RouteEditor.loadClass("b.d.eJ")) : RouteEditor.styleClass);
        profile.filter = (lS) config.get(RouteEditor.filterClass == null ? (RouteEditor.filterClass = RouteEditor.loadClass("b.d.lS")) : RouteEditor.filterClass);
        profile.bounds = (id) config.get(RouteEditor.boundsClass == null ? (RouteEditor.boundsClass = RouteEditor.loadClass("b.d.id")) : RouteEditor.boundsClass);
        profile.stats = (h2) config.get(RouteEditor.statsClass == null ? (RouteEditor.statsClass = RouteEditor.loadClass("b.d.h2")) : RouteEditor.statsClass);
        profile.bendHandler = (iN) config.get(RouteEditor.bendHandlerClass == null ? (RouteEditor.bendHandlerClass = RouteEditor.loadClass("b.d.iN")) : RouteEditor.bendHandlerClass);
        profile.cache = (gV) config.get(RouteEditor.cacheClass == null ? (RouteEditor.cacheClass = RouteEditor.loadClass("b.d.gV")) : RouteEditor.cacheClass);
        profile.hints = (gl) config.get(RouteEditor.hintsClass == null ? (RouteEditor.hintsClass = RouteEditor.loadClass("b.d.gl")) : RouteEditor.hintsClass);
        profile.nodes = (lv) config.get(RouteEditor.nodesClass == null ? (RouteEditor.nodesClass = RouteEditor.loadClass("b.d.lv")) : RouteEditor.nodesClass);
        profile.edges = (cS) config.get(RouteEditor.edgesClass == null ? (RouteEditor.edgesClass = RouteEditor.loadClass("b.d.cS")) : RouteEditor.edgesClass);
        profile.slot = (L) config.get(RouteEditor.slotClass == null ? (RouteEditor.slotClass = RouteEditor.loadClass("b.d.L")) : RouteEditor.slotClass);

        // Both checks run after all reads. If either component is missing, nothing is stored. A
        // map from defaultHandlers() always passes both checks.
        if (profile.pathCalculator == null) throw new IllegalArgumentException("Need PathCalculator instance!");
        if (profile.bendHandler == null) throw new IllegalArgumentException("Need BendHandler instance!");
        // A profile with the same name is replaced. An editor already using the old RouteState
        // keeps it until activate is called again.
        profiles.put(name, profile);
    }

    /**
     * Fetch a profile component by its component class. Returns null for an
     * unknown profile name or an unknown class.
     */
    public Object lookup(String profileName, Class type) {
        RouteState profile = (RouteState) profiles.get(profileName);
        if (profile == null) return null;
        // Classes are matched by identity. A subclass or an unlisted class falls through to the
        // final null.
        if (type == (RouteEditor.configClass == null ? (RouteEditor.configClass = RouteEditor.loadClass("b.d.fT")) : RouteEditor.configClass)) return profile.config;
        if (type == (RouteEditor.layoutClass == null ? (RouteEditor.layoutClass = RouteEditor.loadClass("b.d.jV")) : RouteEditor.layoutClass)) return profile.layout;
        if (type == (RouteEditor.costsClass == null ? (RouteEditor.costsClass = RouteEditor.loadClass("b.d.kK")) : RouteEditor.costsClass)) return profile.costs;
        if (type == (RouteEditor.metricsClass == null ? (RouteEditor.metricsClass = RouteEditor.loadClass("b.d.g3")) : RouteEditor.metricsClass)) return profile.metrics;
        if (type == (RouteEditor.labelsClass == null ? (RouteEditor.labelsClass = RouteEditor.loadClass("b.d.hZ")) : RouteEditor.labelsClass)) return profile.labels;
        if (type == (RouteEditor.pathCalculatorClass == null ? (RouteEditor.pathCalculatorClass = RouteEditor.loadClass("b.d.jm")) : RouteEditor.pathCalculatorClass)) return profile.pathCalculator;
        if (type == (RouteEditor.styleClass == null ? (RouteEditor.styleClass = RouteEditor.loadClass("b.d.eJ")) : RouteEditor.styleClass)) return profile.style;
        if (type == (RouteEditor.filterClass == null ? (RouteEditor.filterClass = RouteEditor.loadClass("b.d.lS")) : RouteEditor.filterClass)) return profile.filter;
        if (type == (RouteEditor.boundsClass == null ? (RouteEditor.boundsClass = RouteEditor.loadClass("b.d.id")) : RouteEditor.boundsClass)) return profile.bounds;
        if (type == (RouteEditor.statsClass == null ? (RouteEditor.statsClass = RouteEditor.loadClass("b.d.h2")) : RouteEditor.statsClass)) return profile.stats;
        if (type == (RouteEditor.bendHandlerClass == null ? (RouteEditor.bendHandlerClass = RouteEditor.loadClass("b.d.iN")) : RouteEditor.bendHandlerClass)) return profile.bendHandler;
        if (type == (RouteEditor.cacheClass == null ? (RouteEditor.cacheClass = RouteEditor.loadClass("b.d.gV")) : RouteEditor.cacheClass)) return profile.cache;
        if (type == (RouteEditor.hintsClass == null ? (RouteEditor.hintsClass = RouteEditor.loadClass("b.d.gl")) : RouteEditor.hintsClass)) return profile.hints;
        if (type == (RouteEditor.nodesClass == null ? (RouteEditor.nodesClass = RouteEditor.loadClass("b.d.lv")) : RouteEditor.nodesClass)) return profile.nodes;
        if (type == (RouteEditor.edgesClass == null ? (RouteEditor.edgesClass = RouteEditor.loadClass("b.d.cS")) : RouteEditor.edgesClass)) return profile.edges;
        if (type == (RouteEditor.slotClass == null ? (RouteEditor.slotClass = RouteEditor.loadClass("b.d.L")) : RouteEditor.slotClass)) return profile.slot;
        return null;
    }

    /**
     * @return the {@link #defaultProfile} record.
     */
    RouteState getDefaultProfile() {
        return defaultProfile;
    }

    /**
     * Make the named profile the editor's current routing state. Attaches
     * the profile's node component (if set) and refreshes the editor.
     *
     * @throws IllegalArgumentException
     *             if no profile with the given name has been added.
     */
    public void activate(RouteEditor target, String profileName) {
        RouteState profile = (RouteState) profiles.get(profileName);
        if (profile == null) throw new IllegalArgumentException();
        // Activating the profile that is already current returns here, so attach and refresh are
        // not repeated.
        if (RouteEditor.getState(target) == profile) return;
        RouteEditor.setState(target, profile);
        // Attach runs after the state is set, so the node component sees the new profile on the
        // editor.
        if (RouteEditor.getState(target).nodes != null) RouteEditor.getState(target).nodes.attach(target);
        target.refresh();
        if (ViewContext.enabled) throw new IllegalArgumentException();
    }

    /** @return live read-only view of the registered profile names. */
    public Set getProfileNames() {
        return profileNames;
    }

    /** Remove a previously added profile by name (no-op if absent). */
    public void removeProfile(String name) {
        // An editor whose state is this profile keeps it. Removal only affects later lookups and
        // activations.
        profiles.remove(name);
    }

    /**
     * Package-level entry point that delegates to the private constructor.
     */
    RouteProfiles(RouteProfilesAccess access) {
        this();
    }
}

/*
 * Keeps a table of named configurations, each built from a map whose keys are classes and whose
 * values become the seventeen parts of a RealizerConfig, and applies them to Node2 objects.
 * Callers fill a map from createMap and register it with addConfig. Then applyConfig or
 * setNodeConfig attaches a configuration to a node, and refreshNode pushes it into that node.
 * Class objects used as keys are loaded once and cached in static fields on Node2, which getValue
 * and createConfig share. Nodes hold their RealizerConfig by reference, so replacing or removing a
 * name leaves nodes that are already configured unchanged.
 */
package app.table;

import b.d.*;
import b.d.a.I;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ConfigRegistry {

    /**
     * Built with the name DEFAULT but never put into configs, so getConfig and getValue do not
     * find it under that name unless a caller adds one.
     */
    private final RealizerConfig defaultConfig;
    /**
     * Raw map from configuration name to RealizerConfig; a second addConfig under the same name
     * replaces the earlier entry.
     */
    Map configs;
    /**
     * Read-only live view of the keys of configs, so it reflects later addConfig and removeConfig
     * calls without being rebuilt, and callers cannot change the table through it.
     */
    Set configNames;

    /**
     * Private, so no other class can construct the registry directly.
     */
    private ConfigRegistry() {
        this.defaultConfig = new RealizerConfig("DEFAULT");
        this.configs = new HashMap();
        this.configNames = Collections.unmodifiableSet(this.configs.keySet());
    }

    /**
     * Returns a new empty HashMap on every call; callers fill it with class keys and part values
     * and pass it to addConfig.
     */
    public Map createMap() {
        return new HashMap();
    }

    /**
     * Builds the configuration first and only then stores it, so an exception while casting map
     * values leaves the table unchanged.
     */
    public void addConfig(String name, Map map) {
        RealizerConfig config;
        config = createConfig(name, map);
        configs.put(name, config);
    }

    // Returns the part of the named configuration that belongs to the given class, or null.
    public Object getValue(String name, Class key) {
        // An unknown name skips every comparison and reaches the null at the end.
        RealizerConfig config = (RealizerConfig) configs.get(name);
        if (config != null) {
            // Keys are matched by identity against each cached class, which is loaded and cached
            // on first use; a subclass of one of these classes matches none of them and also gives
            // null.
            if (key == (Node2.realizerAClass != null
                    ? Node2.realizerAClass
                    : (Node2.realizerAClass = Node2.loadClass("b.d.aR")))) {
                return config.realizerA;
            } else if (key == (Node2.realizerBClass != null
                    ? Node2.realizerBClass
                    : (Node2.realizerBClass = Node2.loadClass("b.d.fh")))) {
                return config.realizerB;
            } else if (key == (Node2.realizerCClass != null
                    ? Node2.realizerCClass
                    : (Node2.realizerCClass = Node2.loadClass("b.d.bO")))) {
                return config.realizerC;
            } else if (key == (Node2.realizerDClass != null
                    ? Node2.realizerDClass
                    : (Node2.realizerDClass = Node2.loadClass("b.d.en")))) {
                return config.realizerD;
            } else if (key == (Node2.realizerEClass != null
                    ? Node2.realizerEClass
                    : (Node2.realizerEClass = Node2.loadClass("b.d.dR")))) {
                return config.realizerE;
            } else if (key == (Node2.realizerFClass != null
                    ? Node2.realizerFClass
                    : (Node2.realizerFClass = Node2.loadClass("b.d.in")))) {
                return config.realizerF;
            } else if (key == (Node2.realizerGClass != null
                    ? Node2.realizerGClass
                    : (Node2.realizerGClass = Node2.loadClass("b.d.kF")))) {
                return config.realizerG;
            } else if (key == (Node2.realizerHClass != null
                    ? Node2.realizerHClass
                    : (Node2.realizerHClass = Node2.loadClass("b.d.hE")))) {
                return config.realizerH;
            } else if (key == (Node2.realizerIClass != null
                    ? Node2.realizerIClass
                    : (Node2.realizerIClass = Node2.loadClass("b.d.fc")))) {
                return config.realizerI;
            } else if (key == (Node2.realizerJClass != null
                    ? Node2.realizerJClass
                    : (Node2.realizerJClass = Node2.loadClass("b.d.dc")))) {
                return config.realizerJ;
            } else if (key == (Node2.realizerKClass != null
                    ? Node2.realizerKClass
                    : (Node2.realizerKClass = Node2.loadClass("b.d.f1")))) {
                return config.realizerK;
            } else if (key == (Node2.realizerLClass != null
                    ? Node2.realizerLClass
                    : (Node2.realizerLClass = Node2.loadClass("b.d.a.I")))) {
                return config.realizerL;
            } else if (key == (Node2.realizerMClass != null
                    ? Node2.realizerMClass
                    : (Node2.realizerMClass = Node2.loadClass("b.d.dz")))) {
                return config.realizerM;
            } else if (key == (Node2.realizerNClass != null
                    ? Node2.realizerNClass
                    : (Node2.realizerNClass = Node2.loadClass("b.d.bu")))) {
                return config.realizerN;
            } else if (key == (Node2.realizerOClass != null
                    ? Node2.realizerOClass
                    : (Node2.realizerOClass = Node2.loadClass("b.d.fS")))) {
                return config.realizerO;
            } else if (key == (Node2.realizerPClass != null
                    ? Node2.realizerPClass
                    : (Node2.realizerPClass = Node2.loadClass("b.d.iE")))) {
                return config.realizerP;
            } else if (key == (Node2.realizerQClass != null
                    ? Node2.realizerQClass
                    : (Node2.realizerQClass = Node2.loadClass("b.d.go")))) {
                return config.realizerQ;
            }
        }
        return null;
    }

    /**
     * Package-visible accessor for the unregistered DEFAULT configuration.
     */
    RealizerConfig getDefaultConfig() {
        return this.defaultConfig;
    }

    /**
     * Unlike getValue, which returns null for an unknown name, this throws
     * IllegalArgumentException with the name in quotes.
     */
    RealizerConfig getConfig(String name) {
        RealizerConfig result = (RealizerConfig) configs.get(name);
        if (result == null) {
            throw new IllegalArgumentException("Given configuration for GenericNodeRealizer does not exist: \"" + name + "\"");
        }
        return result;
    }

    /**
     * Throws through getConfig before touching the node if the name is unknown.
     */
    public void applyConfig(Node2 node, String configName) {
        RealizerConfig config = getConfig(configName);
        // The identity check skips the refresh when the node already holds this exact object;
        // after addConfig replaces a name, the new object differs, so the node is refreshed.
        if (node.config != config) {
            node.config = config;
            refreshNode(node);
        }
    }

    /**
     * Returns the same live read-only view on every call, so its contents change as names are
     * added or removed.
     */
    public Set getConfigNames() {
        return configNames;
    }

    /**
     * Removing a name does not detach it from nodes that already hold it; a later applyConfig with
     * that name throws.
     */
    public void removeConfig(String name) {
        configs.remove(name);
    }

    /**
     * Reads node.config without a null check, so the node must already have a configuration before
     * this is called.
     */
    static void refreshNode(Node2 node) {

        bu config = node.config.realizerN;
        // The N part is optional: when the map had no entry for its class, configure is skipped,
        // but updateFromConfig and invalidate still run, with invalidate last, after the node has
        // been updated.
        if (config != null) {
            config.configure(node);
        }

        node.updateFromConfig();
        node.invalidate();
    }

    /**
     * Gives the node its own configuration built from the map without registering it, so the name
     * does not appear in getConfigNames and the object is not shared with other nodes through
     * applyConfig.
     */
    static void setNodeConfig(Node2 node, String configName, Map map) {
        node.config = createConfig(configName, map);
        refreshNode(node);
    }

    /**
     * Each part is read from the map under its class key; a missing key leaves that part null, and
     * a value of another type makes the cast throw ClassCastException. Example: a map holding only
     * an entry under the class cached in realizerNClass yields a configuration whose realizerN is
     * set and whose other sixteen parts are null.
     */
    private static RealizerConfig createConfig(String name, Map map) {
        RealizerConfig config = new RealizerConfig(name);
        config.realizerA = (aR) map.get(Node2.realizerAClass != null
                ? Node2.realizerAClass
                : (Node2.realizerAClass = Node2.loadClass("b.d.aR")));
        config.realizerB = (fh) map.get(Node2.realizerBClass != null
                ? Node2.realizerBClass
                : (Node2.realizerBClass = Node2.loadClass("b.d.fh")));
        config.realizerC = (bO) map.get(Node2.realizerCClass != null
                ? Node2.realizerCClass
                : (Node2.realizerCClass = Node2.loadClass("b.d.bO")));
        config.realizerD = (en) map.get(Node2.realizerDClass != null
                ? Node2.realizerDClass
                : (Node2.realizerDClass = Node2.loadClass("b.d.en")));
        config.realizerE = (dR) map.get(Node2.realizerEClass != null
                ? Node2.realizerEClass
                : (Node2.realizerEClass = Node2.loadClass("b.d.dR")));
        config.realizerF = (in) map.get(Node2.realizerFClass != null
                ? Node2.realizerFClass
                : (Node2.realizerFClass = Node2.loadClass("b.d.in")));
        config.realizerG = (kF) map.get(Node2.realizerGClass != null
                ? Node2.realizerGClass
                : (Node2.realizerGClass = Node2.loadClass("b.d.kF")));
        config.realizerH = (hE) map.get(Node2.realizerHClass != null
                ? Node2.realizerHClass
                : (Node2.realizerHClass = Node2.loadClass("b.d.hE")));
        config.realizerI = (fc) map.get(Node2.realizerIClass != null
                ? Node2.realizerIClass
                : (Node2.realizerIClass = Node2.loadClass("b.d.fc")));
        config.realizerJ = (dc) map.get(Node2.realizerJClass != null
                ? Node2.realizerJClass
                : (Node2.realizerJClass = Node2.loadClass("b.d.dc")));
        config.realizerK = (f1) map.get(Node2.realizerKClass != null
                ? Node2.realizerKClass
                : (Node2.realizerKClass = Node2.loadClass("b.d.f1")));
        config.realizerL = (I) map.get(Node2.realizerLClass != null
                ? Node2.realizerLClass
                : (Node2.realizerLClass = Node2.loadClass("b.d.a.I")));
        config.realizerM = (dz) map.get(Node2.realizerMClass != null
                ? Node2.realizerMClass
                : (Node2.realizerMClass = Node2.loadClass("b.d.dz")));
        config.realizerN = (bu) map.get(Node2.realizerNClass != null
                ? Node2.realizerNClass
                : (Node2.realizerNClass = Node2.loadClass("b.d.bu")));
        config.realizerO = (fS) map.get(Node2.realizerOClass != null
                ? Node2.realizerOClass
                : (Node2.realizerOClass = Node2.loadClass("b.d.fS")));
        config.realizerP = (iE) map.get(Node2.realizerPClass != null
                ? Node2.realizerPClass
                : (Node2.realizerPClass = Node2.loadClass("b.d.iE")));
        config.realizerQ = (go) map.get(Node2.realizerQClass != null
                ? Node2.realizerQClass
                : (Node2.realizerQClass = Node2.loadClass("b.d.go")));
        return config;
    }

    /**
     * Package-level entry point that delegates to the private constructor.
     */
    ConfigRegistry(ConfigRegistryAccess access) {
        this();
    }
}

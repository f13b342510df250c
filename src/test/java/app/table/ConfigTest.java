/*
 * Exercises the ConfigRegistry reached through Node2.getRegistry, which keeps named maps of parts
 * keyed by part class and applies them to nodes, and ConfigBundle, which picks parts out of two
 * such maps. Recording nodes and configurators append to a shared log, so each test can check
 * which calls ran and in what order. Tests that register a name remove it in finally, so other
 * tests see the registry as before.
 */
package app.table;

import static org.junit.Assert.*;

import b.d.aR;
import b.d.bu;
import b.d.cY;
import b.d.ez;
import b.d.fh;
import b.d.x;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;

/**
 * Named node configurations (ConfigRegistry) and node bundles (ConfigBundle).
 */
public class ConfigTest {

    /**
     * Records hook and configurator calls in order, so a test can assert the whole sequence as one
     * string.
     */
    private final List log = new ArrayList();

    /**
     * A node whose refresh hooks log instead of acting.
     */
    private Node2 recordingNode() {
        return new Node2() {
            protected void updateFromConfig() {
                log.add("update");
            }

            protected void invalidate() {
                log.add("invalidate");
            }
        };
    }

    private bu recordingConfigurator() {
        return new bu() {
            public void configure(Node2 node) {
                log.add("configure");
            }
        };
    }

    @Test
    public void applyConfigGivesTheNodeTheConfigurationAndRefreshesItOnce() {
        // The registry is shared, so the name added here is removed in finally.
        ConfigRegistry registry = Node2.getRegistry();
        Map parts = registry.createMap();
        aR part = new aR() {};
        parts.put(aR.class, part);
        parts.put(bu.class, recordingConfigurator());
        registry.addConfig("applied", parts);
        try {
            Node2 node = recordingNode();
            assertSame(registry.getDefaultConfig(), node.config);
            // Applying the same name twice runs the configurator, then the node's update and
            // invalidate, only once.
            registry.applyConfig(node, "applied");
            registry.applyConfig(node, "applied");
            assertEquals("[configure, update, invalidate]", log.toString());
            // The aR part lands in the node's configuration; getValue gives null for a part class
            // the configuration lacks and for an unknown name.
            assertSame(part, node.config.realizerA);
            assertSame(part, registry.getValue("applied", aR.class));
            assertNull(registry.getValue("applied", fh.class));
            assertNull(registry.getValue("unknown", aR.class));
        } finally {
            registry.removeConfig("applied");
        }
    }

    @Test
    public void namesAreLiveReadOnlyAndUnknownNamesThrow() {
        ConfigRegistry registry = Node2.getRegistry();
        registry.addConfig("listed", registry.createMap());
        // The name set is read-only but live: a removal shows in a later call, and the removed
        // name can no longer be applied.
        assertTrue(registry.getConfigNames().contains("listed"));
        try {
            registry.getConfigNames().remove("listed");
            fail();
        } catch (UnsupportedOperationException expected) {
        }
        registry.removeConfig("listed");
        assertFalse(registry.getConfigNames().contains("listed"));
        try {
            registry.applyConfig(new Node2(), "listed");
            fail();
        } catch (IllegalArgumentException expected) {
            // The message quotes the unknown name.
            assertTrue(expected.getMessage().contains("\"listed\""));
        }
    }

    @Test
    public void wrongPartTypeLeavesTheTableUnchanged() {
        ConfigRegistry registry = Node2.getRegistry();
        Map parts = registry.createMap();
        // A value not of its key's type makes addConfig throw ClassCastException before the name
        // is registered.
        parts.put(aR.class, "not a part");
        try {
            registry.addConfig("broken", parts);
            fail();
        } catch (ClassCastException expected) {
        }
        assertFalse(registry.getConfigNames().contains("broken"));
    }

    @Test
    public void setNodeConfigGivesAnUnregisteredConfiguration() {
        Map parts = new HashMap();
        parts.put(bu.class, recordingConfigurator());
        Node2 node = recordingNode();
        // setNodeConfig configures the node directly with the same call order, fills realizerN
        // although the map holds only a configurator, and never adds the name to the registry.
        ConfigRegistry.setNodeConfig(node, "own", parts);
        assertEquals("[configure, update, invalidate]", log.toString());
        assertNotNull(node.config.realizerN);
        assertFalse(Node2.getRegistry().getConfigNames().contains("own"));
    }

    @Test
    public void bundleTakesTwoPartsFromBothMapsAndThreeFromModelsOnly() {
        x modelHandler = new x() {};
        x otherHandler = new x() {};
        NodePainter painter = new NodePainter() {
            public void paint(GraphNode node, java.awt.font.FontRenderContext frc) {
            }

            public boolean hitTest(GraphNode node, double x, double y) {
                return false;
            }
        };
        ez edgeModel = new ez() {};
        Map models = new HashMap();
        models.put(x.class, modelHandler);
        models.put(ez.class, edgeModel);
        Map handlers = new HashMap();
        handlers.put(x.class, otherHandler);
        handlers.put(NodePainter.class, painter);
        handlers.put(cY.class, new cY() {});
        // Both maps hold an x entry and the one from models wins; the painter comes from handlers
        // and the ez model from models, while the cY entry in handlers leaves labelModel and
        // nodeModel null.
        ConfigBundle bundle = new ConfigBundle(models, handlers, "bundle");
        assertSame(modelHandler, bundle.xHandler);
        assertSame(painter, bundle.painter);
        assertSame(edgeModel, bundle.edgeModel);
        assertNull(bundle.labelModel);
        assertNull(bundle.nodeModel);
        assertEquals("bundle", bundle.name);
    }
}

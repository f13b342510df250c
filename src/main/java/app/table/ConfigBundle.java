package app.table;

import b.d.*;
import java.util.HashMap;
import java.util.Map;

/**
 * Bundle of node components plus a display name. The first two components
 * are taken from both maps (entries of {@code models} win), the remaining
 * three from {@code models} only. Missing entries stay null.
 */
final class ConfigBundle {

    public ConfigBundle(Map models, Map handlers, String name) {
        Map map = new HashMap();
        // Handlers go in first so that models overrides them wherever both maps share a key.
        map.putAll(handlers);
        map.putAll(models);

        // Only these first two components are read from the merged map.
        xHandler = (x) map.get(GraphNode.xHandlerClass == null ? (GraphNode.xHandlerClass = GraphNode.loadClass("b.d.x")) : GraphNode.xHandlerClass);
        painter = (NodePainter) map.get(GraphNode.painterClass == null ? (GraphNode.painterClass = GraphNode.loadClass("app.table.NodePainter")) : GraphNode.painterClass);
        // The remaining three are read from models only. Entries under these keys in handlers are
        // ignored.
        edgeModel = (ez) models.get(GraphNode.edgeModelClass == null ? (GraphNode.edgeModelClass = GraphNode.loadClass("b.d.ez")) : GraphNode.edgeModelClass);
        labelModel = (cY) models.get(GraphNode.labelModelClass == null ? (GraphNode.labelModelClass = GraphNode.loadClass("b.d.cY")) : GraphNode.labelModelClass);
        nodeModel = (jp) models.get(GraphNode.nodeModelClass == null ? (GraphNode.nodeModelClass = GraphNode.loadClass("b.d.jp")) : GraphNode.nodeModelClass);
        this.name = name;
    }

    final x xHandler;

    final NodePainter painter;

    final ez edgeModel;

    final cY labelModel;

    final jp nodeModel;

    /** Display name. */
    final String name;
}

package app.layout;

import app.graph.Arc;
import app.graph.Graph;
import app.graph.IntMap;
import app.graph.RoutingNode;

import java.util.HashMap;
import java.util.Map;

/**
 * The layout graph: a {@link Graph} whose nodes have boxes and whose edges have paths.
 */
public class LayoutGraph extends Graph {
    private final Map layouts = new HashMap();

    /**
     * Creates a node with an empty box at the origin.
     */
    public RoutingNode createNode() {
        RoutingNode node = super.createNode();
        layouts.put(node, new Box(0, 0, 0, 0));
        return node;
    }

    /**
     * Creates an edge with an empty path.
     */
    public Arc createEdge(RoutingNode source, RoutingNode target) {
        Arc edge = super.createEdge(source, target);
        layouts.put(edge, new EdgeLayout());
        return edge;
    }

    /**
     * Returns the layout of a node (its {@link Box}) or of an edge (its {@link EdgeLayout}).
     */
    public Object getLayout(Object item) {
        return layouts.get(item);
    }

    public Box boundsOf(RoutingNode node) {
        return (Box) layouts.get(node);
    }

    /**
     * Same as {@link #boundsOf(RoutingNode)}.
     */
    public Box layoutOf(RoutingNode node) {
        return boundsOf(node);
    }

    public EdgeLayout edgeLayoutOf(Arc edge) {
        return (EdgeLayout) layouts.get(edge);
    }

    /**
     * Same as {@link #getDataProvider(Object)}.
     */
    public IntMap getMap(Object key) {
        return getDataProvider(key);
    }

    public double x(RoutingNode node) {
        return boundsOf(node).minX();
    }

    public double y(RoutingNode node) {
        return boundsOf(node).minY();
    }

    public double width(RoutingNode node) {
        return boundsOf(node).width();
    }

    public double height(RoutingNode node) {
        return boundsOf(node).height();
    }

    public double centerX(RoutingNode node) {
        return x(node) + width(node) / 2;
    }

    public double centerY(RoutingNode node) {
        return y(node) + height(node) / 2;
    }
}

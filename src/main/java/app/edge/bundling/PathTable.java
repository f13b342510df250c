package app.edge.bundling;

import app.graph.Arc;

import java.util.HashMap;

/**
 * The paths of edges and their located forms.
 */
class PathTable {
    private final HashMap pathsByEdge = new HashMap();
    private final HashMap infosByEdge = new HashMap();
    private final HashMap infosByPath = new HashMap();

    /**
     * Holds the path of an edge and its located form, which may be null.
     */
    void put(Arc edge, Path path, EdgeInfo info) {
        this.pathsByEdge.put(edge, path);
        this.infosByEdge.put(edge, info);
        this.infosByPath.put(path, info);
    }

    Path getPath(Arc edge) {
        return (Path) this.pathsByEdge.get(edge);
    }

    EdgeInfo getEdgeInfo(Arc edge) {
        return (EdgeInfo) this.infosByEdge.get(edge);
    }

    EdgeInfo getEdgeInfo(Path path) {
        return (EdgeInfo) this.infosByPath.get(path);
    }
}

/*
 * Stand-in for the edge router's path search, which this library does not hold: a plain router
 * that drives a {@link BaseEdgeRouter} extension.
 */
package app.edge.bundling;

import app.edge.EdgeKeys;
import app.edge.PortCandidateKeys;
import app.geom.Point;
import app.graph.Arc;
import app.graph.EdgeCursor;
import app.graph.EdgeList;
import app.graph.IntMap;
import app.graph.NodeCursor;
import app.graph.Points;
import app.graph.RoutingNode;
import app.layout.Box;
import app.layout.LayoutGraph;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.PriorityQueue;

/**
 * It lays a grid of square cells over the graph,
 * takes the paths of the edges it does not route from their points, and routes the others in
 * passes of at most a given number of edges. For each edge it finds a path with the fewest cell
 * steps from the cell of the source port to the cell of the target port; among those the one whose
 * entries cost the extension least, where the extension may offer entries of its own. Where paths
 * cross a cell border, each segment takes a place of its own, the largest source spacing of its
 * edges away from the segment before (segments that paths share take one place). The found paths
 * are written into the edges' points: source port, border crossings, target port.
 */
class PathSearch {
    private final double cellSize;
    private final int edgesPerPass;
    private final Penalties penalties;
    private Cell[][] cells;
    private double originX;
    private double originY;

    PathSearch(double cellSize, int edgesPerPass, Penalties penalties) {
        this.cellSize = cellSize;
        this.edgesPerPass = edgesPerPass;
        this.penalties = penalties;
    }

    Penalties getPenalties() {
        return this.penalties;
    }

    /**
     * Routes the edges of the graph that the settings select, calling the extension's hooks.
     */
    void route(LayoutGraph graph, RoutingSettings settings, BaseEdgeRouter extension) {
        extension.installContext(new RoutingContext(graph, settings));
        this.buildCells(graph);
        PathTable routedPaths = new PathTable();
        ArrayList routed = new ArrayList();
        for (EdgeCursor edges = graph.edges(); edges.ok(); edges.next()) {
            Arc edge = edges.edge();
            if (settings.isRouted(edge, graph)) {
                routed.add(edge);
            } else if (!graph.edgeLayoutOf(edge).path().isEmpty()) {
                Path path = this.pathOfPoints(graph.edgeLayoutOf(edge).path());
                routedPaths.put(edge, path, settings.getPathFactory().createEdgeInfo(path));
            }
        }

        for (int start = 0; start < routed.size(); start += this.edgesPerPass) {
            EdgeList passEdges = new EdgeList();
            for (int i = start; i < Math.min(routed.size(), start + this.edgesPerPass); ++i) {
                passEdges.add(routed.get(i));
            }
            RoutingPass pass = new RoutingPass(this, passEdges, routedPaths);
            extension.computeBundleCosts(pass);
            for (EdgeCursor edges = pass.edges(); edges.ok(); edges.next()) {
                Arc edge = edges.edge();
                pass.setCurrentEdge(edge, this.cellsOf(graph.boundsOf(edge.source())),
                        this.cellsOf(graph.boundsOf(edge.target())));
                extension.updateBundle(pass);
                Path path = this.search(this.portOf(graph, edge, true), this.portOf(graph, edge, false), extension);
                EdgeInfo info = settings.getPathFactory().createEdgeInfo(path);
                pass.getNewPaths().put(edge, path, info);
                routedPaths.put(edge, path, info);
                extension.routeBundles(pass);
            }
            extension.layoutBundles(pass);
            this.writePoints(graph, settings, routedPaths, routed);
        }
        extension.uninstall();
    }

    private void buildCells(LayoutGraph graph) {
        double minX = Double.MAX_VALUE, minY = Double.MAX_VALUE, maxX = -Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
        for (NodeCursor nodes = graph.nodes(); nodes.ok(); nodes.next()) {
            Box box = graph.boundsOf(nodes.node());
            minX = Math.min(minX, box.minX());
            minY = Math.min(minY, box.minY());
            maxX = Math.max(maxX, box.minX() + box.width());
            maxY = Math.max(maxY, box.minY() + box.height());
        }
        this.originX = Math.floor(minX / this.cellSize) * this.cellSize - this.cellSize;
        this.originY = Math.floor(minY / this.cellSize) * this.cellSize - this.cellSize;
        int columns = (int) Math.floor((maxX - this.originX) / this.cellSize) + 2;
        int rows = (int) Math.floor((maxY - this.originY) / this.cellSize) + 2;
        this.cells = new Cell[columns][rows];
        for (int column = 0; column < columns; ++column) {
            for (int row = 0; row < rows; ++row) {
                this.cells[column][row] = new Cell(this.originX + column * this.cellSize,
                        this.originY + row * this.cellSize, this.cellSize, this.cellSize);
            }
        }
        for (NodeCursor nodes = graph.nodes(); nodes.ok(); nodes.next()) {
            ArrayList covered = this.cellsOf(graph.boundsOf(nodes.node()));
            for (int i = 0; i < covered.size(); ++i) {
                Cell cell = (Cell) covered.get(i);
                if (cell.getProperty(CellProperties.BUNDLE_ROUTES) == null) {
                    cell.setProperty(CellProperties.BUNDLE_ROUTES, new ArrayList());
                }
                ((List) cell.getProperty(CellProperties.BUNDLE_ROUTES)).add(nodes.node());
            }
        }
    }

    /**
     * Returns the cells a box covers.
     */
    private ArrayList cellsOf(Box box) {
        ArrayList covered = new ArrayList();
        int[] first = this.indexOf(box.minX(), box.minY());
        int[] last = this.indexOf(box.minX() + box.width(), box.minY() + box.height());
        for (int column = first[0]; column <= last[0]; ++column) {
            for (int row = first[1]; row <= last[1]; ++row) {
                covered.add(this.cells[column][row]);
            }
        }
        return covered;
    }

    private int[] indexOf(double x, double y) {
        return new int[] {(int) Math.floor((x - this.originX) / this.cellSize), (int) Math.floor((y - this.originY) / this.cellSize)};
    }

    private int[] indexOf(Cell cell) {
        return this.indexOf(cell.minX + cell.width / 2, cell.minY + cell.height / 2);
    }

    /**
     * Returns the port of an edge's source or target: the node's center moved by the port's offset,
     * or else by the first port candidate's.
     */
    private Point portOf(LayoutGraph graph, Arc edge, boolean source) {
        RoutingNode node = source ? edge.source() : edge.target();
        IntMap ports = graph.getDataProvider(source ? EdgeKeys.SOURCE_PORT_KEY : EdgeKeys.TARGET_PORT_KEY);
        IntMap candidates = graph.getDataProvider(source ? PortCandidateKeys.SOURCE_CANDIDATES_KEY : PortCandidateKeys.TARGET_CANDIDATES_KEY);
        Point offset = ports == null ? null : (Point) ports.get(edge);
        if (offset == null && candidates != null && candidates.get(edge) != null) {
            offset = (Point) ((List) candidates.get(edge)).get(0);
        }
        return offset == null ? new Point(graph.centerX(node), graph.centerY(node))
                : new Point(graph.centerX(node) + offset.x, graph.centerY(node) + offset.y);
    }

    private static Interval pointInterval(Point point) {
        return new Interval(true, point.y, point.x, point.x);
    }

    /**
     * Returns the border from one cell into a neighbouring one.
     */
    private static Interval border(Cell from, Cell to) {
        if (from.minX != to.minX) {
            double x = Math.max(from.minX, to.minX);
            return new Interval(false, x, from.minY, from.minY + from.height);
        }
        double y = Math.max(from.minY, to.minY);
        return new Interval(true, y, from.minX, from.minX + from.width);
    }

    private Path search(Point sourcePort, Point targetPort, BaseEdgeRouter extension) {
        ArrayList offered = new ArrayList();
        extension.addBundleEdges(offered);
        int[] targetIndex = this.indexOf(targetPort.x, targetPort.y);
        final HashMap steps = new HashMap();
        final HashMap order = new HashMap();
        PriorityQueue queue = new PriorityQueue(11, new Comparator() {
            public int compare(Object first, Object second) {
                CellEntry one = (CellEntry) first;
                CellEntry two = (CellEntry) second;
                int result = ((Integer) steps.get(one)).compareTo((Integer) steps.get(two));
                result = result != 0 ? result : Double.compare(one.getCost(), two.getCost());
                return result != 0 ? result : ((Integer) order.get(one)).compareTo((Integer) order.get(two));
            }
        });
        int[] sourceIndex = this.indexOf(sourcePort.x, sourcePort.y);
        CellEntry start = new CellEntry(this.cells[sourceIndex[0]][sourceIndex[1]], pointInterval(sourcePort), null);
        start.setCost(0.0);
        steps.put(start, Integer.valueOf(0));
        order.put(start, Integer.valueOf(0));
        queue.add(start);
        HashSet settled = new HashSet();
        int[][] moves = {{1, 0}, {-1, 0}, {0, 1}, {0, -1}};

        while (!queue.isEmpty()) {
            CellEntry current = (CellEntry) queue.poll();
            if (current.isLocked() || !settled.add(current.getCell())) {
                continue;
            }
            current.setLocked(true);
            int[] index = this.indexOf(current.getCell());
            if (index[0] == targetIndex[0] && index[1] == targetIndex[1]) {
                ArrayList reversed = new ArrayList();
                for (CellEntry entry = current; entry != null; entry = entry.getPrevious()) {
                    reversed.add(0, entry);
                }
                Path path = new Path();
                for (int i = 0; i < reversed.size(); ++i) {
                    path.add((CellEntry) reversed.get(i));
                }
                return path;
            }
            for (int m = 0; m < moves.length; ++m) {
                int column = index[0] + moves[m][0];
                int row = index[1] + moves[m][1];
                if (column < 0 || row < 0 || column >= this.cells.length || row >= this.cells[0].length
                        || settled.contains(this.cells[column][row])) {
                    continue;
                }
                Cell next = this.cells[column][row];
                Interval border = border(current.getCell(), next);
                ArrayList candidates = new ArrayList();
                candidates.add(new CellEntry(next, border, null));
                for (int i = 0; i < offered.size(); ++i) {
                    CellEntry entry = (CellEntry) offered.get(i);
                    Interval interval = entry.getInterval();
                    if (entry.getCell() == next && interval.horizontal == border.horizontal
                            && interval.coordinate == border.coordinate && interval.min >= border.min && interval.max <= border.max) {
                        candidates.add(entry);
                    }
                }
                int nextSteps = ((Integer) steps.get(current)).intValue() + 1;
                for (int i = 0; i < candidates.size(); ++i) {
                    CellEntry candidate = (CellEntry) candidates.get(i);
                    double cost = current.getCost() + extension.edgeCost(candidate);
                    if (candidate.isLocked() || steps.containsKey(candidate) && (((Integer) steps.get(candidate)).intValue() < nextSteps
                            || ((Integer) steps.get(candidate)).intValue() == nextSteps && candidate.getCost() <= cost)) {
                        continue;
                    }
                    candidate.setPrevious(current);
                    candidate.setCost(cost);
                    steps.put(candidate, Integer.valueOf(nextSteps));
                    order.put(candidate, Integer.valueOf(order.size()));
                    queue.add(candidate);
                }
            }
        }
        return null;
    }

    /**
     * Returns the path through the cells that a polyline passes, stepping across one border at a time.
     */
    private Path pathOfPoints(Points points) {
        Path path = new Path();
        Point first = (Point) points.elementAt(0);
        int[] index = this.indexOf(first.x, first.y);
        CellEntry entry = new CellEntry(this.cells[index[0]][index[1]], pointInterval(first), null);
        path.add(entry);
        for (int i = 1; i < points.size(); ++i) {
            Point point = (Point) points.elementAt(i);
            int[] target = this.indexOf(point.x, point.y);
            while (index[0] != target[0] || index[1] != target[1]) {
                int[] next = index[0] != target[0] ? new int[] {index[0] + Integer.signum(target[0] - index[0]), index[1]}
                        : new int[] {index[0], index[1] + Integer.signum(target[1] - index[1])};
                Cell cell = this.cells[next[0]][next[1]];
                entry = new CellEntry(cell, border(entry.getCell(), cell), entry);
                path.add(entry);
                index = next;
            }
        }
        return path;
    }

    /**
     * Places the segments of every located path on their borders and writes the routed edges' points.
     */
    private void writePoints(LayoutGraph graph, RoutingSettings settings, PathTable routedPaths, List routed) {
        ArrayList borders = new ArrayList();
        HashMap segmentsByBorder = new HashMap();
        IdentityHashMap spacings = new IdentityHashMap();
        for (EdgeCursor edges = graph.edges(); edges.ok(); edges.next()) {
            EdgeInfo info = routedPaths.getEdgeInfo(edges.edge());
            double spacing = settings.getDescriptor(edges.edge()).getSourceSpacing();
            for (int i = 1; info != null && i < info.segments.size(); ++i) {
                CellSegment segment = (CellSegment) info.segments.get(i);
                Interval border = null;
                for (int b = 0; b < borders.size() && border == null; ++b) {
                    border = ((Interval) borders.get(b)).matches(segment.getInterval()) ? (Interval) borders.get(b) : null;
                }
                if (border == null) {
                    border = segment.getInterval();
                    borders.add(border);
                    segmentsByBorder.put(border, new ArrayList());
                }
                List segments = (List) segmentsByBorder.get(border);
                if (!spacings.containsKey(segment)) {
                    segments.add(segment);
                    spacings.put(segment, Double.valueOf(spacing));
                }
                spacings.put(segment, Double.valueOf(Math.max(spacing, ((Double) spacings.get(segment)).doubleValue())));
            }
        }

        IdentityHashMap locations = new IdentityHashMap();
        for (int b = 0; b < borders.size(); ++b) {
            Interval border = (Interval) borders.get(b);
            List segments = (List) segmentsByBorder.get(border);
            double location = (border.min + border.max) / 2;
            for (int i = 0; i < segments.size(); ++i) {
                if (i > 0) {
                    location += Math.max(((Double) spacings.get(segments.get(i - 1))).doubleValue(),
                            ((Double) spacings.get(segments.get(i))).doubleValue());
                }
                locations.put(segments.get(i), Double.valueOf(location));
            }
        }

        for (int e = 0; e < routed.size(); ++e) {
            Arc edge = (Arc) routed.get(e);
            EdgeInfo info = routedPaths.getEdgeInfo(edge);
            if (info == null) {
                continue;
            }
            Points points = graph.edgeLayoutOf(edge).path();
            points.clear();
            points.add(this.portOf(graph, edge, true));
            for (int i = 1; i < info.segments.size(); ++i) {
                CellSegment segment = (CellSegment) info.segments.get(i);
                double location = ((Double) locations.get(segment)).doubleValue();
                Interval border = segment.getInterval();
                points.add(border.horizontal ? new Point(location, border.coordinate) : new Point(border.coordinate, location));
            }
            points.add(this.portOf(graph, edge, false));
        }
    }
}

package app.edge.bundling;

import java.util.ArrayList;

/**
 * Creates the located forms of found paths.
 */
class PathFactory {
    CellSegment createSegment(Interval interval) {
        return new CellSegment(interval);
    }

    /**
     * Locates a path: each entry gets a segment of its own on the entry's interval.
     */
    EdgeInfo createEdgeInfo(Path path) {
        ArrayList segments = new ArrayList(path.size());
        for (int i = 0; i < path.size(); ++i) {
            segments.add(this.createSegment(path.getEntry(i).getInterval()));
        }
        return new EdgeInfo(path, segments);
    }
}

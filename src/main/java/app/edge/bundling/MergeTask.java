package app.edge.bundling;

import app.graph.ItemList;

import java.util.ArrayList;
import java.util.List;

/**
 * Merges located paths that run alike up to an entry: from there on they hold one shared segment,
 * so they cross at the same place.
 */
class MergeTask {
    private final List edgeInfos;
    private final int index;
    private final PathFactory pathFactory;

    /**
     * @param edgeInfos the located paths, alike up to and with the entry at index
     * @param index the position of the entry to merge
     */
    MergeTask(List edgeInfos, int index, PathFactory pathFactory) {
        this.edgeInfos = edgeInfos;
        this.index = index;
        this.pathFactory = pathFactory;
    }

    /**
     * Gives the paths one segment at the index and returns a task for each group of at least two
     * paths whose following entries are alike (the same entry, or the same cell through a matching
     * interval).
     */
    ItemList process() {
        EdgeInfo first = (EdgeInfo) this.edgeInfos.get(0);
        CellSegment shared = this.pathFactory.createSegment(((CellSegment) first.segments.get(this.index)).getInterval());
        ArrayList rest = new ArrayList(this.edgeInfos.size());
        for (int i = 0; i < this.edgeInfos.size(); ++i) {
            EdgeInfo info = (EdgeInfo) this.edgeInfos.get(i);
            info.segments.set(this.index, shared);
            if (info.entries.size() > this.index + 1) {
                rest.add(info);
            }
        }

        ItemList children = new ItemList();
        while (!rest.isEmpty()) {
            CellEntry next = ((EdgeInfo) rest.get(0)).entries.getEntry(this.index + 1);
            ArrayList group = new ArrayList(rest.size());
            for (int i = 0; i < rest.size(); ++i) {
                EdgeInfo info = (EdgeInfo) rest.get(i);
                CellEntry entry = info.entries.getEntry(this.index + 1);
                if (entry == next || entry.getCell() == next.getCell() && entry.getInterval().matches(next.getInterval())) {
                    group.add(info);
                }
            }
            rest.removeAll(group);
            if (group.size() > 1) {
                children.add(new MergeTask(group, this.index + 1, this.pathFactory));
            }
        }
        return children;
    }
}

/*
 * Orders objects by a level number, falling back to their index when levels tie. The level is the
 * order of the owner of the object's Tag in valueMap, or, without a tag, the fallbackOrder entry
 * at the object's index from indexMap.
 */
package app.routing.sort;

import app.routing.group.Tag;
import app.graph.IntMap;
import app.util.Ints;
import java.util.Comparator;

class LevelComparator implements Comparator {
    private IntMap valueMap;
    private IntMap indexMap;
    private int[] fallbackOrder;
    
    
    LevelComparator(IntMap valueMap , IntMap indexMap , int[] fallbackOrder) {
        this.valueMap = valueMap;
        this.indexMap = indexMap;
        this.fallbackOrder = fallbackOrder;
    }
    
    
    public int compare(Object o0 , Object o1) {
        int idx0 = indexMap.getInt(o0);
        int idx1 = indexMap.getInt(o1);
        Tag t0 = (Tag)valueMap.get(o0);
        Tag t1 = (Tag)valueMap.get(o1);
        // Without a tag, the index selects the level: with fallbackOrder {5, 2}, index 1 gets
        // level 2 and sorts before index 0.
        int n0 = t0 != null ? t0.getOwner().getOrder() : fallbackOrder[idx0];
        int n1 = t1 != null ? t1.getOwner().getOrder() : fallbackOrder[idx1];
        int c = Ints.compare(n0 , n1);
        return c != 0 ? c : Ints.compare(idx0 , idx1);
    }
}

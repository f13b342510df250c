/*
 * Orders Bucket objects ascending by rank. Outside the class, instances come only from the
 * EmptyHolder constructor, because the no-argument constructor is private.
 */
package app.routing.sort;

import app.util.Ints;
import java.util.Comparator;

class OrderComparator implements Comparator {
    
    
    private OrderComparator() {
    }
    
    
    public int compare(Object o1 , Object o2) {
        Bucket b1 = (Bucket)o1;
        Bucket b2 = (Bucket)o2;
        return Ints.compare(b1.rank , b2.rank);
    }
    
    
    OrderComparator(EmptyHolder marker) {
        this();
    }
}

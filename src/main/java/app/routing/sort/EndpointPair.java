/*
 * Picks one of two candidate cells for each end of a pair and records which candidate was taken.
 * Static accessors read the chosen cells and their flags.
 */
package app.routing.sort;

import app.graph.ListCell;

final class EndpointPair {
    private ListCell first;
    private ListCell second;
    private boolean firstIsLeft;
    private boolean secondIsLeft;


    /**
     * For each end the first non-null candidate wins: first over last, pred over succ. The flag is
     * true only when the fallback (last or succ) was used. If both candidates are null, the cell
     * stays null and its flag stays false.
     */
    public EndpointPair(ListCell first , ListCell last , ListCell pred , ListCell succ) {
        if (first != null) {
            this.first = first;
            firstIsLeft = false;
        } else if (last != null) {
            this.first = last;
            firstIsLeft = true;
        }
        if (pred != null) {
            this.second = pred;
            secondIsLeft = false;
        } else if (succ != null) {
            this.second = succ;
            secondIsLeft = true;
        }
    }


    static ListCell firstOf(EndpointPair pair) {
        return pair.first;
    }


    static ListCell secondOf(EndpointPair pair) {
        return pair.second;
    }


    static boolean firstIsLeftOf(EndpointPair pair) {
        return pair.firstIsLeft;
    }


    static boolean secondIsLeftOf(EndpointPair pair) {
        return pair.secondIsLeft;
    }
}

package app.routing.sort;

import app.graph.EdgeCursor;

final class EndpointPair {
    private EdgeCursor first;
    private EdgeCursor second;
    private boolean firstIsLeft;
    private boolean secondIsLeft;


    public EndpointPair(EdgeCursor first , EdgeCursor last , EdgeCursor pred , EdgeCursor succ) {
        // A non-null first is preferred. last is used only when first is null, and sets the left
        // flag.
        if (first != null) {
            this.first = first;
            firstIsLeft = false;
        } else if (last != null) {
            this.first = last;
            firstIsLeft = true;
        }
        // A non-null pred is preferred. succ is used only when pred is null and sets the left
        // flag; if both are null, second stays null and the flag stays false.
        if (pred != null) {
            this.second = pred;
            secondIsLeft = false;
        } else if (succ != null) {
            this.second = succ;
            secondIsLeft = true;
        }
    }


    static EdgeCursor firstOf(EndpointPair pair) {
        return pair.first;
    }


    static EdgeCursor secondOf(EndpointPair pair) {
        return pair.second;
    }


    static boolean firstIsLeftOf(EndpointPair pair) {
        return pair.firstIsLeft;
    }


    static boolean secondIsLeftOf(EndpointPair pair) {
        return pair.secondIsLeft;
    }
}

package app.table;

/**
 * Base of the mouse handlers of a view: it says whether a gesture may start, and clears what a
 * gesture left behind.
 */
public abstract class HandlerBase implements RouteStarter {

    /**
     * Whether a gesture may start now; the base always allows it.
     */
    public boolean canStart() {
        return true;
    }

    /**
     * Clears what the last gesture left behind; the base keeps nothing.
     */
    public void clearState() {
    }
}

package app.routing.sort;

import app.routing.Clearance;

/**
 * A route view that can be switched and split into a new view.
 */
interface RouteSource extends RouteView {

    void setEnabled(boolean enabled);

    /**
     * Returns a new view whose left side (left true) or right side takes the given clearance.
     */
    RouteView split(boolean left , Clearance clearance);
}

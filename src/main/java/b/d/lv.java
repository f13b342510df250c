package b.d;

import app.table.RouteEditor;

/**
 * The nodes part of a routing profile (app.table.RouteState); it is attached to an editor when
 * the profile becomes the editor's state.
 */
public interface lv {

    /**
     * Attaches this part to the editor whose state now holds it.
     */
    void attach(RouteEditor editor);
}

package app.table;

import java.awt.event.ActionEvent;

/**
 * Owner of {@link NamedAction}s: finds what an action event is about and carries the action out
 * on it.
 */
interface ActionHost {

    /**
     * Returns what the event is about, or null.
     */
    Object resolve(ActionEvent event);

    /**
     * Carries the action out on what {@link #resolve} returned.
     */
    void execute(Object target);
}

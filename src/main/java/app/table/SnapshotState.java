package app.table;

/**
 * Disables an {@link EditTarget} while applied and restores its previous
 * enabled state afterwards, then hands the target's state to the handler
 * captured at construction.
 */
final class SnapshotState implements Restorable {

    private final EditTarget target;
    private final EditHandler handler;
    private boolean wasEnabled;

    SnapshotState(EditTarget target) {
        this.target = target;
        // The handler is captured once. Later changes to the target's handler are not seen by
        // restore.
        handler = target.getHandler();
    }

    /**
     * Record {@code isEnabled()} and then disable {@code target}.
     */
    public void apply() {
        wasEnabled = target.isEnabled();
        target.setEnabled(false);
    }

    /**
     * Restore the target's enabled state from the last {@link #apply}
     * and pass the target's state to the captured handler.
     */
    public void restore() {
        // If apply never ran, wasEnabled is false and the target stays disabled.
        target.setEnabled(wasEnabled);
        handler.apply(target.getState());
    }
}

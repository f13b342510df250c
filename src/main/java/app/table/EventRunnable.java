package app.table;

/**
 * Runnable that calls {@link EventSource#fire} on its owner.
 */
class EventRunnable implements Runnable {

    private final EventSource owner;

    EventRunnable(EventSource owner) {
        this.owner = owner;
    }

    public void run() {
        // fire runs on whichever thread executes this runnable.
        owner.fire();
    }
}

package app.table;

/**
 * Something that fires an event when an {@link EventRunnable} runs.
 */
interface EventSource {

    void fire();
}

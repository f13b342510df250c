package app.table;

/**
 * The event that starts a gesture.
 */
public interface StartEvent {
}

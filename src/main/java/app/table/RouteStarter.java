package app.table;

/**
 * What a started gesture hands back: the handler that takes the gesture's further events.
 */
public interface RouteStarter {
}

package app.table;

/**
 * A mouse event at a point of the view.
 */
public interface MoveEvent {

    double getX();

    double getY();
}

package app.table;

import java.awt.Cursor;

/**
 * The component a view is drawn on.
 */
public interface Canvas {

    void setCursor(Cursor cursor);
}

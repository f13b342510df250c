package app.table;

import java.awt.Color;

/**
 * Something in the view that an edit works on: it has a colour, can be enabled, and hands its
 * state to its handler.
 */
interface EditTarget {

    Color getColor();

    void setColor(Color color);

    boolean isEnabled();

    void setEnabled(boolean enabled);

    EditHandler getHandler();

    Object getState();
}

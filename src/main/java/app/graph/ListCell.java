package app.graph;

/**
 * A cell of an {@link ItemList}: holds one value and links to its neighbours.
 */
public class ListCell {
    Object value;
    ListCell previous;
    ListCell following;

    ListCell(Object value) {
        this.value = value;
    }

    /**
     * Returns the value this cell holds.
     */
    public Object current() {
        return value;
    }

    /**
     * Returns the following cell, or null for the last one.
     */
    public ListCell next() {
        return following;
    }

    /**
     * Replaces the value this cell holds.
     */
    public void set(Object value) {
        this.value = value;
    }
}

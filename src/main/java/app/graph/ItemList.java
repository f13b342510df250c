package app.graph;

/**
 * A doubly linked list of values whose cells ({@link ListCell}) stay valid while the list
 * changes elsewhere.
 */
public class ItemList {
    private ListCell first;
    private ListCell last;
    private int size;

    /**
     * Appends a value and returns its cell.
     */
    public ListCell add(Object value) {
        ListCell cell = new ListCell(value);
        cell.previous = last;
        if (last == null) {
            first = cell;
        } else {
            last.following = cell;
        }
        last = cell;
        size++;
        return cell;
    }

    /**
     * Moves all values of another list to the end of this one, leaving the other list empty.
     */
    public void append(ItemList other) {
        for (ListCell cell = other.first; cell != null; cell = cell.following) {
            add(cell.value);
        }
        other.clear();
    }

    public ListCell firstCell() {
        return first;
    }

    public ListCell lastCell() {
        return last;
    }

    public int size() {
        return size;
    }

    public boolean isEmpty() {
        return size == 0;
    }

    /**
     * Returns the value at a position, counted from 0.
     */
    public Object elementAt(int index) {
        return cellAt(index).value;
    }

    /**
     * Removes the value at a position and returns it.
     */
    public Object remove(int index) {
        ListCell cell = cellAt(index);
        unlink(cell);
        return cell.value;
    }

    /**
     * Removes the first cell holding the value; returns whether there was one.
     */
    public boolean removeValue(Object value) {
        for (ListCell cell = first; cell != null; cell = cell.following) {
            if (cell.value == value) {
                unlink(cell);
                return true;
            }
        }
        return false;
    }

    public void clear() {
        first = null;
        last = null;
        size = 0;
    }

    /**
     * Turns the order of the values around.
     */
    public void reverse() {
        ListCell cell = first;
        while (cell != null) {
            ListCell following = cell.following;
            cell.following = cell.previous;
            cell.previous = following;
            cell = following;
        }
        cell = first;
        first = last;
        last = cell;
    }

    /**
     * Returns a cursor over the values.
     */
    public ListCursor cursor() {
        return new ListCursor(this);
    }

    private ListCell cellAt(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("Index: " + index + ", size: " + size);
        }
        ListCell cell = first;
        for (int i = 0; i < index; i++) {
            cell = cell.following;
        }
        return cell;
    }

    private void unlink(ListCell cell) {
        if (cell.previous == null) {
            first = cell.following;
        } else {
            cell.previous.following = cell.following;
        }
        if (cell.following == null) {
            last = cell.previous;
        } else {
            cell.following.previous = cell.previous;
        }
        size--;
    }
}

package app.graph;

/**
 * A doubly linked list of values whose cells ({@link EdgeCursor}) stay valid while the list
 * changes elsewhere.
 */
public class ItemList {
    private EdgeCursor first;
    private EdgeCursor last;
    private int size;

    /**
     * Appends a value and returns its cell.
     */
    public EdgeCursor add(Object value) {
        EdgeCursor cell = new EdgeCursor(value);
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
        for (EdgeCursor cell = other.first; cell != null; cell = cell.following) {
            add(cell.value);
        }
        other.clear();
    }

    public EdgeCursor firstCell() {
        return first;
    }

    public EdgeCursor lastCell() {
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
        EdgeCursor cell = cellAt(index);
        unlink(cell);
        return cell.value;
    }

    /**
     * Removes the first cell holding the value; returns whether there was one.
     */
    public boolean removeValue(Object value) {
        for (EdgeCursor cell = first; cell != null; cell = cell.following) {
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
        EdgeCursor cell = first;
        while (cell != null) {
            EdgeCursor following = cell.following;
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

    private EdgeCursor cellAt(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("Index: " + index + ", size: " + size);
        }
        EdgeCursor cell = first;
        for (int i = 0; i < index; i++) {
            cell = cell.following;
        }
        return cell;
    }

    private void unlink(EdgeCursor cell) {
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

package app.graph;

/**
 * Walks the values of an {@link ItemList} from first to last.
 */
public class ListCursor {
    private final ItemList list;
    private ListCell cell;

    public ListCursor(ItemList list) {
        this.list = list;
        this.cell = list.firstCell();
    }

    /**
     * Returns whether the cursor stands on a value.
     */
    public boolean ok() {
        return cell != null;
    }

    public void next() {
        cell = cell.next();
    }

    /**
     * Puts the cursor back on the first value.
     */
    public void reset() {
        cell = list.firstCell();
    }

    public int size() {
        return list.size();
    }

    /**
     * Returns the value the cursor stands on.
     */
    public Object current() {
        return cell.current();
    }
}

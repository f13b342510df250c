package app.util;

/**
 * An ordered sequence of {@link Comparable} values. {@link #add(Object)} keeps the order;
 * {@link #insertAt(TreeNode, Object)} puts a value where the caller says.
 */
public class Tree {
    private TreeNode first;

    /**
     * Inserts a value after the last entry not after it and returns its entry.
     */
    public TreeNode add(Object value) {
        return insertAt(find(value), value);
    }

    /**
     * Returns the last entry whose value is not after the key, or null when there is none.
     */
    public TreeNode find(Object key) {
        Comparable comparable = (Comparable) key;
        TreeNode found = null;
        for (TreeNode node = first; node != null && comparable.compareTo(node.value) >= 0; node = node.following) {
            found = node;
        }
        return found;
    }

    /**
     * Inserts a value after an entry, or first when the entry is null, and returns its entry.
     */
    public TreeNode insertAt(TreeNode after, Object value) {
        TreeNode node = new TreeNode(value);
        node.previous = after;
        node.following = after == null ? first : after.following;
        if (node.following != null) {
            node.following.previous = node;
        }
        if (after == null) {
            first = node;
        } else {
            after.following = node;
        }
        return node;
    }

    /**
     * Removes the entries from one entry through another, both included.
     */
    public void removeRange(TreeNode from, TreeNode to) {
        TreeNode before = from.previous;
        TreeNode after = to.following;
        if (before == null) {
            first = after;
        } else {
            before.following = after;
        }
        if (after != null) {
            after.previous = before;
        }
    }
}

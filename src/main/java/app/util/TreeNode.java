package app.util;

/**
 * An entry of a {@link Tree}: holds one value and links to its neighbours.
 */
public class TreeNode {
    Object value;
    TreeNode previous;
    TreeNode following;

    TreeNode(Object value) {
        this.value = value;
    }

    public Object value() {
        return value;
    }

    /**
     * Returns the following entry, or null for the last one.
     */
    public TreeNode next() {
        return following;
    }

    /**
     * Returns the preceding entry, or null for the first one.
     */
    public TreeNode prev() {
        return previous;
    }
}

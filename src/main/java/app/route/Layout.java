package app.route;

/**
 * A layout run, such as the {@link Router}: the owner that helpers like
 * {@link RectXYComparator} are given.
 */
class Layout {
}

package app.table;

/**
 * The look of a view, owner of its {@link FadeAction}s.
 */
class Theme {
}

package app.table;

/**
 * Takes the state of an {@link EditTarget}.
 */
interface EditHandler {

    void apply(Object state);
}

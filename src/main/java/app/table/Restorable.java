package app.table;

/**
 * A change to the view that can be applied and taken back.
 */
interface Restorable {

    void apply();

    void restore();
}

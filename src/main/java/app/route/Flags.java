package app.route;

/**
 * A leftover of the code's earlier build: {@link #guard} is read as a constant condition and
 * nothing sets it.
 */
class Flags {
    static int guard;
}

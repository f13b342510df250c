/*
 * Stand-in for the string decryptor of the code's earlier build. The strings in this code are
 * already plain; the seeds it yields are read by nothing. It decodes nothing.
 */
package app.table;

/**
 * Yields a seed from the numbers it is given; decodes nothing.
 */
public final class Decryptor {
    private final long seed;

    private Decryptor(long seed) {
        this.seed = seed;
    }

    /**
     * Returns a decryptor for two numbers; the third argument is not read.
     */
    public static Decryptor create(long first, long second, Object unused) {
        return new Decryptor(first ^ second);
    }

    /**
     * Returns a seed mixed from this decryptor's and the given number.
     */
    public long mix(long value) {
        return seed ^ value;
    }

    /**
     * Same as {@link #mix(long)}.
     */
    public long derive(long value) {
        return mix(value);
    }
}

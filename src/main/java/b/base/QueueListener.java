package b.base;

/**
 * A listener waiting in a {@link BoundedQueue}; it is told when what it waits for starts or ends.
 */
public interface QueueListener {

    void start();

    void end();
}

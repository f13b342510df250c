package b.base;

import java.util.LinkedList;

/**
 * A queue that holds at most a limit of values; adding to a full queue drops the oldest value.
 * Values are taken from its start (the oldest) or from its end (the newest).
 */
public class BoundedQueue {

    private final LinkedList values = new LinkedList();
    private int limit;

    public void setLimit(int limit) {
        this.limit = limit;
        while (values.size() > limit) {
            values.removeFirst();
        }
    }

    public int getLimit() {
        return limit;
    }

    /**
     * Adds a listener at the end, dropping the oldest value when the queue is full; a queue whose
     * limit is 0 or less keeps nothing.
     */
    public void addListener(QueueListener listener) {
        if (limit <= 0) {
            return;
        }
        if (isFull()) {
            values.removeFirst();
        }
        values.addLast(listener);
    }

    public boolean isFull() {
        return values.size() >= limit;
    }

    public boolean isEmpty() {
        return values.isEmpty();
    }

    /**
     * Takes the oldest value out of the queue; null when the queue is empty.
     */
    public Object next() {
        return values.isEmpty() ? null : values.removeFirst();
    }

    /**
     * Takes the given value out of the queue; false when it was not in it.
     */
    public boolean remove(Object value) {
        return values.remove(value);
    }

    /**
     * Takes the listener at the start out of the queue; null when the queue is empty.
     */
    public QueueListener takeStartListener() {
        return (QueueListener) next();
    }

    /**
     * Takes the listener at the end out of the queue; null when the queue is empty.
     */
    public QueueListener takeEndListener() {
        return values.isEmpty() ? null : (QueueListener) values.removeLast();
    }
}

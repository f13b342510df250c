/*
 * Wraps a bounded queue whose limit is 40 until changed. Limit, fullness, emptiness, listener,
 * next and removal calls go straight to the queue, and the start and end listeners the queue hands
 * out are fired on demand.
 */
package app.table;

/**
 * Thin wrapper around a {@link b.base.BoundedQueue} whose limit starts at 40.
 */
class ValueStack {
    b.base.BoundedQueue queue;

    public ValueStack() {
        queue = new b.base.BoundedQueue();
        queue.setLimit(40);
    }

    public void setLimit(int limit) {
        queue.setLimit(limit);
    }

    public int getLimit() {
        return queue.getLimit();
    }

    public void addListener(b.base.QueueListener l) {
        queue.addListener(l);
    }

    public boolean isFull() {
        return queue.isFull();
    }

    public boolean isEmpty() {
        return queue.isEmpty();
    }

    public void fireEnd() {
        // When the queue yields no end listener, nothing is notified; the same holds for the start
        // listener below.
        b.base.QueueListener listener = queue.takeEndListener();
        if (listener != null) listener.end();
    }

    public void fireStart() {
        b.base.QueueListener listener = queue.takeStartListener();
        if (listener != null) listener.start();
    }

    public Object next() {
        return queue.next();
    }

    public boolean remove(Object value) {
        return queue.remove(value);
    }
}

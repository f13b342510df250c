/*
 * Write listener that passes every write event unchanged to the binder's handleWriteEvent, so
 * write-time behavior lives in the binder and its exceptions propagate.
 */
package app.graphml;

import app.graphml.output.WriteEvent;
import app.graphml.output.WriteException;
import app.graphml.output.WriteListener;

class BinderCallback implements WriteListener {
    private final GraphMLBinder binder;

    public void onWrite(WriteEvent element) throws WriteException {
        this.binder.handleWriteEvent(element);
    }

    BinderCallback(GraphMLBinder binder) throws WriteException {
        this.binder = binder;
    }
}

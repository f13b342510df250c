/*
 * Relays every item callback to all registered ItemListeners, so one object can stand in for a
 * group of them. Listeners sit in a linked list in registration order. Each callback copies that
 * list and calls the method of the same name on each copied entry, passing the item through
 * unchanged. addListener and removeListener work on the live list, so a change made while an event
 * is being delivered takes effect from the next event on. A ReadException thrown by any listener
 * stops delivery and reaches the caller.
 */
package app.graphml;

import app.graphml.input.ReadException;
import app.graphml.input.Item;
import app.graphml.input.ItemListener;
import app.graphml.input.Listenable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Simple bind node listener dispatcher.
 * 
 */
class CompositeListener implements Listenable, ItemListener {

    /**
     * Insertion order is call order. Duplicates are kept, so a listener added twice hears each
     * event twice, and removeListener drops only the first entry equal to its argument.
     */
    private List listeners = new LinkedList();
    
    /* (non-Javadoc)
     * @see app.graphml.input.ItemListener#onEnter(app.graphml.input.Item)
     */
    public void onEnter(final Item item) throws ReadException {
       // Read once per call. While flag is false the do-while keeps going until the snapshot is
       // used up; if it were true, the condition would end the loop after the first pass, so only
       // the first listener would be called.
       final boolean flag = GraphMLBinder.flag;
      
        // A missing list means no dispatch; an empty list still enters the loop once and leaves
        // straight through the else branch.
        if(listeners != null) {
            // The copy lets a listener add or remove listeners while being notified, as
            // KeyHandlerCallback does when it removes itself during onMark; walking the LinkedList
            // itself would fail with ConcurrentModificationException on the next step.
            final Iterator iterator = new ArrayList(listeners).iterator();
            
            // The break below is the normal way out; the trailing condition only decides whether
            // another pass is allowed.
            do {
                if(iterator.hasNext()) {
                    // Entries can only arrive through addListener, whose parameter is already an
                    // ItemListener, so this cast holds for each one.
                    final ItemListener listener = (ItemListener)iterator.next();
                    
                    // Calls are synchronous and in order; an exception here skips every later
                    // listener in the snapshot for this item.
                    listener.onEnter(item);
                } else {
                    break;
                } 
            } while(!flag);
        }
    }

    /* (non-Javadoc)
     * @see app.graphml.input.ItemListener#onCommit(app.graphml.input.Item)
     */
    public void onCommit(final Item item) throws ReadException {
       // Example for a commit: with A then B registered, A's onCommit finishes before B's starts,
       // and both get the same item instance.
       final boolean flag = GraphMLBinder.flag;
       
        if(listeners != null) {
            // The snapshot is taken before any listener runs, so the number of calls in this pass
            // is fixed here.
            final Iterator iterator = new ArrayList(listeners).iterator();
            
            do {
                if(iterator.hasNext()) {
                    final ItemListener listener = (ItemListener)iterator.next();
                    
                    listener.onCommit(item);
                } else {
                    break;
                } 
            } while(!flag);
        }
    }

    /* (non-Javadoc)
     * @see app.graphml.input.ItemListener#onNode(app.graphml.input.Item)
     */
    public void onNode(final Item item) throws ReadException {
       final boolean flag = GraphMLBinder.flag;
       
        if(listeners != null) {
            // If A removes B from this dispatcher inside onNode, B still gets this onNode because
            // it is already in the copy, but misses every later event.
            final Iterator iterator = new ArrayList(listeners).iterator();
            
            do {
                if(iterator.hasNext()) {
                    final ItemListener listener = (ItemListener)iterator.next();
                    
                    listener.onNode(item);
                } else {
                    break;
                } 
            } while(!flag);
        }
    }

    /* (non-Javadoc)
     * @see app.graphml.input.ItemListener#onOpen(app.graphml.input.Item)
     */
    public void onOpen(final Item item) throws ReadException {
       final boolean flag = GraphMLBinder.flag;
       
        if(listeners != null) {
            // A listener registered from within onOpen is absent from this copy; it first hears
            // the next event dispatched.
            final Iterator iterator = new ArrayList(listeners).iterator();
            
            do {
                if(iterator.hasNext()) {
                    final ItemListener listener = (ItemListener)iterator.next();
                    
                    listener.onOpen(item);
                } else {
                    break;
                } 
            } while(!flag);
        }
    }

    /* (non-Javadoc)
     * @see app.graphml.input.ItemListener#onItem(app.graphml.input.Item)
     */
    public void onItem(final Item item) throws ReadException {
       final boolean flag = GraphMLBinder.flag;
       
        if(listeners != null) {
            final Iterator iterator = new ArrayList(listeners).iterator();
            
            do {
                if(iterator.hasNext()) {
                    final ItemListener listener = (ItemListener)iterator.next();
                    
                    // With one listener added twice, this line runs twice for it per item; after
                    // one removeListener call it runs once.
                    listener.onItem(item);
                } else {
                    break;
                } 
            } while(!flag);
        }
    }

    /* (non-Javadoc)
     * @see app.graphml.input.ItemListener#onPause(app.graphml.input.Item)
     */
    public void onPause(final Item item) throws ReadException {
       final boolean flag = GraphMLBinder.flag;
       
        if(listeners != null) {
            final Iterator iterator = new ArrayList(listeners).iterator();
            
            do {
                if(iterator.hasNext()) {
                    final ItemListener listener = (ItemListener)iterator.next();
                    
                    listener.onPause(item);
                } else {
                    break;
                } 
            } while(!flag);
        }
    }

    /* (non-Javadoc)
     * @see app.graphml.input.ItemListener#onLoad(app.graphml.input.Item)
     */
    public void onLoad(final Item item) throws ReadException {
       final boolean flag = GraphMLBinder.flag;
       
        if(listeners != null) {
            // Copying costs one pass over the list per event, so with n listeners each load event
            // allocates room for n references before any callback runs.
            final Iterator iterator = new ArrayList(listeners).iterator();
            
            do {
                if(iterator.hasNext()) {
                    final ItemListener listener = (ItemListener)iterator.next();
                    
                    listener.onLoad(item);
                } else {
                    break;
                } 
            } while(!flag);
        }
    }

    /* (non-Javadoc)
     * @see app.graphml.input.ItemListener#onFinish(app.graphml.input.Item)
     */
    public void onFinish(final Item item) throws ReadException {
       final boolean flag = GraphMLBinder.flag;
       
        if(listeners != null) {
            final Iterator iterator = new ArrayList(listeners).iterator();
            
            do {
                if(iterator.hasNext()) {
                    final ItemListener listener = (ItemListener)iterator.next();
                    
                    listener.onFinish(item);
                } else {
                    break;
                } 
            } while(!flag);
        }
    }

    /* (non-Javadoc)
     * @see app.graphml.input.ItemListener#onMark(app.graphml.input.Item)
     */
    public void onMark(final Item item) throws ReadException {
       final boolean flag = GraphMLBinder.flag;
       
        if(listeners != null) {
            final Iterator iterator = new ArrayList(listeners).iterator();
            
            do {
                if(iterator.hasNext()) {
                    final ItemListener listener = (ItemListener)iterator.next();
                    
                    // Self-removal by a KeyHandlerCallback during this call only edits the live
                    // list; the copy keeps iterating over its remaining entries.
                    listener.onMark(item);
                } else {
                    break;
                } 
            } while(!flag);
        }
    }

    /* (non-Javadoc)
     * @see app.graphml.input.ItemListener#onGate(app.graphml.input.Item)
     */
    public void onGate(final Item item) throws ReadException {
       final boolean flag = GraphMLBinder.flag;
       
        if(listeners != null) {
            final Iterator iterator = new ArrayList(listeners).iterator();
            
            do {
                if(iterator.hasNext()) {
                    final ItemListener listener = (ItemListener)iterator.next();
                    
                    listener.onGate(item);
                } else {
                    break;
                } 
            } while(!flag);
        }
    }

    /* (non-Javadoc)
     * @see app.graphml.input.ItemListener#onJump(app.graphml.input.Item)
     */
    public void onJump(final Item item) throws ReadException {
       final boolean flag = GraphMLBinder.flag;
       
        if(listeners != null) {
            final Iterator iterator = new ArrayList(listeners).iterator();
            
            do {
                if(iterator.hasNext()) {
                    final ItemListener listener = (ItemListener)iterator.next();
                    
                    // The same item reference goes to every listener, so if one listener changes
                    // the item's state, the listeners after it see that change.
                    listener.onJump(item);
                } else {
                    break;
                } 
            } while(!flag);
        }
    }

    /* (non-Javadoc)
     * @see app.graphml.input.ItemListener#onKey(app.graphml.input.Item)
     */
    public void onKey(final Item item) throws ReadException {
       final boolean flag = GraphMLBinder.flag;
       
        if(listeners != null) {
            final Iterator iterator = new ArrayList(listeners).iterator();
            
            do {
                if(iterator.hasNext()) {
                    final ItemListener listener = (ItemListener)iterator.next();
                    
                    // Call order is registration order, so a listener that must see a key event
                    // before another has to be added first.
                    listener.onKey(item);
                } else {
                    break;
                } 
            } while(!flag);
        }
    }

    /* (non-Javadoc)
     * @see app.graphml.input.ItemListener#onDone(app.graphml.input.Item)
     */
    public void onDone(final Item item) throws ReadException {
       final boolean flag = GraphMLBinder.flag;
       
        if(listeners != null) {
            final Iterator iterator = new ArrayList(listeners).iterator();
            
            do {
                if(iterator.hasNext()) {
                    final ItemListener listener = (ItemListener)iterator.next();
                    
                    // Listeners removed before this call started are gone from the copy and
                    // receive nothing.
                    listener.onDone(item);
                } else {
                    break;
                } 
            } while(!flag);
        }
    }

    /* (non-Javadoc)
     * @see app.graphml.input.ItemListener#onError(app.graphml.input.Item)
     */
    public void onError(final Item item) throws ReadException {
       final boolean flag = GraphMLBinder.flag;
       
        if(listeners != null) {
            final Iterator iterator = new ArrayList(listeners).iterator();
            
            do {
                if(iterator.hasNext()) {
                    final ItemListener listener = (ItemListener)iterator.next();
                    
                    // Exceptions from listeners during error delivery are not caught here either;
                    // they propagate like those of every other callback.
                    listener.onError(item);
                } else {
                    break;
                } 
            } while(!flag);
        }
    }

    /* (non-Javadoc)
     * @see app.graphml.input.ItemListener#onAbort(app.graphml.input.Item)
     */
    public void onAbort(final Item item) throws ReadException {
       final boolean flag = GraphMLBinder.flag;
       
        if(listeners != null) {
            final Iterator iterator = new ArrayList(listeners).iterator();
            
            do {
                if(iterator.hasNext()) {
                    final ItemListener listener = (ItemListener)iterator.next();
                    
                    // With three listeners and the second throwing, the first completes onAbort,
                    // the third is never called, and the exception leaves this method.
                    listener.onAbort(item);
                } else {
                    break;
                } 
            } while(!flag);
        }    }

    /* (non-Javadoc)
     * @see app.graphml.input.ItemListener#onExit(app.graphml.input.Item)
     */
    public void onExit(final Item item) throws ReadException {
       // A null item is forwarded as is; no callback in this class checks its argument.
       final boolean flag = GraphMLBinder.flag;
       
        if(listeners != null) {
            final Iterator iterator = new ArrayList(listeners).iterator();
            
            do {
                if(iterator.hasNext()) {
                    final ItemListener listener = (ItemListener)iterator.next();
                    
                    listener.onExit(item);
                } else {
                    break;
                } 
            } while(!flag);
        }
    }

    /* (non-Javadoc)
     * @see app.graphml.input.Listenable#addListener(app.graphml.input.ItemListener)
     */
    public void addListener(final ItemListener listener) {
        // add entry
        listeners.add(listener);       
    }
    
    /* (non-Javadoc)
     * @see app.graphml.input.Listenable#removeListener(app.graphml.input.ItemListener)
     */
    public void removeListener(final ItemListener listener) {
        // remove entry
        listeners.remove(listener);
    }
}

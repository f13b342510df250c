/*
 * Broadcasts each output Event to every Listener registered through the ListenerRegistry side of
 * the class, so the dispatcher itself can be handed out as a single Listener. Registrations live
 * in a linked list; every callback takes a copy of it and invokes the callback of the same name on
 * each copied listener in the order they were added, passing the event through unchanged. Because
 * additions and removals hit the live list, a change made during delivery is seen from the next
 * event onward. A GraphException from any listener aborts delivery of that event and is rethrown
 * to the caller.
 */
package app.graphml;

import app.graphml.output.Event;
import app.graphml.output.GraphException;
import app.graphml.output.Listener;
import app.graphml.output.ListenerRegistry;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Simple listener dispatcher.
 * 
 */
class ListenerDispatcher implements ListenerRegistry, Listener {

    /**
     * Holds listeners in registration order with duplicates allowed; removeListener uses
     * List.remove(Object), so it removes only the first equal entry and does nothing for a
     * listener that was never added.
     */
    private List listeners = new LinkedList();
    
    /* (non-Javadoc)
     * @see app.graphml.output.Listener#onEnter(app.graphml.output.Event)
     */
    public void onEnter(final Event event) throws GraphException {
       // Captured once per call. When GraphMLBinder.flag is false the do-while condition stays
       // true and only the break ends the loop; if it were true the loop would stop after one
       // pass, reaching just the first listener.
       final boolean flag = GraphMLBinder.flag;
       
        // Skips dispatch when there is no list; an empty list passes this test and exits on the
        // first pass through the else branch.
        if(listeners != null) {
            // Iterating a copy rather than the LinkedList keeps a listener's addListener or
            // removeListener call during delivery from causing ConcurrentModificationException in
            // this loop.
            final Iterator iterator = new ArrayList(listeners).iterator();
            
            // Normal termination is the break in the else branch; the while test only matters in
            // the flag case.
            do {
                if(iterator.hasNext()) {
                    // Only Listener instances can be added through addListener, so this cast holds
                    // for every entry.
                    final Listener listener = 
                        (Listener)iterator.next();
                    
                    // Listeners run one after another on the caller's thread; a GraphException
                    // here means no later listener gets this event.
                    listener.onEnter(event);
                } else {
                    break;
                } 
            } while(!flag);
        }
    }

    /* (non-Javadoc)
     * @see app.graphml.output.Listener#onCommit(app.graphml.output.Event)
     */
    public void onCommit(final Event event) throws GraphException {
       // Example: with listeners P and Q registered in that order, P.onCommit returns before
       // Q.onCommit is called, and both receive the identical event object.
       final boolean flag = GraphMLBinder.flag;
       
        if(listeners != null) {
            final Iterator iterator = new ArrayList(listeners).iterator();
            
            do {
                if(iterator.hasNext()) {
                    final Listener listener = 
                        (Listener)iterator.next();
                    
                    listener.onCommit(event);
                } else {
                    break;
                } 
            } while(!flag);
        }
    }

    /* (non-Javadoc)
     * @see app.graphml.output.Listener#onStart(app.graphml.output.Event)
     */
    public void onStart(final Event event) throws GraphException {
       final boolean flag = GraphMLBinder.flag;
       
        if(listeners != null) {
            // The copy fixes who hears this start event before the first callback, so a listener
            // added by P during onStart is skipped until the next event.
            final Iterator iterator = new ArrayList(listeners).iterator();
            
            do {
                if(iterator.hasNext()) {
                    final Listener listener = 
                        (Listener)iterator.next();
                    
                    listener.onStart(event);
                } else {
                    break;
                } 
            } while(!flag);
        }
    }

    /* (non-Javadoc)
     * @see app.graphml.output.Listener#onNode(app.graphml.output.Event)
     */
    public void onNode(final Event event) throws GraphException {
       final boolean flag = GraphMLBinder.flag;
      
        if(listeners != null) {
            final Iterator iterator = new ArrayList(listeners).iterator();
            
            do {
                if(iterator.hasNext()) {
                    final Listener listener = 
                        (Listener)iterator.next();
                    
                    // If a listener removes another during onNode, the removed one is still
                    // notified this time because it is in the copy.
                    listener.onNode(event);
                } else {
                    break;
                } 
            } while(!flag);
        }
    }

    /* (non-Javadoc)
     * @see app.graphml.output.Listener#onMark(app.graphml.output.Event)
     */
    public void onMark(final Event event) throws GraphException {
       final boolean flag = GraphMLBinder.flag;
       
        if(listeners != null) {
            final Iterator iterator = new ArrayList(listeners).iterator();
            
            do {
                if(iterator.hasNext()) {
                    final Listener listener = 
                        (Listener)iterator.next();
                    
                    // A listener registered twice gets onMark twice per event; one removeListener
                    // call brings that down to once.
                    listener.onMark(event);
                } else {
                    break;
                } 
            } while(!flag);
        }
    }

    /* (non-Javadoc)
     * @see app.graphml.output.Listener#onHeader(app.graphml.output.Event)
     */
    public void onHeader(final Event event) throws GraphException {
       final boolean flag = GraphMLBinder.flag;
      
        if(listeners != null) {
            final Iterator iterator = new ArrayList(listeners).iterator();
            
            do {
                if(iterator.hasNext()) {
                    final Listener listener = 
                        (Listener)iterator.next();
                    
                    // Listeners that depend on header output from another listener must be
                    // registered after it, since call order is registration order.
                    listener.onHeader(event);
                } else {
                    break;
                } 
            } while(!flag);
        }
    }

    /* (non-Javadoc)
     * @see app.graphml.output.Listener#onLoad(app.graphml.output.Event)
     */
    public void onLoad(final Event event) throws GraphException {
       final boolean flag = GraphMLBinder.flag;
       
        if(listeners != null) {
            // Each event allocates a copy of n references for n listeners, even when n is zero.
            final Iterator iterator = new ArrayList(listeners).iterator();
            
            do {
                if(iterator.hasNext()) {
                    final Listener listener = 
                        (Listener)iterator.next();
                    
                    listener.onLoad(event);
                } else {
                    break;
                } 
            } while(!flag);
        }
    }

    /* (non-Javadoc)
     * @see app.graphml.output.Listener#onDone(app.graphml.output.Event)
     */
    public void onDone(final Event event) throws GraphException {
       final boolean flag = GraphMLBinder.flag;
       
        if(listeners != null) {
            final Iterator iterator = new ArrayList(listeners).iterator();
            
            do {
                if(iterator.hasNext()) {
                    final Listener listener = 
                        (Listener)iterator.next();
                    
                    // Listeners removed before this call began are absent from the copy and get no
                    // done event.
                    listener.onDone(event);
                } else {
                    break;
                } 
            } while(!flag);
        }
    }

    /* (non-Javadoc)
     * @see app.graphml.output.Listener#onError(app.graphml.output.Event)
     */
    public void onError(final Event event) throws GraphException {
       final boolean flag = GraphMLBinder.flag;
       
        if(listeners != null) {
            final Iterator iterator = new ArrayList(listeners).iterator();
            
            do {
                if(iterator.hasNext()) {
                    final Listener listener = 
                        (Listener)iterator.next();
                    
                    // Exceptions raised while delivering an error event are not caught here; they
                    // leave this method like those from any other callback.
                    listener.onError(event);
                } else {
                    break;
                } 
            } while(!flag);
        }
    }

    /* (non-Javadoc)
     * @see app.graphml.output.Listener#onLeave(app.graphml.output.Event)
     */
    public void onLeave(final Event event) throws GraphException {
       final boolean flag = GraphMLBinder.flag;
       
        if(listeners != null) {
            final Iterator iterator = new ArrayList(listeners).iterator();
            
            do {
                if(iterator.hasNext()) {
                    final Listener listener = 
                        (Listener)iterator.next();
                    
                    // With three listeners and the middle one throwing, the first completes
                    // onLeave, the third is never reached, and the GraphException propagates.
                    listener.onLeave(event);
                } else {
                    break;
                } 
            } while(!flag);
        }
    }

    /* (non-Javadoc)
     * @see app.graphml.output.Listener#onPause(app.graphml.output.Event)
     */
    public void onPause(final Event event) throws GraphException {
       final boolean flag = GraphMLBinder.flag;
       
        if(listeners != null) {
            final Iterator iterator = new ArrayList(listeners).iterator();
            
            do {
                if(iterator.hasNext()) {
                    final Listener listener = 
                        (Listener)iterator.next();
                    
                    // The dispatcher keeps no per-event state, so a pause event needs nothing from
                    // earlier calls to be delivered.
                    listener.onPause(event);
                } else {
                    break;
                } 
            } while(!flag);
        }
    }

    /* (non-Javadoc)
     * @see app.graphml.output.Listener#onKey(app.graphml.output.Event)
     */
    public void onKey(final Event event) throws GraphException {
       final boolean flag = GraphMLBinder.flag;
       
        if(listeners != null) {
            final Iterator iterator = new ArrayList(listeners).iterator();
            
            do {
                if(iterator.hasNext()) {
                    final Listener listener = 
                        (Listener)iterator.next();
                    
                    // A null event is passed along as is; nothing here inspects the argument.
                    listener.onKey(event);
                } else {
                    break;
                } 
            } while(!flag);
        }
    }

    /* (non-Javadoc)
     * @see app.graphml.output.Listener#onItem(app.graphml.output.Event)
     */
    public void onItem(final Event event) throws GraphException {
       final boolean flag = GraphMLBinder.flag;
       
        if(listeners != null) {
            final Iterator iterator = new ArrayList(listeners).iterator();
            
            do {
                if(iterator.hasNext()) {
                    final Listener listener = 
                        (Listener)iterator.next();
                    
                    // All listeners share one event reference, so any change a listener makes to
                    // its state is visible to those called after it.
                    listener.onItem(event);
                } else {
                    break;
                } 
            } while(!flag);
        }
    }

    /* (non-Javadoc)
     * @see app.graphml.output.Listener#onGate(app.graphml.output.Event)
     */
    public void onGate(final Event event) throws GraphException {
       final boolean flag = GraphMLBinder.flag;
       
        if(listeners != null) {
            final Iterator iterator = new ArrayList(listeners).iterator();
            
            do {
                if(iterator.hasNext()) {
                    final Listener listener = 
                        (Listener)iterator.next();
                    
                    // Whether a listener sees this gate event is settled when the copy above is
                    // made, not when its turn comes.
                    listener.onGate(event);
                } else {
                    break;
                } 
            } while(!flag);
        }
    }

    /* (non-Javadoc)
     * @see app.graphml.output.Listener#onJump(app.graphml.output.Event)
     */
    public void onJump(final Event event) throws GraphException {
       final boolean flag = GraphMLBinder.flag;
       
        if(listeners != null) {
            final Iterator iterator = new ArrayList(listeners).iterator();
            
            do {
                if(iterator.hasNext()) {
                    final Listener listener = 
                        (Listener)iterator.next();
                    
                    // A listener that removes itself here still finishes this call and is absent
                    // from later dispatches.
                    listener.onJump(event);
                } else {
                    break;
                } 
            } while(!flag);
        }
    }

    /* (non-Javadoc)
     * @see app.graphml.output.Listener#onOpen(app.graphml.output.Event)
     */
    public void onOpen(final Event event) throws GraphException {
       final boolean flag = GraphMLBinder.flag;
       
        if(listeners != null) {
            final Iterator iterator = new ArrayList(listeners).iterator();
            
            do {
                if(iterator.hasNext()) {
                    final Listener listener = 
                        (Listener)iterator.next();
                    
                    // Delivery order and failure behaviour here match every other callback in this
                    // class.
                    listener.onOpen(event);
                } else {
                    break;
                } 
            } while(!flag);
        }
    }

    /* (non-Javadoc)
     * @see app.graphml.output.ListenerRegistry#addListener(app.graphml.output.Listener)
     */
    public void addListener(final Listener listener) {
        // add entry
        listeners.add(listener);       
    }
    
    /* (non-Javadoc)
     * @see app.graphml.output.ListenerRegistry#removeListener(app.graphml.output.Listener)
     */
    public void removeListener(final Listener listener) {
        // remove entry
        listeners.remove(listener);
    }
}

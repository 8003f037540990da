/*
 * Runs one query on demand and pushes the resulting list to subscribers. The first subscribe opens
 * a subscription on a Publisher held by the BoxStore, through a Listener built on this object and
 * the class read from the box; the last unsubscribe disposes that subscription. enqueue queues one
 * subscriber and submits this object as a task only if none is pending. run then drains the queue
 * in a loop, runs the query once per batch, and hands the same list to each queued subscriber, or
 * to every registered subscriber when the marker was queued.
 */
package app.objectbox.query;

import app.audio.player.LazyValueFactory;
import app.listeners.Listener;
import app.reactive.Publisher;
import app.reactive.Subscriber;
import app.reactive.SubscriptionWrapper;
import app.util.ListUtils;
import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.objectbox.query.Query;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

// Query publisher for reactive query patterns
public final class QueryPublisher implements Publisher, Runnable {
    /**
     * Sentinel that can sit in the pending queue. run matches this exact instance and, on a match,
     * delivers to every registered subscriber.
     */
    public final ListConsumer marker;
    /**
     * The copy-on-write set lets run iterate over it without holding the publisher's lock while
     * subscribe and unsubscribe change it.
     */
    public final CopyOnWriteArraySet listeners;
    public final ArrayDeque pendingChanges;
    /**
     * Set inside the pendingChanges lock, so only one run is submitted at a time. It is volatile
     * because run also clears it in its finally block, outside that lock.
     */
    public volatile boolean scheduled;
    /**
     * Set when the first subscriber arrives and cleared when the last one leaves.
     */
    public LazyValueFactory subscriptionHandle;
    public final Query query;
    public final Box store;
    /**
     * Created on the first subscribe and reused for every later store subscription.
     */
    public Listener listener;

    public QueryPublisher(Query query, Box store) {
        this.listeners = new CopyOnWriteArraySet();
        this.pendingChanges = new ArrayDeque();
        this.scheduled = false;
        this.marker = new ListConsumer();
        this.query = query;
        this.store = store;
    }

    @Override
    public final synchronized void subscribe(Subscriber subscriber, Object param) {
        BoxStore boxStore = this.store.a;
        
        if (this.listener == null) {
            this.listener = new Listener(1, this);
        }
        
        // Only the first subscriber opens the store-level subscription; later subscribers just
        // join the set.
        if (this.listeners.isEmpty()) {
            // An empty set with a live handle would lead to a second store subscription alongside
            // the old one, so this case throws instead.
            if (this.subscriptionHandle != null) {
                throw new IllegalStateException("Existing subscription found");
            }
            
            Class entityClass = this.store.b;
            boxStore.i();
            
            // Get the actual publisher from BoxStore
            Publisher actualPublisher = boxStore.G;
            
            // Create the subscription wrapper and the handle linked to it
            SubscriptionWrapper listenerWrapper = new SubscriptionWrapper(this.listener);
            LazyValueFactory factory = new LazyValueFactory(17, false);
            factory.publisher = actualPublisher;
            factory.entityClass = entityClass;
            factory.wrapper = listenerWrapper;
            // The handle keeps the publisher, the class and the wrapper together, and unsubscribe
            // disposes it when the set becomes empty.
            listenerWrapper.handle = factory;
            
            // Call the actual subscription mechanism
            actualPublisher.subscribe(listenerWrapper, entityClass);
            
            this.subscriptionHandle = factory;
        }
        this.listeners.add(subscriber);
    }

    @Override
    public final synchronized void unsubscribe(Subscriber subscriber, Object param) {
        ListUtils.remove(this.listeners, subscriber);
        // Removing the last subscriber ends the store-level subscription, so the next subscribe
        // starts a fresh one.
        if (this.listeners.isEmpty()) {
            LazyValueFactory handle = this.subscriptionHandle;
            handle.dispose();
            this.subscriptionHandle = null;
        }
    }

    public final void enqueue(Subscriber subscriber) {
        // The check and the set of scheduled happen under the same lock as the add. This keeps the
        // task from being submitted twice while an earlier run is still draining.
        synchronized (this.pendingChanges) {
            this.pendingChanges.add(subscriber);
            if (!this.scheduled) {
                this.scheduled = true;
                this.store.a.F.submit(this);
            }
        }
    }

    @Override
    public final void run() {
        // Process pending changes
        try {
            // The loop keeps this run going for items queued during delivery. Because scheduled is
            // still true, enqueue does not submit another task for them.
            while (true) {
                ArrayList pendingCopy = new ArrayList();
                boolean marker = false;
                
                synchronized (this.pendingChanges) {
                    Object polled;
                    // Drains the whole queue. Any number of markers collapse into one flag, while
                    // a subscriber queued twice stays in the copy twice and gets the list twice.
                    while ((polled = this.pendingChanges.poll()) != null) {
                        if (this.marker.equals(polled)) {
                            marker = true;
                            continue;
                        }
                        pendingCopy.add(polled);
                    }
                    
                    // scheduled is cleared inside the lock, so an enqueue that races this check
                    // either lands first and is drained, or sees false and submits a new run.
                    if (!marker && pendingCopy.isEmpty()) {
                        this.scheduled = false;
                        return;
                    }
                }
                
                // Called outside the lock, so enqueue is not blocked while the query runs.
                List results = this.query.g();
                
                // Process each pending listener
                for (Object pending : pendingCopy) {
                    Subscriber subscriber = (Subscriber) pending;
                    subscriber.accept(results);
                }
                
                // The marker asks for all listeners to be notified
                if (marker) {
                    // For example, a batch holding subscriber S and the marker delivers to S and
                    // then to every registered subscriber, so S gets the list twice if it is also
                    // registered.
                    for (Object listener : this.listeners) {
                        Subscriber subscriber = (Subscriber) listener;
                        subscriber.accept(results);
                    }
                }
            }
        } finally {
            // Also runs when the query or a subscriber throws, so a failure cannot leave scheduled
            // true and stop every later enqueue from submitting.
            this.scheduled = false;
        }
    }
}

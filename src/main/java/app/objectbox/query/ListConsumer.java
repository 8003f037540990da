package app.objectbox.query;

import app.reactive.Subscriber;

import java.util.List;

// Subscriber doing nothing with the results
public final class ListConsumer implements Subscriber {
    @Override
    public final void accept(Object result) {
        // The cast still throws ClassCastException for a non-List result, even though nothing is
        // done with it.
        List queryResults = (List) result;
        // No-op; the publisher uses an instance as a marker in its queue
    }
}

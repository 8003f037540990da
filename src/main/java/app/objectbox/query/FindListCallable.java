/*
 * Holds a query together with an offset and a limit, and runs the query's native list find with
 * them when called, so the lookup can be handed to anything that accepts a Callable.
 */
package app.objectbox.query;

import io.objectbox.query.Query;

import java.util.concurrent.Callable;

// Callable implementations for executing ObjectBox queries
public final class FindListCallable implements Callable {
    public final Query query;
    public final long offset;
    public final long limit;

    public FindListCallable(Query query, long offset, long limit) {
        this.query = query;
        this.offset = offset;
        this.limit = limit;
    }

    @Override
    public final Object call() {
        Query query = this.query;
        long offset = this.offset;
        long limit = this.limit;
        
        // The offset and limit go to the native call exactly as they were given to the
        // constructor.
        return query.nativeFind(
            query.A, 
            query.a.c().internalHandle(), 
            offset, 
            limit
        );
    }
}

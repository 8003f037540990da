/*
 * Wraps one query as a Callable whose kind, fixed at construction, picks which native lookup runs.
 * Kind 0 asks for a unique result, 1 for the first result, and any other value for a list. Each
 * branch passes the query's own handle and a second handle obtained through the query.
 */
package app.objectbox.query;

import io.objectbox.query.Query;

import java.util.concurrent.Callable;

// Find operation callable implementations
public final class FindQueryCallable implements Callable {
    public final int kind;
    public final Query query;

    public FindQueryCallable(Query query, int kind) {
        this.kind = kind;
        this.query = query;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                Query queryForUnique = this.query;
                return queryForUnique.nativeFindUnique(
                    queryForUnique.A, 
                    queryForUnique.a.c().internalHandle()
                );
            case 1:
                Query queryForFirst = this.query;
                return queryForFirst.nativeFindFirst(
                    queryForFirst.A, 
                    queryForFirst.a.c().internalHandle()
                );
            default:
                Query queryForFind = this.query;
                // For the list lookup, zero is passed as both the offset and the limit.
                long longValue = 0L;
                return queryForFind.nativeFind(
                    queryForFind.A, 
                    queryForFind.a.c().internalHandle(), 
                    longValue, 
                    longValue
                );
        }
    }
}

package app.objectbox.query;

import app.util.Condition;
import io.objectbox.query.QueryBuilder;

// Combines two conditions with one of two logical operators
public final class CombinedCondition extends Condition {
    public final int mode;
    public final Condition first;
    public final Condition second;

    public CombinedCondition(Condition first, Condition second, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void apply(QueryBuilder queryBuilder) {
        // Apply the first condition
        this.first.apply(queryBuilder);
        // The builder's c value is read after each apply and both go to the combining call, so
        // swapping the two applies swaps the operands.
        long endOffset = queryBuilder.c;
        
        // Apply the second condition
        this.second.apply(queryBuilder);
        long startOffset = queryBuilder.c;
        
        // Apply the logical operation
        switch (this.mode) {
            // Only mode 0 uses g; every other mode value falls through to h.
            case 0:
                queryBuilder.g(endOffset, startOffset);
                break;
            default:
                queryBuilder.h(endOffset, startOffset);
                break;
        }
    }
}

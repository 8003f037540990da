/*
 * Abstract condition bound to one property. The final apply only forwards the builder to applyTo,
 * so each subclass adds its own filter there and cannot change that routing.
 */
package app.objectbox.query;

import app.util.Condition;
import io.objectbox.Property;
import io.objectbox.query.QueryBuilder;

// Base condition classes for querying
public abstract class PropertyCondition extends Condition {
    public final Property property;

    public PropertyCondition(Property property) {
        this.property = property;
    }

    @Override
    public final void apply(QueryBuilder queryBuilder) {
        applyTo(queryBuilder);
    }

    public abstract void applyTo(QueryBuilder queryBuilder);
}

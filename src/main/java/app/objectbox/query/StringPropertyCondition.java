/*
 * Adds a string filter on one property, and the mode decides how the stored value is read. Mode 0
 * casts it to a String array; any other mode casts it to a single String. Each form goes to a
 * different builder method, and a value of the wrong type fails its cast with ClassCastException.
 */
package app.objectbox.query;

import io.objectbox.Property;
import io.objectbox.query.QueryBuilder;

import java.io.Serializable;

// String property condition implementations
public final class StringPropertyCondition extends PropertyCondition {
    public final int mode;
    public final Serializable value;

    public StringPropertyCondition(Property property, Serializable value, int mode) {
        super(property);
        this.mode = mode;
        this.value = value;
    }

    @Override
    public final void applyTo(QueryBuilder queryBuilder) {
        switch (this.mode) {
            case 0:
                String[] stringArray = (String[]) this.value;
                queryBuilder.f(this.property, stringArray);
                return;
            default:
                String singleString = (String) this.value;
                queryBuilder.c(this.property, singleString);
                return;
        }
    }
}

/*
 * Adapts a Kotlin Function1 into an AndroidX lifecycle Observer: every onChanged value is
 * forwarded to the function, and the FunctionAdapter side exposes that function. The type field
 * has no effect, since every method does the same for any value. Equality and hash code come from
 * the wrapped function, so a collection keyed by observers treats two wrappers of one function as
 * the same key.
 */
package app.ui.handlers;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

public final class ObserverDelegate implements Observer, FunctionAdapter {

    public final int type;

    public final Function1 function;

    public ObserverDelegate(Function1 observer, int i) {
        this.type = i;
        this.function = observer;
    }

    @Override
    public final boolean equals(final Object obj) {
        switch (this.type) {
            case 0: {
                boolean z;
                // Equal only to an Observer that is also a FunctionAdapter with an equal delegate;
                // null fails the instanceof test and yields false.
                if (!(obj instanceof Observer)) {
                    z = false;
                } else if (obj instanceof FunctionAdapter) {
                    z = this.function.equals(((FunctionAdapter) obj).getFunctionDelegate());
                } else {
                    z = false;
                }
                return z;
            }
            default: {
                boolean z;
                if (!(obj instanceof Observer)) {
                    z = false;
                } else if (obj instanceof FunctionAdapter) {
                    z = this.function.equals(((FunctionAdapter) obj).getFunctionDelegate());
                } else {
                    z = false;
                }
                return z;
            }
        }
    }

    @Override
    public final void onChanged(final Object obj) {
        switch (this.type) {
            case 0:
                this.function.invoke(obj);
                break;
            default:
                this.function.invoke(obj);
                break;
        }
    }

    @Override
    public final Function1 getFunctionDelegate() {
        switch (this.type) {
            case 0:
                return this.function;
            default:
                return this.function;
        }
    }

    /**
     * Hashes the function, keeping hashCode consistent with equals for wrappers of the same
     * function.
     */
    @Override
    public final int hashCode() {
        switch (this.type) {
            case 0:
                return this.function.hashCode();
            default:
                return this.function.hashCode();
        }
    }
}

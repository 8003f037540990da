/*
 * Lets a Kotlin single-argument function act as a LiveData Observer while keeping Kotlin's
 * functional-interface equality: adapters compare and hash through their wrapped functions, so a
 * new adapter around the same function equals one created earlier. Every method switches on kind
 * only to cast delegate before using it. A delegate whose type differs from the one its kind names
 * passes construction and throws ClassCastException on the first call.
 */
package app.ui.handlers;

import androidx.lifecycle.Observer;

import app.chat.adapter.ProgressCollector;
import app.chat.ui2.CommentActionHandler;
import app.chat.ui2.ProductStateHandler;
import app.chat.ui2.ThemeResourceObserver;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;

/**
 * Observer that forwards each value to a wrapped function; {@code kind}
 * selects the function's concrete type.
 */
public final class ForwardingObserver implements Observer, FunctionAdapter {

    /**
     * Values 0 to 14 select a listed cast; any other value, including negatives, falls to the
     * ThemeResourceObserver cast.
     */
    public final int kind;

    /**
     * Declared as a plain Function1, so the constructor accepts any function; the kind-specific
     * type is checked only by the later casts.
     */
    public final Function1 delegate;

    public ForwardingObserver(Function1 delegate, int kind) {
        this.delegate = delegate;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object o) {
        // Each value, including null, goes to delegate unchanged; the cast is repeated on every
        // change.
        switch (kind) {
            case 0: ((BlockUsersCallback) delegate).invoke(o);
                break;
            case 1: ((NameHistoryCallback) delegate).invoke(o);
                break;
            // Kinds 2, 4, 7, 12 and 13 all cast to ActivityCallback, so in each of these methods
            // they behave the same.
            case 2: ((ActivityCallback) delegate).invoke(o);
                break;
            case 3: ((LoginEventHandler) delegate).invoke(o);
                break;
            case 4: ((ActivityCallback) delegate).invoke(o);
                break;
            case 5: ((ProfileResourceHandler) delegate).invoke(o);
                break;
            case 6: ((CityResultHandler) delegate).invoke(o);
                break;
            case 7: ((ActivityCallback) delegate).invoke(o);
                break;
            case 8: ((ResourceStatusHandler) delegate).invoke(o);
                break;
            case 9: ((TransactionsObserver) delegate).invoke(o);
                break;
            case 10: ((ProgressCollector) delegate).invoke(o);
                break;
            case 11: ((CommentActionHandler) delegate).invoke(o);
                break;
            case 12: ((ActivityCallback) delegate).invoke(o);
                break;
            case 13: ((ActivityCallback) delegate).invoke(o);
                break;
            case 14: ((ProductStateHandler) delegate).invoke(o);
                break;
            default: ((ThemeResourceObserver) delegate).invoke(o);
                break;
        }
    }

    @Override
    public final Function1 getFunctionDelegate() {
        switch (kind) {
            case 0: return ((BlockUsersCallback) delegate);
            case 1: return ((NameHistoryCallback) delegate);
            case 2: return ((ActivityCallback) delegate);
            case 3: return ((LoginEventHandler) delegate);
            case 4: return ((ActivityCallback) delegate);
            case 5: return ((ProfileResourceHandler) delegate);
            case 6: return ((CityResultHandler) delegate);
            case 7: return ((ActivityCallback) delegate);
            case 8: return ((ResourceStatusHandler) delegate);
            case 9: return ((TransactionsObserver) delegate);
            case 10: return ((ProgressCollector) delegate);
            case 11: return ((CommentActionHandler) delegate);
            case 12: return ((ActivityCallback) delegate);
            case 13: return ((ActivityCallback) delegate);
            case 14: return ((ProductStateHandler) delegate);
            default: return ((ThemeResourceObserver) delegate);
        }
    }

    /** Equal to another observer adapter whose wrapped function is equal. */
    @Override
    public final boolean equals(Object obj) {
        // Only objects that are both an Observer and a FunctionAdapter can match, so passing the
        // bare function compares unequal even when it is delegate itself.
        if (obj instanceof Observer && obj instanceof FunctionAdapter) {
            switch (kind) {
                case 0:
                    // Compares against the other adapter's function rather than its kind, so
                    // adapters with different kinds are equal when their delegates are equal under
                    // the delegate's own equals.
                    return ((BlockUsersCallback) delegate)
                            .equals(((FunctionAdapter) obj).getFunctionDelegate());
                case 1:
                    return ((NameHistoryCallback) delegate)
                            .equals(((FunctionAdapter) obj).getFunctionDelegate());
                case 2:
                    return ((ActivityCallback) delegate)
                            .equals(((FunctionAdapter) obj).getFunctionDelegate());
                case 3:
                    return ((LoginEventHandler) delegate)
                            .equals(((FunctionAdapter) obj).getFunctionDelegate());
                case 4:
                    return ((ActivityCallback) delegate)
                            .equals(((FunctionAdapter) obj).getFunctionDelegate());
                case 5:
                    return ((ProfileResourceHandler) delegate)
                            .equals(((FunctionAdapter) obj).getFunctionDelegate());
                case 6:
                    return ((CityResultHandler) delegate)
                            .equals(((FunctionAdapter) obj).getFunctionDelegate());
                case 7:
                    return ((ActivityCallback) delegate)
                            .equals(((FunctionAdapter) obj).getFunctionDelegate());
                case 8:
                    return ((ResourceStatusHandler) delegate)
                            .equals(((FunctionAdapter) obj).getFunctionDelegate());
                case 9:
                    return ((TransactionsObserver) delegate)
                            .equals(((FunctionAdapter) obj).getFunctionDelegate());
                case 10:
                    return ((ProgressCollector) delegate)
                            .equals(((FunctionAdapter) obj).getFunctionDelegate());
                case 11:
                    return ((CommentActionHandler) delegate)
                            .equals(((FunctionAdapter) obj).getFunctionDelegate());
                case 12:
                    return ((ActivityCallback) delegate)
                            .equals(((FunctionAdapter) obj).getFunctionDelegate());
                case 13:
                    return ((ActivityCallback) delegate)
                            .equals(((FunctionAdapter) obj).getFunctionDelegate());
                case 14:
                    return ((ProductStateHandler) delegate)
                            .equals(((FunctionAdapter) obj).getFunctionDelegate());
                default:
                    return ((ThemeResourceObserver) delegate)
                            .equals(((FunctionAdapter) obj).getFunctionDelegate());
            }
        }
        // Reached for null and for any object that is not an observer adapter.
        return false;
    }

    @Override
    public final int hashCode() {
        // Returns the delegate's own hash, which is consistent with equals because both depend
        // only on delegate.
        switch (kind) {
            case 0: return ((BlockUsersCallback) delegate).hashCode();
            case 1: return ((NameHistoryCallback) delegate).hashCode();
            case 2: return ((ActivityCallback) delegate).hashCode();
            case 3: return ((LoginEventHandler) delegate).hashCode();
            case 4: return ((ActivityCallback) delegate).hashCode();
            case 5: return ((ProfileResourceHandler) delegate).hashCode();
            case 6: return ((CityResultHandler) delegate).hashCode();
            case 7: return ((ActivityCallback) delegate).hashCode();
            case 8: return ((ResourceStatusHandler) delegate).hashCode();
            case 9: return ((TransactionsObserver) delegate).hashCode();
            case 10: return ((ProgressCollector) delegate).hashCode();
            case 11: return ((CommentActionHandler) delegate).hashCode();
            case 12: return ((ActivityCallback) delegate).hashCode();
            case 13: return ((ActivityCallback) delegate).hashCode();
            case 14: return ((ProductStateHandler) delegate).hashCode();
            default: return ((ThemeResourceObserver) delegate).hashCode();
        }
    }
}

/*
 * Wraps the activity's ViewModel store and default creation extras as no-argument Kotlin
 * functions, reading them from the activity each time invoke runs rather than at construction.
 */
package app.ui.handlers;

import com.jalriren.chat.dating.massenger.view.RegisterGenderActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Kind 0 returns the activity's ViewModelStore, kind 1 the store too, and any other value returns
 * the creation extras.
 */
public final class RegisterGenderAccessor extends Lambda implements Function0 {
    public final int kind;
    public final RegisterGenderActivity activity;

    public RegisterGenderAccessor(RegisterGenderActivity registerGenderActivity, int kind) {
        // super(0) gives the Kotlin Lambda an arity of zero, matching the no-argument invoke of
        // Function0.
        super(0);
        this.kind = kind;
        this.activity = registerGenderActivity;
    }

    @Override
    public final Object invoke() {
        // Nothing is cached: each call asks the activity again, so the value reflects the activity
        // at call time.
        switch (this.kind) {
            case 0:
                return this.activity.getViewModelStore();
            case 1:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}

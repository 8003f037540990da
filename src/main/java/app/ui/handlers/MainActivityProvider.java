/*
 * A no-argument Kotlin function that returns one of MainActivity's ViewModel objects, chosen by
 * kind: 0 gives the default factory, 1 the ViewModelStore, and any other value the default
 * CreationExtras. Each call reads from the activity at that moment.
 */
package app.ui.handlers;

import com.jalriren.chat.dating.massenger.view.MainActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainActivityProvider extends Lambda implements Function0 {
    public final int kind;
    public final MainActivity activity;

    public MainActivityProvider(MainActivity activity, int kind) {
        // Arity 0 matches the Function0 interface.
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return activity.getDefaultViewModelProviderFactory();
            case 1:
                return activity.getViewModelStore();
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }
}

/*
 * Returns one of RegisterCityActivity's view model pieces each time it is invoked: flag 0 gives
 * the default factory, 1 the view model store, and any other value the default creation extras.
 */
package app.ui.handlers;

import com.jalriren.chat.dating.massenger.view.RegisterCityActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RegisterCityLambda extends Lambda<Object> implements Function0<Object>
{
    public final RegisterCityActivity activity;
    public final int flag;

    public RegisterCityLambda(RegisterCityActivity registerCityActivity, int i) {
        // The 0 passed to Lambda is the function's arity, which matches the zero arguments of
        // Function0.
        super(0);
        this.flag = i;
        this.activity = registerCityActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.flag) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}

/*
 * Supplies one of three view-model pieces from a VideoActivity each time invoke runs: index 0
 * gives its default provider factory, 1 its view-model store, and any other value its default
 * creation extras.
 */
package app.ui.handlers;

import com.jalriren.chat.dating.massenger.view.VideoActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VideoActivityGetter extends Lambda implements Function0 {

    public final int index;

    public final VideoActivity activity;

    public VideoActivityGetter(VideoActivity activity, int index) {
        // Arity 0 matches Function0: invoke takes no arguments.
        super(0);
        this.index = index;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        switch (index) {
            case 0:
                return activity.getDefaultViewModelProviderFactory();
            case 1:
                return activity.getViewModelStore();
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }
}

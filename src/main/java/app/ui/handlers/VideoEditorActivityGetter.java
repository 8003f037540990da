/*
 * Returns one value from a VideoEditorActivity on each invoke: index 0 calls
 * provideViewModelFactory, 1 provideViewModelStore, and any other value provideCreationExtras.
 * Each result is returned as is, read at call time rather than at construction.
 */
package app.ui.handlers;

import com.jalriren.chat.dating.massenger.view.VideoEditorActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VideoEditorActivityGetter extends Lambda implements Function0 {

    public final int index;

    public final VideoEditorActivity activity;

    public VideoEditorActivityGetter(VideoEditorActivity activity, int index) {
        // Arity 0 matches Function0: invoke takes no arguments.
        super(0);
        this.index = index;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        switch (index) {
            case 0:
                return activity.provideViewModelFactory();
            case 1:
                return activity.provideViewModelStore();
            default:
                return activity.provideCreationExtras();
        }
    }
}

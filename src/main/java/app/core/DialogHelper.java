package app.core;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

/** Observes a screen's LiveData results for as long as the screen lives. */
public final class DialogHelper {
    private DialogHelper() {
    }

    public static <T> void observe(LiveData<T> liveData, LifecycleOwner owner, Observer<? super T> observer) {
        liveData.observe(owner, observer);
    }

    /** The selection menu's name for observe. */
    public static <T> void observeResult(LiveData<T> liveData, LifecycleOwner owner, Observer<? super T> observer) {
        observe(liveData, owner, observer);
    }
}

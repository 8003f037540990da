package app.profile;

import androidx.lifecycle.E_2;
import androidx.lifecycle.T_2;

/**
 * Starts a CollectStateCoroutine on construction. The lifecycle hooks do nothing unless a subclass
 * overrides them.
 */
public abstract class BaseListViewModel extends UserViewModel {

    public final E_2 liveData = new E_2();

    public final E_2 exposedLiveData = liveData;

    public BaseListViewModel() {
        R9.y_2.r(T_2.g(this), dispatcher, null, new CollectStateCoroutine(this, null), 2);
    }

    public void onRefresh() {
    }

    public void onStart() {
    }

    public void onStop() {
    }

}

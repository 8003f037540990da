package app.profile;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Starts a CollectStateCoroutine on construction. The lifecycle hooks do nothing unless a subclass
 * overrides them.
 */
public abstract class BaseListViewModel extends UserViewModel {

    public final MutableLiveData liveData = new MutableLiveData();

    public final MutableLiveData exposedLiveData = liveData;

    /** The socket session's status, as SessionStateCollector posts it. */
    public final MutableLiveData _status = liveData;

    public BaseListViewModel() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), dispatcher, CoroutineStart.DEFAULT, (scope, cont) -> CollectStateCoroutineKt.collectState(this, cont));
    }

    public void onRefresh() {
    }

    public void onStart() {
    }

    public void onStop() {
    }

    /** SessionStateCollector's hooks: connecting starts the list, connected refreshes it, a failure stops it. */
    public void onConnecting() {
        onStart();
    }

    public void onConnected() {
        onRefresh();
    }

    public void onConnectionFailed() {
        onStop();
    }

}

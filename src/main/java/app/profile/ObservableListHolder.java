package app.profile;

import androidx.lifecycle.MutableLiveData;

public final class ObservableListHolder extends UserViewModel {

    /**
     * exposedLiveData refers to the same object as liveData, not a copy.
     */
    public final MutableLiveData liveData = new MutableLiveData();

    public final MutableLiveData exposedLiveData = liveData;

    /** ChangeNameActivity's name for the owner user it fills the form from (UserViewModel.observeUser). */
    public final MutableLiveData observeState() {
        return observeUser();
    }
}

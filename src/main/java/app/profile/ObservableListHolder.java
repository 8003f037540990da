package app.profile;

import androidx.lifecycle.MutableLiveData;

public final class ObservableListHolder extends UserViewModel {

    /**
     * exposedLiveData refers to the same object as liveData, not a copy.
     */
    public final MutableLiveData liveData = new MutableLiveData();

    public final MutableLiveData exposedLiveData = liveData;
}

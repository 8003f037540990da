package app.profile;

import androidx.lifecycle.E_2;

public final class ObservableListHolder extends UserViewModel {

    /**
     * exposedLiveData refers to the same object as liveData, not a copy.
     */
    public final E_2 liveData = new E_2();

    public final E_2 exposedLiveData = liveData;
}

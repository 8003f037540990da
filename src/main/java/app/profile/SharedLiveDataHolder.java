package app.profile;

import androidx.lifecycle.E_2;

public final class SharedLiveDataHolder extends BaseViewModel {

    /**
     * sharedLiveData refers to the same object as liveData, not a copy.
     */
    public final E_2 liveData = new E_2();

    public final E_2 sharedLiveData = liveData;
}

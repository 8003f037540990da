/*
 * A view model with one untyped MutableLiveData, published under two field names that refer to the
 * same object.
 */
package app.profile;

import androidx.lifecycle.MutableLiveData;

public final class SharedLiveDataHolder extends BaseViewModel {

    public final MutableLiveData liveData = new MutableLiveData();

    public final MutableLiveData sharedLiveData = liveData;
}

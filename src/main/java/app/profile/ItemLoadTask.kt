/*
 * Runs a user-list fetch for the given items and item value and reports the outcome through the
 * caller's LiveData.
 */
package app.profile

import androidx.lifecycle.MutableLiveData
import app.api.ApiClient
import app.errors.BaseLocalizedException
import com.jalriren.chat.dating.massenger.model.entity.Item
import com.jalriren.chat.dating.massenger.model.entity.Resource

/**
 * Runs [UserListLoadJob] through a refreshed session and posts success or the localized error.
 */
internal suspend fun ItemLoadTask(result: MutableLiveData<in Resource<Boolean>>, items: ArrayList<Item>, item: Int) {
    try {
        // The fetch's response is never inspected, so success is posted whenever refreshSession
        // returns without throwing.
        ApiClient.refreshSession { UserListLoadJob(
            item,
            items
        ) }
        result.postValue(Resource.success(true))
    } catch (e: BaseLocalizedException) {
        // Only BaseLocalizedException is caught. Any other exception leaves result unposted and
        // propagates to the caller.
        result.postValue(
            Resource.error(
                e.code,
                e.message,
                *e.args
            )
        )
    }
}

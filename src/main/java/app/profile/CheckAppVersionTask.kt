/*
 * Fetches the latest version record and posts it to the LiveData only when it targets this user
 * and device; every other outcome posts null, including a BaseLocalizedException. The checks run
 * in order: the version code, then gender, rank and SDK range, then a search for the "play" link.
 * That link's URL and a computed isRequiredResult are set on the version before it is posted.
 */
package app.profile

import app.errors.BaseLocalizedException
import app.api.ApiClient
import android.os.Build
import androidx.lifecycle.MutableLiveData
import com.jalriren.chat.dating.massenger.model.entity.AppVersion
import com.jalriren.chat.dating.massenger.model.entity.OwnerUser

internal class CheckAppVersionTask(
    private val liveData: MutableLiveData<AppVersion?>,
    private val repository: UserViewModel
) {
    suspend fun invoke() {
        try {
            val version = ApiClient.executeCall { ApiClient.createVersionCall() }
            if (version == null || version.versionCode <= 10103) {
                liveData.value = null
                return
            }
            var currentUser = repository.getOwnerUser()
            if (currentUser == null) {
                currentUser = OwnerUser()
            }
            // The gender test is skipped when version.gender is 3, and any other failing test
            // rejects the version; for example, rank 5 with minRank 6 posts null.
            if ((version.gender != 3.toByte()) && (version.gender != currentUser.gender) || currentUser.rank < version.minRank || currentUser.rank > version.maxRank || Build.VERSION.SDK_INT < version.minSdk || Build.VERSION.SDK_INT > version.maxSdk) {
                liveData.value = null
                return
            }
            val links = version.links
            val size = links.size
            var z = true
            var i = 0
            while (i < size) {
                val versionLink = links[i]
                // Only the first "play" link counts, because the loop returns on it; with no such
                // link, null is posted after the loop.
                if (versionLink.store == "play") {
                    version.storeUrl = versionLink.url
                    // The result is true only for a required version whose requiredGender is 3 or
                    // matches a freshly read owner user; a missing user counts as a mismatch.
                    if (version.isRequired) {
                        val requiredGender = version.requiredGender
                        if (requiredGender != 3.toByte()) {
                            val user = repository.getOwnerUser()
                            if (user == null || requiredGender != user.gender) {
                                z = false
                            }
                        }
                    } else {
                        z = false
                    }
                    version.isRequiredResult = z
                    liveData.value = version
                    return
                } else {
                    i++
                }
            }
            liveData.value = null
        } catch (e: BaseLocalizedException) {
            e.printStackTrace()
            liveData.value = null
        }
    }
}

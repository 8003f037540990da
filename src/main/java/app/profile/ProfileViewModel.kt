/*
 * Adds avatar upload and profile-user refresh on top of ProfileViewModel2. uploadAvatar returns a
 * LiveData right away and holds the shared mutex while a coroutine compresses the image and reads
 * the stored OwnerUser. That coroutine then runs the NSFW scan with the owner's filter flags and
 * uploads the file as multipart through UserApi.addAvatar, wrapped in ApiClient.refreshSession. It
 * then prepends the returned uri to the avatar list and pushes the new list into contact, the
 * stored OwnerUser and mutableProfile, also copying owner fields into SessionManager.
 * updateProfileUser applies an OwnerUser to the profile held in mutableProfile.
 */
package app.profile

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.api.ApiClient
import app.core.ObjectBoxHolder as BoxStoreHolder
import app.core.SessionManager
import app.errors.BaseLocalizedException
import app.profile.ProfileNsfwScans as NsfwDetector
import app.api.UserApi
import id.zelory.compressor.Compressor as ImageCompressor
import retrofit2.Response
import com.jalriren.chat.dating.massenger.App
import com.jalriren.chat.dating.massenger.R
import com.jalriren.chat.dating.massenger.model.entity.OwnerUser
import com.jalriren.chat.dating.massenger.model.entity.Profile
import com.jalriren.chat.dating.massenger.model.entity.Resource
import com.jalriren.chat.dating.massenger.model.entity.UriResBody
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

open class ProfileViewModel(savedStateHandle: SavedStateHandle) : ProfileViewModel2(savedStateHandle) {
    /**
     * The returned LiveData starts as loading and is set later; if profile has no value or no
     * data, it keeps the loading value.
     */
    fun uploadAvatar(srcFilePath: String): MutableLiveData<Resource<*>?> {
        val liveData: MutableLiveData<Resource<*>?> = MutableLiveData<Resource<*>?>(Resource.loading<Boolean>())

        viewModelScope.launch(dispatcher) {
            // The mutex is held for the whole upload, so two uploads do not interleave their
            // read-modify-write of the avatar list.
            mutex.withLock {
                try {
                    val file: File = ImageCompressor.compress(App.appContext, File(srcFilePath), dispatcher)

                    // findFirst gives null when no OwnerUser is stored; the filter flags below
                    // then fall back to their defaults.
                    val ownerUser: OwnerUser? = BoxStoreHolder.store.boxFor<OwnerUser?>(
                        OwnerUser::class.java
                    ).query().build().findFirst()

                    val bitmap: Bitmap? = BitmapFactory.decodeFile(file.absolutePath)

                    // With no owner, only the porn filter is on. Any exception thrown here reaches
                    // the catch below and stops the upload.
                    NsfwDetector.scanImage(
                        bitmap,
                        filterLockEnabled = ownerUser?.filterLockEnabled ?: false,
                        filterProfileTextImages = ownerUser?.filterProfileTextImages ?: false,
                        filterPornImages = ownerUser?.filterPornImages ?: true,
                        filterHentaiImages = ownerUser?.filterHentaiImages ?: false,
                        filterBorderlineImages = ownerUser?.filterBorderlineImages ?: false
                    )

                    val body: MultipartBody.Part = MultipartBody.Part.createFormData(
                        "file",
                        file.name,
                        file.asRequestBody("image/*".toMediaType())
                    )

                    // suspendCoroutineUninterceptedOrReturn hands the current continuation to
                    // addAvatar, so the Retrofit method is called in its suspend form as a lambda
                    // for refreshSession.
                    val callable: suspend () -> Response<UriResBody> = { suspendCoroutineUninterceptedOrReturn { ApiClient.createService(UserApi::class.java).addAvatar(body, it) } }

                    val resBody: UriResBody? = ApiClient.refreshSession(callable)

                    val profileResource: Resource<Profile?>? = profile.value

                    if (profileResource != null) {
                        val profile: Profile? = profileResource.data

                        if (profile != null) {
                            contact.user = profile.user.user
                            val list: ArrayList<String> = ArrayList<String>(profile.user.avatars)

                            // keep at most 10 avatars, newest first
                            if (list.size >= 10) {
                                // Worked example: with 10 avatars, the last one (index 9) is
                                // dropped, then the new uri goes in at index 0, giving 10 again.
                                list.removeAt(list.size - 1)
                            }

                            // A null response body throws here, and the generic catch turns that
                            // into invalid_state.
                            list.add(0, resBody!!.uri)

                            contact.avatars = list

                            if (ownerUser != null) {
                                ownerUser.avatars = list
                                // The owner's uid and loader and refresher delays are copied into
                                // SessionManager.
                                SessionManager.uid = ownerUser.uid
                                ownerUser.onlineListLoaderDelay
                                SessionManager.groupsLoaderDelay = ownerUser.groupsLoaderDelay
                                SessionManager.onlineTimeRefresherDelayStart = ownerUser.onlineTimeRefresherDelayStart
                                SessionManager.onlineTimeRefresherDelayEnd = ownerUser.onlineTimeRefresherDelayEnd
                                SessionManager.pvRequestNotifEnabled = ownerUser.pvRequestNotifEnabled
                                // Fixing the id to 1 makes put overwrite the single owner record
                                // instead of adding another.
                                ownerUser.id = 1L
                                BoxStoreHolder.store.boxFor<OwnerUser?>(OwnerUser::class.java).put(ownerUser)
                            }

                            profile.user.avatars = list

                            val mutProfile: MutableLiveData<Resource<Profile>>? = mutableProfile

                            // If mutableProfile is null, only the returned LiveData reports
                            // success.
                            mutProfile?.setValue(Resource.success(profile))
                            liveData.setValue(Resource.success(true))
                        }
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    // A BaseLocalizedException keeps its code, message and format arguments. Any
                    // other exception becomes invalid_state with no message.
                    if (e is BaseLocalizedException) {
                        liveData.setValue(Resource.error<Boolean?>(e.code, e.message, *e.args.copyOf()))
                    } else {
                        liveData.setValue(
                            Resource.error<Boolean?>(
                                R.string.invalid_state,
                                null
                            )
                        )
                    }
                }
            }
        }

        // This runs before the launched coroutine finishes, so callers must observe the LiveData
        // for the result.
        return liveData
    }

    /**
     * Reads mutableProfile rather than profile.
     */
    fun updateProfileUser(ownerUser: OwnerUser) {
        val mutProfile: MutableLiveData<Resource<Profile>>? = mutableProfile
        val profileResource: Resource<Profile?>? = mutProfile?.getValue()

        if ((profileResource != null)) {
            val profile: Profile? = profileResource.data

            if (profile != null) {
                profile.user.setProfileUser(ownerUser)
                // postValue lets this run off the main thread. The same Profile object is posted
                // again after setProfileUser changes it.
                mutProfile?.postValue(Resource.success(profile))
            }
        }
    }
}

/*
 * Clears the signed-in user's local state while holding the UserViewModel mutex. It reports
 * offline status over the chat socket, makes a session call through ApiClient, and empties the
 * Contact, Theme, Message and MessageCount boxes. It then resets the message font and color
 * preferences and cancels all notifications. The callback and a success Resource follow only when
 * every step completes. A BaseLocalizedException from any step skips the rest and posts an error
 * Resource carrying the exception's code, message and args.
 */
package app.profile

import android.app.NotificationManager
import android.content.Context
import androidx.core.content.edit
import androidx.lifecycle.MutableLiveData
import androidx.preference.PreferenceManager
import app.api.ApiClient
import app.api.StartupCoroutine
import app.chat.sync.ChatSocketHandler
import app.core.AppContextHolder
import app.core.AppPrefs
import app.core.ObjectBoxHolder
import app.core.Defaults
import app.core.PrefsNameProvider
import app.errors.BaseLocalizedException
import com.jalriren.chat.dating.massenger.App
import com.jalriren.chat.dating.massenger.model.entity.Contact
import com.jalriren.chat.dating.massenger.model.entity.Message
import com.jalriren.chat.dating.massenger.model.entity.MessageCount
import com.jalriren.chat.dating.massenger.model.entity.Resource
import com.jalriren.chat.dating.massenger.model.entity.Theme
import kotlinx.coroutines.sync.withLock

class LogoutTask(
    private val viewModel: UserViewModel,
    private val callback: () -> Unit,
    private val resultData: MutableLiveData<Resource<Any?>>
) {

    suspend fun run() {
        // Other work that locks the same mutex cannot run in between these steps.
        viewModel.mutex.withLock {
            try {
                ChatSocketHandler.notifyOnlineTime(false)
                // The box removals come after this call, so if it throws BaseLocalizedException
                // nothing local is deleted.
                ApiClient.refreshSession(StartupCoroutine(1, 9, null))

                ObjectBoxHolder.store.boxFor(Contact::class.java)
                    .removeAll()
                ObjectBoxHolder.store.boxFor(Theme::class.java)
                    .removeAll()
                ObjectBoxHolder.store.boxFor(Message::class.java)
                    .removeAll()
                ObjectBoxHolder.store.boxFor(MessageCount::class.java)
                    .removeAll()

                val appContext = App.appContext
                val appContext2 = AppContextHolder.appContext
                val prefs = appContext2.getSharedPreferences(
                    PrefsNameProvider.name(appContext2),
                    Context.MODE_PRIVATE
                )
                prefs.edit { putString("pref_message_font", "0") }

                // All three color keys are written with the same value, -100, in a single edit.
                AppPrefs.prefs.edit {
                    putInt("messageTextColor", -100).putInt("messageBubbleStartColor", -100)
                        .putInt("messageBubbleEndColor", -100)
                }

                (AppContextHolder.appContext
                    .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
                // The callback runs before the success value is posted, and only on this success
                // path.
                callback()
                resultData.postValue(Resource.success(Defaults.value))
            } catch (e: BaseLocalizedException) {
                resultData.postValue(Resource.error(e.code, e.message, *e.args))
            }
        }
    }
}

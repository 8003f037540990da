/*
 * Builds the theme list for a ChatThemeViewModel. It fetches server themes through
 * ApiClient.refreshSession and puts two local themes in front of them. If a storage permission is
 * held, the second local theme takes the newest gallery image as its background. Every theme then
 * takes the owner's dark flag and is checked if its bg matches, and the list is posted to the
 * owner's LiveData. Only BaseLocalizedException becomes an error Resource; other exceptions leave
 * loadThemes.
 */
package app.profile

import android.content.Context
import android.provider.MediaStore
import app.api.ApiClient
import app.api.StartupCoroutine
import app.core.AppContextHolder
import app.errors.BaseLocalizedException
import app.permission.PermissionUtils
import com.jalriren.chat.dating.massenger.App
import com.jalriren.chat.dating.massenger.model.entity.Resource
import com.jalriren.chat.dating.massenger.model.entity.Theme

internal suspend fun loadThemes(owner: ChatThemeViewModel) {
    val liveData = owner.liveData
    val ownerTheme = owner.theme
    try {
        // A result that is not a MutableList fails this cast and propagates out of loadThemes.
        val themes: MutableList<Theme> = ApiClient.refreshSession(
            StartupCoroutine(
                1,
                7,
                null
            )
        ) as MutableList<Theme>
        val themeMode1 = Theme(0L, "", false, 1, "", "1")
        val themeMode2 = Theme(0L, "", false, 2, "", "2", "", 0)

        val app: Context = App.appContext
        // Without any storage permission the query is skipped and the second local theme keeps its
        // constructor values.
        if (PermissionUtils.hasAnyPermission(
                AppContextHolder.appContext,
                *PermissionUtils.getStoragePermissions()
            )
        ) {
            try {
                // Sorting by DATE_ADDED descending makes the first row the most recently added
                // image.
                AppContextHolder.appContext.getContentResolver()
                    .query(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        arrayOf<kotlin.String?>(MediaStore.Images.Media.DATA), null, null,
                        MediaStore.Images.Media.DATE_ADDED + " DESC"
                    )
                    .use { cursor ->
                        if (cursor != null) {
                            // The newest gallery image becomes the background of the second theme
                            cursor.moveToNext()
                            // A missing DATA column throws here, outside the inner try, and is not
                            // caught by the SecurityException handler.
                            val dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                            // If the cursor has no rows, moveToNext left it past the end and
                            // getString throws, as does a null path under !!. The catch logs it
                            // and the theme stays unchanged.
                            try {
                                val imagePath = cursor.getString(dataColumn)!!
                                themeMode2.bgDark = imagePath
                                themeMode2.bgColor = -100
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
            } catch (e: SecurityException) {
                // A refused query is only logged, and the themes are still posted without the
                // gallery background.
                e.printStackTrace()
            }
        }
        // The local themes take indices 0 and 1, ahead of every server theme.
        themes.addAll(0, mutableListOf<Theme>(themeMode1, themeMode2))
        for (theme in themes) {
            theme.isDark = ownerTheme.isDark
            // Each theme with a matching bg gets checked, so several can end up checked. A theme
            // that does not match keeps whatever checked value it already had.
            if (theme.bg == ownerTheme.bg) {
                theme.checked = true
            }
        }
        liveData.setValue(Resource.Companion.success<MutableList<Theme>>(themes))
    } catch (e: BaseLocalizedException) {
        e.printStackTrace()
        liveData.setValue(
            Resource.Companion.error<MutableList<Theme>>(
                e.code,
                e.message,
                *e.args
            )
        )
    }
}

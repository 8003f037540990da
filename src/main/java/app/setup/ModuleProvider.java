/*
 * Produces on-demand app objects by kind: an HTTP client with token refresh, a new edit-profile
 * state, an empty list, the IO dispatcher, an unlocked mutex, a separator regex, empty LiveData,
 * LiveData over the stored owner user and a Play Services check. Other kinds clear login
 * preferences. Every call except the dispatcher one builds a new object, so callers that need to
 * share one must keep the returned instance.
 */
package app.setup;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;

import app.api.ApiClient;
import app.api.TokenRefreshInterceptor;
import app.core.AppContextHolder;
import app.core.AppPrefs;
import app.core.ObjectBoxHolder;
import app.profile.EditProfileState;

import okhttp3.OkHttpClient;

import com.jalriren.chat.dating.massenger.model.FirebaseService;
import com.jalriren.chat.dating.massenger.model.entity.OwnerUser;
import com.jalriren.chat.dating.massenger.model.entity.OwnerUser_;
import com.jalriren.chat.dating.massenger.view.ChatActivity;
import com.jalriren.chat.dating.massenger.view.EditProfileActivity;
import com.jalriren.chat.dating.massenger.view.ProfileActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.sync.MutexKt;

import io.objectbox.BoxStore;
import io.objectbox.android.ObjectBoxLiveData;
import io.objectbox.query.Query;

import java.util.ArrayList;
import java.util.regex.Pattern;

// Supplies one value per kind; the kind is chosen at construction. Kinds 8, 10 and 15 were library
// roles R8 merged in (no app code builds them); they are in ModuleProviderLibraryRoles.
public final class ModuleProvider implements Function0 {
    public final int kind;

    public ModuleProvider(int i4) {
        this.kind = i4;
    }

    @Override
    public final Object invoke() {
        int i4 = this.kind;
        Unit unit = Unit.INSTANCE;
        // Kinds 0, 2, 4, 12 and 13 return the shared Unit.INSTANCE. Any kind outside 0..15, negative
        // ones included, takes the default branch.
        switch (i4) {
            case 0:
                return unit;
            case 1:
                ApiClient apiClient = ApiClient.INSTANCE;
                // Each call builds a new OkHttpClient whose interceptor list holds one fresh
                // TokenRefreshInterceptor.
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                TokenRefreshInterceptor interceptor = new TokenRefreshInterceptor();
                builder.interceptors().add(interceptor);
                return new OkHttpClient(builder);
            case 2:
                int wallpaperRequest = ChatActivity.SELECT_CHAT_WALLPAPER;
                return unit;
            case 3:
                int imageName = EditProfileActivity.IMAGE_NAME;
                return new EditProfileState(0);
            case 4:
                int editRequest = ProfileActivity.SELECT_EDIT_PROFILE;
                return unit;
            case 5:
                return new ArrayList();
            case 6:
                // Dispatchers.IO is a shared singleton, so each call returns the same dispatcher.
                return Dispatchers.getIO();
            case 7:
                // Each call returns a new, unlocked mutex. Two callers locking separate instances
                // do not exclude each other.
                return MutexKt.Mutex(false);
            case 9:
                // Matches a single hyphen, slash or space, so splitting "a-b/c d" gives a, b, c
                // and d.
                return Pattern.compile("[-/ ]");
            case 11:
                // Starts with no value set, so observers get nothing until a value is posted.
                return new MutableLiveData();
            case 12:
                SharedPreferences sharedPreferences = AppPrefs.prefs;
                if (sharedPreferences == null) {
                    // Reading prefs before AppPrefs is initialized throws
                    // UninitializedPropertyAccessException here.
                    Intrinsics.throwUninitializedPropertyAccessException("prefs");
                    throw null;
                }
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // Only the loggedChat flag is cleared. apply updates the in-memory preferences at
                // once and writes to disk in the background.
                editor.putBoolean("loggedChat", false);
                editor.apply();
                return unit;
            case 13:
                // Signs the user out locally by clearing the logged-in and registered flags and
                // emptying the stored token and username.
                AppPrefs.setLoggedIn(false);
                AppPrefs.setRegistered(false);
                AppPrefs.setToken("");
                AppPrefs.setUsername("");
                return unit;
            case 14:
                BoxStore store = ObjectBoxHolder.store;
                if (store == null) {
                    // Like prefs above, the store must be initialized before this kind runs.
                    Intrinsics.throwUninitializedPropertyAccessException("store");
                    throw null;
                }
                // Queries the OwnerUser whose id equals 1. The LiveData reruns the query while
                // observed and emits the matching list when the box changes.
                Query query = store.boxFor(OwnerUser.class).query(OwnerUser_.id.equal(1L)).build();
                return new ObjectBoxLiveData(query);
            default:
                int notificationId = FirebaseService.NOTIFICATION_ID;
                Context context = AppContextHolder.getContext();
                // Kind 15 lands here, as do kinds 8 and 10, which have no case. The result is true
                // only when the availability check returns 0, ConnectionResult.SUCCESS, for the
                // app context.
                return Boolean.valueOf(com.google.android.gms.common.GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context, com.google.android.gms.common.GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE) == 0);
        }
    }
}

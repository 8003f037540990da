package app.setup;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.E_2;

import app.api.ApiClient;
import app.api.TokenRefreshInterceptor;
import app.core.AppContextHolder;
import app.core.AppPrefs;
import app.core.BoxStoreHolder;
import app.profile.EditProfileState;

import ca.B_2;
import ca.C_2;

import com.jalriren.chat.dating.massenger.model.FirebaseService;
import com.jalriren.chat.dating.massenger.model.entity.OwnerUser;
import com.jalriren.chat.dating.massenger.model.entity.OwnerUser_;
import com.jalriren.chat.dating.massenger.view.ChatActivity;
import com.jalriren.chat.dating.massenger.view.EditProfileActivity;
import com.jalriren.chat.dating.massenger.view.ProfileActivity;

import H9.k_2;

import io.objectbox.BoxStore;
import io.objectbox.query.Query;

import java.util.ArrayList;
import java.util.regex.Pattern;

import m.k1_2;

import t9.m_2;

import u9.t_2;

// Supplies one value per kind; the kind is chosen at construction.
public final class ModuleProvider implements G9.a_2 {
    public final int kind;

    /**
     * Both arguments are ignored; this overload always fixes kind 10.
     */
    public ModuleProvider(k1_2 source, L3.d options) {
        this.kind = 10;
    }

    public ModuleProvider(int i4) {
        this.kind = i4;
    }

    @Override
    public final Object a() {
        int i4 = this.kind;
        m_2 unit = m_2.a;
        // Kinds 0, 2, 4, 12 and 13 return the shared unit m_2.a. Any kind outside 0..15, negative
        // ones included, takes the default branch.
        switch (i4) {
            case 0:
                return unit;
            case 1:
                ApiClient apiClient = ApiClient.INSTANCE;
                // Each call builds a new C_2 whose builder list c holds one fresh
                // TokenRefreshInterceptor.
                B_2 builder = new B_2();
                TokenRefreshInterceptor interceptor = new TokenRefreshInterceptor();
                builder.c.add(interceptor);
                return new C_2(builder);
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
                return R9.G_2.b;
            case 7:
                return Z9.e_2.a();
            case 8:
                return new G3.d();
            case 9:
                // Matches a single hyphen, slash or space; "a-b/c d" has three matches.
                return Pattern.compile("[-/ ]");
            case 10:
                return t_2.a;
            case 11:
                return new E_2();
            case 12:
                SharedPreferences sharedPreferences = AppPrefs.prefs;
                // If prefs is unset, this case never returns normally.
                if (sharedPreferences == null) {
                    k_2.l("prefs");
                    throw null;
                }
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("loggedChat", false);
                // apply() updates the in-memory value at once and writes to disk in the
                // background.
                editor.apply();
                return unit;
            case 13:
                // Clears both flags and resets token and username to empty strings.
                AppPrefs.setLoggedIn(false);
                AppPrefs.setFlag(false);
                AppPrefs.setAccessToken("");
                AppPrefs.setUsername("");
                return unit;
            case 14:
                BoxStore store = BoxStoreHolder.store;
                if (store == null) {
                    k_2.l("store");
                    throw null;
                }
                // Queries the OwnerUser box through OwnerUser_.id with 1L. An unset store fails
                // the same way as prefs in case 12.
                Query query = store.d(OwnerUser.class).h(OwnerUser_.id.a(1L)).a();
                return new L8.b_2(query);
            case 15:
                return new N.e_2(12);
            default:
                int notificationId = FirebaseService.NOTIFICATION_ID;
                Context context = AppContextHolder.getAppContext();
                // True only when the check returns 0.
                return Boolean.valueOf(y4.e_2.d.c(context, y4.f_2.a) == 0);
        }
    }
}

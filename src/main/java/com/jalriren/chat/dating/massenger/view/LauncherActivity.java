/*
 * Runs on launch. It starts a background coroutine on the IO dispatcher, then either returns to a
 * task that is already running or reads two boolean flags from AppPrefs to start one next
 * activity. In every path it finishes itself, so it does not stay in the back stack.
 */
package com.jalriren.chat.dating.massenger.view;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.core.AppPrefs;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.jalriren.chat.dating.massenger.App;
import com.jalriren.chat.dating.massenger.model.entity.OwnerUser;

import androidx.appcompat.app.AppCompatActivity;

import app.domain.ApiUrlResolver;

// The initial launcher activity used to determine the application flow.
// It decides whether to present the Login screen, Edit Profile,
// or the Home screen (MainActivity) based on the stored login flags.
public final class LauncherActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ApiUrlResolver coroutine is launched in App.applicationScope on the IO dispatcher,
        // not in a scope owned by this activity. It is started before the early-finish check, so
        // it runs in that path too.
        BuildersKt.launch(App.applicationScope, (CoroutineContext) Dispatchers.getIO(), CoroutineStart.DEFAULT, new ApiUrlResolver(2, null));
        // Launched again from the launcher while a task is already running: just return to it.
        if (!isTaskRoot() && getIntent().hasCategory("android.intent.category.LAUNCHER") && getIntent().getAction() != null && Intrinsics.areEqual(getIntent().getAction(), "android.intent.action.MAIN")) {
            finish();
            return;
        }
        // AppPrefs.prefs must be set before this activity starts; otherwise this read throws the
        // uninitialized-property exception.
        SharedPreferences sharedPreferences = AppPrefs.prefs;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }
        // Missing keys count as false. No loggedAccount leads to LoginActivity. loggedAccount
        // without loggedChat leads to EditProfileActivity. Both flags set lead to MainActivity.
        if (sharedPreferences.getBoolean("loggedAccount", false)) {
            SharedPreferences sharedPreferences2 = AppPrefs.prefs;
            if (sharedPreferences2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("prefs");
                throw null;
            }
            if (sharedPreferences2.getBoolean("loggedChat", false)) {
                startActivity(new Intent(this, (Class<?>) MainActivity.class));
            } else {
                // EditProfileActivity receives a freshly constructed OwnerUser and isChangeName
                // set to true.
                OwnerUser ownerUser = new OwnerUser();
                Intent intent = new Intent(this, (Class<?>) EditProfileActivity.class);
                intent.putExtra("ownerUser", ownerUser);
                intent.putExtra("isChangeName", true);
                startActivity(intent);
            }
        } else {
            startActivity(new Intent(this, (Class<?>) LoginActivity.class));
        }
        // Finishing here removes the launcher from the back stack, whichever screen was started.
        finish();
    }
}

package com.jalriren.chat.dating.massenger.view;

import H9.k_2;

import R9.G_2;
import R9.y_2;

import app.core.AppPrefs;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.jalriren.chat.dating.massenger.App;
import com.jalriren.chat.dating.massenger.model.entity.OwnerUser;

import f.l_2;

import app.domain.ApiUrlResolver;

// The initial launcher activity used to determine the application flow.
// It decides whether to present the Login screen, Edit Profile,
// or the Home screen (MainActivity) based on the stored login flags.
public final class LauncherActivity extends l_2 {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Launched on the app-wide scope before the early return, so it runs even when this
        // activity finishes at once.
        y_2.r(App.applicationScope, G_2.b, null, new ApiUrlResolver(2, null), 2);
        // Launched again from the launcher while a task is already running: just return to it.
        if (!isTaskRoot() && getIntent().hasCategory("android.intent.category.LAUNCHER") && getIntent().getAction() != null && k_2.b(getIntent().getAction(), "android.intent.action.MAIN")) {
            finish();
            return;
        }
        // prefs must be initialized before this activity starts. If it is null, the uninitialized
        // property is reported.
        SharedPreferences sharedPreferences = AppPrefs.prefs;
        if (sharedPreferences == null) {
            k_2.l("prefs");
            throw null;
        }
        // Missing keys read as false, so without stored flags the user goes to the login screen.
        if (sharedPreferences.getBoolean("loggedAccount", false)) {
            SharedPreferences sharedPreferences2 = AppPrefs.prefs;
            if (sharedPreferences2 == null) {
                k_2.l("prefs");
                throw null;
            }
            if (sharedPreferences2.getBoolean("loggedChat", false)) {
                startActivity(new Intent(this, (Class<?>) MainActivity.class));
            } else {
                // A logged-in account without the chat flag goes to profile editing, with an empty
                // OwnerUser and isChangeName set.
                OwnerUser ownerUser = new OwnerUser(null, 0, null, null, (byte) 0, null, 0L, null, null, 0, 0, null, 0, null, null, null, null, 0L, 0L, 0L, false, false, 0L, false, null, 0, 0L, 0L, 0L, 0L, false, false, (byte) 0, (byte) 0, (byte) 0, (byte) 0, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, 0L, null, false, false, false, false, false, false, 0, 0, false, false, false, false, false, false, false, false, -1, -1, 255, null);
                Intent intent = new Intent(this, (Class<?>) EditProfileActivity.class);
                intent.putExtra("ownerUser", ownerUser);
                intent.putExtra("isChangeName", true);
                startActivity(intent);
            }
        } else {
            startActivity(new Intent(this, (Class<?>) LoginActivity.class));
        }
        // Finished on every path, so pressing back on the next screen does not return here.
        finish();
    }
}

package com.jalriren.chat.dating.massenger.model;

import app.audio.player.CallbackDispatcher;

import app.chat.sync.PushNotificationHandler;

import L6.t_2;

import app.profile.CharacterMapper;

import R9.G_2;
import R9.p0_2;
import R9.y_2;

import W4.c7_2;

import app.core.NotificationHelper;

import W9.e_2;

import Y9.d;

import Z5.f_2;

import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.jalriren.chat.dating.massenger.view.MainActivity;

/**
 * Notification setup happens in onCreate; incoming messages either become a system notification
 * directly or are handed to a coroutine on scope.
 */
public final class FirebaseService extends FirebaseMessagingService {
    public static final int NOTIFICATION_ID = 0;
    public final e_2 scope;
    /**
     * Initialized as a field, so it already exists when the constructor builds scope from it.
     */
    public final p0_2 job = new p0_2();

    public FirebaseService() {
        d coroutineContext = G_2.b;
        this.scope = y_2.a(c7_2.c(coroutineContext, job));
    }

    @Override
    public void c(t_2 message) {

        // Messages with a c() part go straight to a system notification; a null title or body
        // becomes an empty string.
        if (message.c() != null) {
            String title = message.c().a != null ? (String) message.c().a : "";
            String message_body = message.c().b != null ? (String) message.c().b : "";

            // The int cast keeps only the low 32 bits of the current time, so the id can be
            // negative; calls in different milliseconds get different ids, so earlier
            // notifications are not replaced.
            NotificationHelper.showNotification(this,
                    title,
                    message_body,
                    null,
                    new Intent(this, MainActivity.class),
                    (int) System.currentTimeMillis()
            );
        } else {
            // Data-only messages are handled in a coroutine on the service scope
            if (!message.b().isEmpty()) {
                // When b() is empty, nothing is launched and the message is dropped.
                y_2.r(scope, null, null, new PushNotificationHandler(message, this, null), 3);
            }
        }
    }

    @Override
    public void d(String token) {
        CharacterMapper task = new CharacterMapper(this, 2, token);
        Object value = F6.d.m;

        // Throws ClassCastException if the returned component is not an F6.d.
        var component = (F6.d) f_2.c().b(F6.e_2.class);
        component.d().a(new CallbackDispatcher(22, task));
    }

    @Override
    public void onCreate() {
        // The messages channel is always created before the alerts channel.
        NotificationHelper.createMessagesChannel(this);

        NotificationHelper.createAlertsChannel(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the platform teardown and ends job, which scope was built from.
        this.job.d(null);
    }
}

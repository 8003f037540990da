/*
 * Receives push messages and token refreshes for the app and turns them into notifications or
 * background work. A message that carries a notification payload is shown straight away as a
 * system notification whose intent opens MainActivity. A data-only message with a non-empty data
 * map is handed to PushNotificationHandler inside a coroutine launched on an IO-backed scope. That
 * scope is bound to a job owned by this service instance, and onDestroy cancels the job along with
 * any coroutines still running under it. On a new token, the Firebase installation ID is requested
 * and a CharacterMapper holding the token is run through the completion listener. onCreate
 * registers the notification channels.
 */
package com.jalriren.chat.dating.massenger.model;

import app.audio.player.CallbackDispatcher;

import app.chat.sync.PushNotificationHandler;

import com.google.firebase.messaging.RemoteMessage;

import app.profile.CharacterMapper;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

import app.core.NotificationHelper;

import com.google.firebase.FirebaseApp;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.installations.FirebaseInstallationsApi;

import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.jalriren.chat.dating.massenger.view.MainActivity;

public final class FirebaseService extends FirebaseMessagingService {
    public static final int NOTIFICATION_ID = 0;
    public final CoroutineScope scope;
    /**
     * Parent job for every coroutine launched on scope; cancelling it in onDestroy cancels them
     * all together.
     */
    public final CompletableJob job = JobKt.Job(null);

    public FirebaseService() {
        kotlin.coroutines.CoroutineContext coroutineContext = Dispatchers.getIO();
        // Field initializers run before the constructor body, so job is already set here; adding
        // it to the IO dispatcher makes each launch run off the main thread as a child of job.
        this.scope = CoroutineScopeKt.CoroutineScope(coroutineContext.plus(job));
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {

        if (message.getNotification() != null) {
            // A notification payload without a title or body falls back to an empty string instead
            // of passing null on.
            String title = message.getNotification().getTitle() != null ? (String) message.getNotification().getTitle() : "";
            String message_body = message.getNotification().getBody() != null ? (String) message.getNotification().getBody() : "";

            // The last argument is the current time in milliseconds narrowed to int, which keeps
            // only the low 32 bits, so the value differs from call to call.
            NotificationHelper.showNotification(this,
                    title,
                    message_body,
                    null,
                    new Intent(this, MainActivity.class),
                    (int) System.currentTimeMillis()
            );
        } else {
            // Data-only messages are handled in a coroutine on the service scope
            if (!message.getData().isEmpty()) {
                // When the data is empty, nothing is launched and the message is dropped.
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, cont) -> { new PushNotificationHandler(message, this).handle(); return Unit.INSTANCE; });
            }
        }
    }

    @Override
    public void onNewToken(String token) {
        // The task is built with the new token but does not run here; it runs only once the
        // installation ID request below completes.
        CharacterMapper task = new CharacterMapper(this, 2, token);

        // Throws ClassCastException if the returned component is not a FirebaseInstallations.
        var component = (FirebaseInstallations) FirebaseApp.getInstance().get(FirebaseInstallationsApi.class);
        // getId() is asynchronous and returns a Task; the completion listener fires on success and
        // on failure alike, so the dispatcher receives both outcomes.
        component.getId().addOnCompleteListener(new CallbackDispatcher(22, task));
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
        // Cancelling the job stops coroutines from launches that have not finished, so no handler
        // keeps running after the service is gone.
        this.job.cancel(null);
    }
}

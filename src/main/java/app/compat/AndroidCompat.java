/*
 * Thin static wrappers over platform calls. A fallback notification channel is created and looked
 * up under one shared id, and WebView settings get autofill and safe browsing. An OTP screen
 * registers its SMS receiver, and the canvas, vibration and date helpers each forward a single
 * call.
 */
package app.compat;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.VibrationEffect;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.jalriren.chat.dating.massenger.view.OtpActivity;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

public abstract class AndroidCompat {
    public static NotificationChannel createFallbackChannel(String str) {
        // Importance 3 is NotificationManager.IMPORTANCE_DEFAULT; the id must match the one
        // getFallbackChannel looks up.
        return new NotificationChannel("fcm_fallback_notification_channel", str, 3);
    }

    public static void enableAutofill(WebView webView) {
        // 1 is View.IMPORTANT_FOR_AUTOFILL_YES.
        webView.setImportantForAutofill(1);
    }

    public static void enableSafeBrowsing(WebSettings webSettings) {
        webSettings.setSafeBrowsingEnabled(true);
    }

    /** enableSafeBrowsing under the name GenericItemHolder's payment page calls. */
    public static void updateSettings(WebSettings webSettings) {
        enableSafeBrowsing(webSettings);
    }

    public static String formatIsoDate(LocalDateTime localDateTime) {
        return localDateTime.format(DateTimeFormatter.ISO_LOCAL_DATE);
    }

    public static NotificationChannel getFallbackChannel(NotificationManager notificationManager) {
        // Returns null when no channel with this id has been created yet.
        return notificationManager.getNotificationChannel("fcm_fallback_notification_channel");
    }

    public static void registerSmsReceiver(OtpActivity otpActivity, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        // Only senders holding the given permission can deliver to this receiver; flag 2 is
        // Context.RECEIVER_EXPORTED, so broadcasts from other apps are accepted.
        otpActivity.registerReceiver(broadcastReceiver, intentFilter, "com.google.android.gms.auth.api.phone.permission.SEND", null, 2);
    }

    public static void clipOutRect(Canvas canvas, RectF rectF) {
        canvas.clipOutRect(rectF);
    }

    /** TextWatcherHandler's name for createOneShotVibration. */
    public static VibrationEffect oneShotVibration(long j) {
        return createOneShotVibration(j);
    }

    public static VibrationEffect createOneShotVibration(long j) {
        // -1 is VibrationEffect.DEFAULT_AMPLITUDE, letting the device pick the strength.
        return VibrationEffect.createOneShot(j, -1);
    }

    public static OffsetDateTime toUtcOffset(Instant instant) {
        return instant.atOffset(ZoneOffset.UTC);
    }
}

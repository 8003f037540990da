/*
 * Screens each broadcast in stages and returns at the first failed check. Only a successful
 * retrieval that carries message text reaches the callback, at most once per broadcast.
 */
package callbacks;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function1;

/**
 * OtpActivity's receiver for the SMS Retriever API (kind 5): the first five-digit code of a retrieved
 * SMS goes to the callback. Other broadcasts, failed retrievals and texts without a code are ignored.
 */
public final class FetcherHolder extends BroadcastReceiver {
    /**
     * Receives the matched code as a String.
     */
    public final Function1 callback;
    public final int kind;
    public final boolean flag;

    public FetcherHolder(Function1 callback, int kind, boolean flag) {
        this.callback = callback;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
            return;
        }
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return;
        }
        Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
        // A missing status, or any code other than SUCCESS (a timeout, for example), drops the
        // broadcast.
        if (status == null || status.getStatusCode() != CommonStatusCodes.SUCCESS) {
            return;
        }
        String message = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE);
        if (message == null) {
            return;
        }
        // Matches five digits anywhere, even inside a longer number: "code 1234567" yields
        // "12345", and only the first match is passed on.
        Matcher matcher = Pattern.compile("\\d{5}").matcher(message);
        if (matcher.find()) {
            callback.invoke(matcher.group());
        }
    }
}

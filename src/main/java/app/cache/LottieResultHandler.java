/*
 * Handles one result callback whose meaning depends on kind: with kind 0 the result is a File that
 * is handed to the owner, and with any other kind it is a Throwable that is logged.
 */
package app.cache;

import app.audio.player.ActionRunnableLibraryRoles;

import app.flow.ui.ResultListener;

import android.util.Log;

import com.aghajari.rlottie.c_2;

import java.io.File;

public final class LottieResultHandler implements ResultListener {
    public final int kind;
    public final c_2 owner;

    public LottieResultHandler(c_2 owner, int i) {
        this.kind = i;
        this.owner = owner;
    }

    @Override // app.flow.ui.ResultListener
    public final void onResult(Object result) {
        // Any kind other than 0 takes the error path, so the result's runtime type must match what
        // that kind casts to.
        switch (this.kind) {
            case 0:
                c_2 target = this.owner;
                File rawFile = (File) result;
                // A null file ends the call without doing anything.
                if (rawFile != null && target.b0 == 0 && target.b0 == 0) {
                    target.d(rawFile, target.k0.d);
                    // The follow-up action is queued with m0.post, not run inline, so it runs
                    // after onResult returns.
                    c_2.m0.post(new ActionRunnableLibraryRoles(28, target));
                    return;
                }
                return;
            default:
                c_2 source = this.owner;
                Throwable error = (Throwable) result;
                source.getClass();
                // A null error is ignored; otherwise its toString text is logged at error level
                // with the tag "c".
                if (error != null) {
                    Log.e("c", error.toString());
                    return;
                }
                return;
        }
    }
}

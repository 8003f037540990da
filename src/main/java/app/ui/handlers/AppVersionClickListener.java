/*
 * Handles clicks on an app-version prompt in MainActivity. One kind shows the update dialog or
 * opens the store link, depending on the version's showDialog flag; the other always opens the
 * store link. The kind depends only on the order of the constructor arguments.
 */
package app.ui.handlers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.jalriren.chat.dating.massenger.model.entity.AppVersion;
import com.jalriren.chat.dating.massenger.view.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AppVersionClickListener implements View.OnClickListener {

    public final int kind;
    public final AppVersion version;
    public final MainActivity activity;

    /**
     * Putting the version first gives kind 0, the path that shows the dialog or opens the store.
     */
    public AppVersionClickListener(AppVersion version, MainActivity activity) {
        kind = 0;
        this.version = version;
        this.activity = activity;
    }

    /**
     * Putting the activity first gives kind 1, which skips the showDialog check.
     */
    public AppVersionClickListener(MainActivity activity, AppVersion version) {
        kind = 1;
        this.activity = activity;
        this.version = version;
    }

    @Override
    public void onClick(View it) {
        switch (kind) {
            case 0:
                int i = MainActivity.NO_FLAG;

                if (version.getShowDialog()) {
                    activity.showUpdateDialog(version);

                } else {
                    String link = version.getStoreUrl();
                    // A null store URL throws here, before any intent is built.
                    Intrinsics.checkNotNullParameter(link, "url");
                    // If no installed app can handle the VIEW intent, startActivity throws. The
                    // error is printed and the click does nothing more.
                    try {
                        activity.startActivity(new Intent(
                                "android.intent.action.VIEW",
                                Uri.parse(link)
                        ));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;

            default:
                int j = MainActivity.NO_FLAG;

                String link2 = version.getStoreUrl();
                Intrinsics.checkNotNullParameter(link2, "url");
                try {
                    activity.startActivity(new Intent(
                            "android.intent.action.VIEW",
                            Uri.parse(link2)
                    ));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}

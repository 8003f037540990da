/*
 * Full-screen photo page. onCreate() reads the image URI string from the uri argument, and
 * onViewCreated() treats the inflated layout root as a PhotoDraweeView, loads the URI into it and
 * attaches a tap listener.
 */
package app.chat.ui2;

import app.audio.player.CallbackDispatcher;

import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import me.relex.photodraweeview.PhotoDraweeView;

public final class PhotoViewerFragment extends Fragment {
    public String imageUri = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseBundle baseBundle = getArguments();
        if (baseBundle != null) {
            String string = baseBundle.getString("uri");
            // A missing argument bundle or a missing uri key leaves imageUri as a non-null string,
            // so onViewCreated() always has something to parse.
            if (string == null) {
                string = "";
            }
            this.imageUri = string;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(2131558511, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        // The cast assumes the layout root is itself the PhotoDraweeView; any other root type
        // throws ClassCastException.
        PhotoDraweeView photoDraweeView = (PhotoDraweeView) view;
        photoDraweeView.setPhotoUri(Uri.parse(this.imageUri));
        // Taps go to a CallbackDispatcher with code 14 bound to this fragment.
        photoDraweeView.setOnPhotoTapListener(new CallbackDispatcher(14, this));
    }
}

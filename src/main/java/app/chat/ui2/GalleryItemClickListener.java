/*
 * Turns a tap on a gallery list entry into a GalleryFilterCoroutine for that position, launched on
 * the GalleryViewModel's own scope and dispatcher.
 */
package app.chat.ui2;

import android.view.View;
import android.widget.AdapterView;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.profile.GalleryFilterCoroutine;
import app.profile.GalleryViewModel;

public final class GalleryItemClickListener implements AdapterView.OnItemClickListener {
    public final MediaPickerFragment fragment;

    public GalleryItemClickListener(MediaPickerFragment mediaPickerFragment) {
        this.fragment = mediaPickerFragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        GalleryViewModel viewModel = this.fragment.getViewModel();
        // While allGalleries is still null, taps are ignored and no coroutine starts.
        if (viewModel.allGalleries != null) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), viewModel.dispatcher, CoroutineStart.DEFAULT, new GalleryFilterCoroutine(i, viewModel, null));
        }
    }
}

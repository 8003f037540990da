package app.chat.ui2;

import android.view.View;
import android.widget.AdapterView;

import coroutines.CoroutineLauncher;

import app.profile.GalleryFilterCoroutine;
import app.profile.GalleryViewModel;

/**
 * Clicks are ignored until the view model has its gallery list, so an early tap does nothing.
 */
public final class GalleryItemClickListener implements AdapterView.OnItemClickListener {
    public final MediaPickerFragment fragment;

    public GalleryItemClickListener(MediaPickerFragment mediaPickerFragment) {
        this.fragment = mediaPickerFragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        GalleryViewModel viewModel = this.fragment.getViewModel();
        if (viewModel._allGalleriesList != null) {
            // The clicked position i is handed to the coroutine, which runs on the view model's
            // dispatcher.
            CoroutineLauncher.launch(androidx.lifecycle.T_2.g(viewModel), viewModel._dispatcher, null, new GalleryFilterCoroutine(i, viewModel, null), 2);
        }
    }
}

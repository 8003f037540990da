package app.ui.handlers;

import android.content.DialogInterface;

import app.chat.ui2.ActionDispatcher;

import com.canhub.cropper.CropImageActivity;

/**
 * The library role that R8 merged into DialogClickListener as its default type (moved here from
 * it, unchanged): CanHub CropImageActivity's camera/gallery chooser, which reads the library's
 * private members. It can't compile against the real library; no app code builds it.
 */
public final class DialogClickListenerLibraryRoles implements DialogInterface.OnClickListener {

    public final int type;

    public final Object target;

    public DialogClickListenerLibraryRoles(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Object obj = this.target;
        switch (this.type) {
            default:
                ActionDispatcher actionDispatcher = (ActionDispatcher) obj;
                int i5 = CropImageActivity.d0;
                // Only list item 0 picks CAMERA. Any other index, including negative button ids,
                // picks GALLERY.
                actionDispatcher.dispatch(which == 0 ? Z2.r_2.CAMERA : Z2.r_2.GALLERY);
                break;
        }
    }
}

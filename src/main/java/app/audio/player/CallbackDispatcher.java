/*
 * Routes callbacks from a swipe-to-refresh layout, a photo view, window insets, an image cropper,
 * a media player controller and Play services tasks to a single screen or callback object. The
 * constructor stores a branch code and that target once, and both stay fixed afterwards. Each
 * interface method then either switches on the code or ignores it and acts on the target directly.
 * Most branches read a helper or binding field on the target, so the target must have finished
 * setting those fields before its callback fires.
 */
package app.audio.player;

import app.recharge.RechargeBinding;
import app.chat.adapter.ProductAdapter;

import app.chat.ui2.PhotoViewerFragment;
import app.chat.ui2.RechargeSheetFragment;

import app.profile.ProfileViewModel2;

import app.work.FullscreenHelper;

import app.chat.adapter.GenericItemHolder;

import app.payment.VideoEditorBinding;

import app.bralerex.NsfwLockFunction;

import com.canhub.cropper.CropImageView;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.jalriren.chat.dating.massenger.model.entity.BankPayment;
import com.jalriren.chat.dating.massenger.view.AvatarActivity;
import com.jalriren.chat.dating.massenger.view.BlockUsersActivity;
import com.jalriren.chat.dating.massenger.view.CropPhotoActivity;
import com.jalriren.chat.dating.massenger.view.PhotoActivity;
import com.jalriren.chat.dating.massenger.view.ProfileActivity;
import com.jalriren.chat.dating.massenger.view.ProfileGroupActivity;
import com.jalriren.chat.dating.massenger.view.TransactionsActivity;
import com.jalriren.chat.dating.massenger.view.VideoActivity;
import com.jalriren.chat.dating.massenger.view.VideoEditorActivity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.webkit.WebView;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.media3.ui.PlayerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import me.relex.photodraweeview.OnPhotoTapListener;

/**
 * One object serves many single-method callback interfaces. `type` picks the branch inside each
 * method, and every branch casts `target` to its own class, so a type/target mismatch fails with
 * ClassCastException when the callback fires.
 * The library roles R8 merged into it are CallbackDispatcherLibraryRoles.
 */
public final class CallbackDispatcher implements SwipeRefreshLayout.OnRefreshListener, OnPhotoTapListener,
        OnApplyWindowInsetsListener, CropImageView.OnCropImageCompleteListener, PlayerView.ControllerVisibilityListener,
        OnCompleteListener, OnSuccessListener, OnFailureListener {
    /**
     * Branch code: onRefresh uses 1, 5, 6 and 7, onPhotoTap uses 4, and onVisibilityChanged uses
     * 8, with any other value taking the default branch. onApplyWindowInsets, onCropImageComplete,
     * onSuccess and onFailure never read it.
     */
    public final int type;
    /**
     * Receiver the callback acts on. Its class is fixed by the branch code, or by the interface
     * for the methods that ignore the code.
     */
    public final Object target;

    /**
     * Neither argument is checked, so the caller alone must pair a code with a matching target.
     */
    public CallbackDispatcher(int type, Object task) {
        this.type = type;
        this.target = task;
    }

    @Override
    public final void onRefresh() {
        // Each case asks the screen's view model to reload from the start, for example code 7
        // calls loadTransactions(true). Any code other than 1, 5, 6 or 7 treats the target as a
        // web page holder and reloads its WebView.
        switch (this.type) {
            case 1:
                BlockUsersActivity blockUsersActivity = (BlockUsersActivity) this.target;
                int i = BlockUsersActivity.DEFAULT_VALUE;
                blockUsersActivity.getViewModel().loadInitial();
                return;
            case 5:
                ProfileActivity profileActivity = (ProfileActivity) this.target;
                int i2 = ProfileActivity.DEFAULT_FLAGS;
                ProfileViewModel2.loadProfileWithDefaults(profileActivity.getViewModel(), 3);
                return;
            case 6:
                ProfileGroupActivity profileGroupActivity = (ProfileGroupActivity) this.target;
                int i3 = ProfileGroupActivity.defaultState;
                profileGroupActivity.getViewModel().loadGroup(null);
                return;
            case 7:
                TransactionsActivity transactionsActivity = (TransactionsActivity) this.target;
                int i4 = TransactionsActivity.defaultMode;
                transactionsActivity.getViewModel().loadTransactions(true);
                return;
            default:
                GenericItemHolder webPageFragment = (GenericItemHolder) this.target;
                ((WebView) ((VideoEditorBinding) webPageFragment.binding).webView).reload();
                return;
        }
    }

    @Override
    public final void onPhotoTap(View view, float x, float y) {
        // The tap coordinates and view are not used. Only the branch code decides the action.
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 4:
                FullscreenHelper helperReset = ((PhotoActivity) obj).viewsHelper;
                // A null helper means the lateinit field is not set yet, which raises
                // UninitializedPropertyAccessException. A set helper with a null taskRunner makes
                // the tap do nothing.
                if (helperReset != null) {
                    Runnable taskReset = helperReset.taskRunner;
                    if (taskReset != null) {
                        taskReset.run();
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("fullscreenHelper");
                // Never reached, because the Kotlin helper above always throws.
                throw null;
            default:
                Fragment fragment = (PhotoViewerFragment) obj;
                // Any exception from requireActivity() or from the task is printed and swallowed, so the reset
                // is skipped instead of crashing. A host that is not an AvatarActivity also does
                // nothing.
                try {
                    FragmentActivity hostActivity = fragment.requireActivity();
                    if (hostActivity instanceof AvatarActivity) {
                        FullscreenHelper helperReset2 = ((AvatarActivity) hostActivity).fullScreenHelper;
                        if (helperReset2 != null) {
                            Runnable taskReset2 = helperReset2.taskRunner;
                            if (taskReset2 != null) {
                                taskReset2.run();
                                return;
                            }
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("fullScreenHelper");
                        throw null;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }

    @Override
    public final void onComplete(Task result) {
        // The only branch is the default, so every code passes the task's result to the target
        // function.
        switch (this.type) {
            default:
                Function1 callback = (Function1) this.target;
                Intrinsics.checkNotNullParameter(result, "task");
                String str = "null";
                // Failure and a null result both hand over the four-letter text "null", not a Java
                // null. For example, a failed task calls callback.invoke("null").
                if (result.isSuccessful()) {
                    // getResult is only called after success, and a result that is not a String
                    // throws ClassCastException here.
                    String value = (String) result.getResult();
                    if (value != null) {
                        str = value;
                    }
                }
                callback.invoke(str);
                return;
        }
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat windowInsets) {
        RechargeSheetFragment fragment = (RechargeSheetFragment) this.target;
        Intrinsics.checkNotNullParameter(v, "v");
        Insets insetValues = windowInsets.getInsets(647);
        Intrinsics.checkNotNullExpressionValue(insetValues, "getInsets(...)");
        ProductAdapter recyclerAdapter = fragment.adapter;
        if (recyclerAdapter != null) {
            // Top padding equals the top inset only when the list holds exactly one item and that
            // item is a BankPayment. Otherwise the top padding is 0.
            int i = (recyclerAdapter.getCurrentList().size() != 1 || !(recyclerAdapter.getCurrentList().get(0) instanceof BankPayment)) ? 0 : insetValues.top;
            RechargeBinding rechargeBinding = fragment.binding;
            if (rechargeBinding != null) {
                View topUpScrollView = rechargeBinding.rootView;
                // 24dp converted to pixels and truncated by the int cast, for example density 2.5
                // gives 60.
                int i2 = (int) (24 * fragment.requireContext().getResources().getDisplayMetrics().density);
                int i3 = insetValues.bottom;
                // Bottom padding is the 24dp gap plus the bottom inset, for example 60 + 40 = 100
                // px. Left and right padding keep their current values.
                topUpScrollView.setPadding(topUpScrollView.getPaddingLeft(), i, topUpScrollView.getPaddingRight(), i2 + i3);
                // Returning CONSUMED stops the insets from reaching child views, so they do not
                // pad a second time.
                return WindowInsetsCompat.CONSUMED;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }

    @Override
    public final void onCropImageComplete(CropImageView cropImageView, CropImageView.CropResult cropResult) {
        try {
            CropPhotoActivity cropPhotoActivity = (CropPhotoActivity) this.target;
            int i = CropPhotoActivity.DEFAULT_VALUE;
            // When the crop result carries an error, the whole body is skipped: no result is set
            // and the activity stays open.
            Exception e = cropResult.getError();
            if (e == null) {
                Intent intent = new Intent();
                Uri uri = cropResult.getUriContent();
                // Stays null when the result has no content Uri, so the "uri" extra is then null.
                String fileName = null;
                if (uri != null) {
                    String path = uri.getPath();
                    if (path != null && StringsKt.startsWith(path, "file://", false)) {
                        fileName = uri.getPath();
                        Intrinsics.checkNotNull(fileName);
                    } else {
                        String str;
                        // For content Uris the extension comes from the resolver's MIME type. For
                        // other Uris it comes from the path, and a null path gives no extension.
                        if (Intrinsics.areEqual(uri.getScheme(), "content")) {
                            String mimeType = cropPhotoActivity.getContentResolver().getType(uri);
                            str = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
                        } else {
                            String path2 = uri.getPath();
                            if (path2 != null) {
                                str = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new File(path2)).toString());
                            } else {
                                str = null;
                            }
                        }
                        if (str == null) {
                            // With no known extension the file name ends in a bare dot, as in
                            // temp_file_<yyyyMMdd_HHmmss>.
                            str = "";
                        }
                        // The timestamp is second-resolution, so two crops in the same second map
                        // to the same cache file. createNewFile then returns false, and the stream
                        // below overwrites the file.
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
                        Date now = new Date();
                        String sb = "temp_file_" + simpleDateFormat.format(now) + "." + str;
                        File file = new File(cropPhotoActivity.getCacheDir(), sb);
                        file.createNewFile();
                        // Copies the cropped content into a temporary cache file
                        FileOutputStream outputStream = null;
                        InputStream inputStream = null;
                        boolean copyFailed = false;
                        // Copy errors are printed, the possibly empty or partial file is deleted
                        // and the activity finishes with a canceled result.
                        try {
                            outputStream = new FileOutputStream(file);
                            inputStream = cropPhotoActivity.getContentResolver().openInputStream(uri);
                            // A null input stream leaves the file empty, yet the copy still counts
                            // as a success.
                            if (inputStream != null) {
                                byte[] buf = new byte[8192];
                                while (true) {
                                    int read = inputStream.read(buf);
                                    // read returns -1 at end of stream, which ends the loop. Each
                                    // pass copies at most the 8192-byte buffer.
                                    if (read <= 0) {
                                        break;
                                    }
                                    outputStream.write(buf, 0, read);
                                }
                            }
                            outputStream.flush();
                        } catch (Exception e2) {
                            e2.printStackTrace();
                            copyFailed = true;
                        } finally {
                            // Streams close in the finally block. An IOException from close
                            // escapes to the outer catch instead of setting copyFailed.
                            if (inputStream != null) {
                                inputStream.close();
                            }
                            if (outputStream != null) {
                                outputStream.close();
                            }
                        }
                        if (copyFailed) {
                            file.delete();
                            // 0 is Activity.RESULT_CANCELED.
                            cropPhotoActivity.setResult(0);
                            cropPhotoActivity.finish();
                            return;
                        }
                        fileName = file.getPath();
                        Intrinsics.checkNotNull(fileName);
                    }
                }
                intent.putExtra("uri", fileName);
                // pickVideo is false because this result is always an image.
                intent.putExtra("pickVideo", false);
                // -1 is Activity.RESULT_OK, and the caller reads the local path from the "uri"
                // extra.
                cropPhotoActivity.setResult(-1, intent);
                cropPhotoActivity.finish();
            }
        } catch (Throwable throwable) {
            // Rethrows the original Throwable, including checked IOException, unchanged, even
            // though the interface method declares none.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final void onVisibilityChanged(int i) {
        switch (this.type) {
            case 8:
                VideoActivity videoActivity = (VideoActivity) this.target;
                // 0 equals View.VISIBLE. Any other value is treated as the controller being
                // hidden.
                if (i == 0) {
                    FullscreenHelper helperReset2 = videoActivity.controlsVisibilityHelper;
                    if (helperReset2 != null) {
                        helperReset2.onControlsShown();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("fullscreenHelper");
                        throw null;
                    }
                } else {
                    FullscreenHelper helperReset = videoActivity.controlsVisibilityHelper;
                    if (helperReset != null) {
                        helperReset.onControlsHidden();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("fullscreenHelper");
                        throw null;
                    }
                }
            default:
                VideoEditorActivity videoEditorActivity = (VideoEditorActivity) this.target;
                if (i == 0) {
                    int i2 = VideoEditorActivity.DEFAULT_MODE;
                    // A finishing editor skips the shown call and falls through, so it runs
                    // onControlsHidden even when the controller became visible.
                    if (!videoEditorActivity.isFinishing()) {
                        FullscreenHelper helperReset4 = videoEditorActivity.controlsHelper;
                        if (helperReset4 != null) {
                            helperReset4.onControlsShown();
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("fullscreenHelper");
                            throw null;
                        }
                    }
                }
                FullscreenHelper helperReset3 = videoEditorActivity.controlsHelper;
                if (helperReset3 != null) {
                    helperReset3.onControlsHidden();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("fullscreenHelper");
                    throw null;
                }
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        ((NsfwLockFunction) this.target).invoke(obj);
    }

    @Override
    public final void onFailure(Exception it) {
        Continuation continuation = (Continuation) this.target;
        // The type is ignored. The exception is only printed and is not passed on; the
        // continuation is resumed with null.
        it.printStackTrace();
        continuation.resumeWith(null);
    }

    // Rethrows checked exceptions from callbacks that cannot declare them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

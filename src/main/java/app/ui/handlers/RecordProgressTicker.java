/*
 * On each chronometer tick of a recording, sets the activity's circular progress indicator to the
 * recorded file's size as a percentage of the camera view's maximum video size.
 */
package app.ui.handlers;

import app.audio.player.ProgressBarHelper;
import databinding.ActivityCameraBinding;

import android.os.Build;
import android.widget.Chronometer;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.jalriren.chat.dating.massenger.view.CameraActivity;
import com.otaliastudios.cameraview.CameraView;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class RecordProgressTicker implements Chronometer.OnChronometerTickListener {
    public final CameraActivity activity;
    public final File tempFile;

    public RecordProgressTicker(CameraActivity activity, File file) {
        this.activity = activity;
        this.tempFile = file;
    }

    @Override
    public final void onChronometerTick(Chronometer chronometer) {
        CameraActivity activity = this.activity;
        ActivityCameraBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Once progress reaches 100, ticks are ignored, so the bar never moves past full even if
        // the file keeps growing.
        if (((CircularProgressIndicator) binding.progressIndicator).getProgress() < 100) {
            int sdk = Build.VERSION.SDK_INT;
            File file = this.tempFile;
            // API 24 and later go through ProgressBarHelper.applyProgress; older versions call
            // setProgress directly. Both use the same percentage.
            if (sdk >= 24) {
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                CircularProgressIndicator progressBarHelper = (CircularProgressIndicator) binding.progressIndicator;
                // Holding the size as a float avoids integer division. A 5,000,000-byte file with
                // a 20,000,000 maximum gives 0.25 * 100 = 25, where integer division would give 0.
                float fileSize = file.length();
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ProgressBarHelper.applyProgress(progressBarHelper, (int) (fileSize / ((CameraView) binding.cameraView).getVideoMaxSize() * 100.0F));
                return;
            }
            binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            CircularProgressIndicator progressBarHelper = (CircularProgressIndicator) binding.progressIndicator;
            // A file that does not exist yet has length 0, which gives 0 percent.
            float fileSize = file.length();
            binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            progressBarHelper.setProgress((int) (fileSize / ((CameraView) binding.cameraView).getVideoMaxSize() * 100.0F));
        }
    }
}

/*
 * Failure listener for the text-recognition task that NsfwDetector.scanImage starts. It carries
 * the same image, continuation and flags as the success path. When recognition fails, it logs the
 * exception and falls back to image labelling alone, so labelImage's listeners resume the
 * continuation instead of this object.
 */
package app.bralerex;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.mlkit.vision.common.InputImage;

import kotlin.coroutines.SafeContinuation;


public final class ImageDetectionFailure implements OnFailureListener {
    public final InputImage image;
    public final Integer labelResId;
    public final boolean lockEnabled;
    public final boolean blockType3;
    public final boolean blockType1;
    public final boolean blockType4;
    public final SafeContinuation callback;

    public ImageDetectionFailure(Integer labelResId, InputImage image, SafeContinuation callback, boolean lockEnabled, boolean blockType3, boolean blockType1, boolean blockType4) {
        this.image = image;
        this.labelResId = labelResId;
        this.lockEnabled = lockEnabled;
        this.blockType3 = blockType3;
        this.blockType1 = blockType1;
        this.blockType4 = blockType4;
        this.callback = callback;
    }

    @Override
    public final void onFailure(Exception exception) {
        exception.printStackTrace();
        boolean blockType4 = this.blockType4;
        SafeContinuation callback = this.callback;
        // Same argument order as this constructor and labelImage's parameters, so the three
        // blockType flags reach NsfwLockFunction in their own positions.
        NsfwDetector.labelImage(labelResId, image, callback, lockEnabled, blockType3, blockType1, blockType4);
    }
}

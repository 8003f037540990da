// Stand-in for ML Kit's InputImage (com.google.mlkit:vision-common): the image the labeller and the text
// recogniser are given; the stand-ins don't look at it.
package com.google.mlkit.vision.common;

import android.graphics.Bitmap;

public class InputImage {
    public static InputImage fromBitmap(Bitmap bitmap, int rotationDegrees) {
        return new InputImage();
    }
}

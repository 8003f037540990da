// Stand-in for ML Kit's ImageLabel (com.google.mlkit:image-labeling-custom, not served): one label of the model,
// by its index in the model's label list.
package com.google.mlkit.vision.label;

public class ImageLabel {
    private final int index;

    public ImageLabel(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}

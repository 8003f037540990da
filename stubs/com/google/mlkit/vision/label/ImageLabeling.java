// Stand-in for ML Kit custom image labelling (com.google.mlkit:image-labeling-custom, not served; the model is
// not in the repository). The labeller answers no label, best first, unless a test's own call sets the labels.
package com.google.mlkit.vision.label;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.label.custom.CustomImageLabelerOptions;

import java.util.Collections;
import java.util.List;

public class ImageLabeling {
    private static List<ImageLabel> labels = Collections.emptyList();

    /** For tests: the labels every image gets from now on. */
    public static void setLabels(List<ImageLabel> next) {
        labels = next;
    }

    public static ImageLabeler getClient(CustomImageLabelerOptions options) {
        return new ImageLabeler();
    }

    public static class ImageLabeler {
        public Task<List<ImageLabel>> process(InputImage image) {
            return Tasks.forResult(labels);
        }
    }
}

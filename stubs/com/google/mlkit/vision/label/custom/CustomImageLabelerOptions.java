// Stand-in for ML Kit custom image labelling's options (com.google.mlkit:image-labeling-custom, not served).
package com.google.mlkit.vision.label.custom;

import com.google.mlkit.common.model.LocalModel;

public class CustomImageLabelerOptions {
    public static class Builder {
        public Builder(LocalModel model) {
        }

        /**
         * Here the threshold is ignored; in ML Kit, labels scoring below it are left out.
         */
        public Builder setConfidenceThreshold(float threshold) {
            return this;
        }

        public Builder setMaxResultCount(int count) {
            return this;
        }

        public CustomImageLabelerOptions build() {
            return new CustomImageLabelerOptions();
        }
    }
}

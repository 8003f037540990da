// Stand-in for ML Kit's LocalModel (com.google.mlkit:common): names the custom model; the model file is not in
// the repository and nothing is loaded.
package com.google.mlkit.common.model;

public class LocalModel {
    public static class Builder {
        public Builder setAssetFilePath(String path) {
            return this;
        }

        public LocalModel build() {
            return new LocalModel();
        }
    }
}

// Stand-in for ML Kit's recognised Text (com.google.mlkit:text-recognition, whose native recogniser does not
// run on the JVM): the blocks of text found in an image.
package com.google.mlkit.vision.text;

import java.util.List;

public class Text {
    private final List<String> textBlocks;

    public Text(List<String> textBlocks) {
        this.textBlocks = textBlocks;
    }

    public List<String> getTextBlocks() {
        return textBlocks;
    }
}

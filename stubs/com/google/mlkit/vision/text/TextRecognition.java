// Stand-in for ML Kit text recognition (com.google.mlkit:text-recognition, whose native recogniser does not run
// on the JVM). The recogniser finds no text unless a test's own call sets the blocks it returns.
package com.google.mlkit.vision.text;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;

import java.util.Collections;
import java.util.List;

public class TextRecognition {
    private static List<String> blocks = Collections.emptyList();

    /** For tests: the text blocks every image gets from now on. */
    public static void setTextBlocks(List<String> next) {
        blocks = next;
    }

    public static TextRecognizer getClient(TextRecognizerOptions options) {
        return new TextRecognizer();
    }

    public static class TextRecognizer {
        public Task<Text> process(InputImage image) {
            return Tasks.forResult(new Text(blocks));
        }
    }
}

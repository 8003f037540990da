// Stand-in for ML Kit's Latin text recogniser options (com.google.mlkit:text-recognition, whose native
// recogniser does not run on the JVM).
package com.google.mlkit.vision.text.latin;

public class TextRecognizerOptions {
    public static final TextRecognizerOptions DEFAULT_OPTIONS = new TextRecognizerOptions();
}

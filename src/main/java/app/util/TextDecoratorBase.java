package app.util;

/** Base of the character tables that style text (CircledCharMap, CombiningMarks, ReplacementTable). */
public abstract class TextDecoratorBase {
}

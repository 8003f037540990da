/*
 * Declares a callback with one no-argument method that returns nothing.
 */
package app.chat.ui2;

public interface ActionCallback {
    void onAction();
}

/*
 * Reports a toggled state as an int paired with a boolean flag.
 */
package app.chat.ui2;

public interface OnToggleListener {
    void onToggled(int i, boolean z);
}

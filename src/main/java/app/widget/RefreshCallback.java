package app.widget;

/** Told when its list is cleared (ChatActivityActions reloads the chat). */
public interface RefreshCallback {
    void onClear();
}

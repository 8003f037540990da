package app.chat.ui2;

/**
 * A Runnable that a permission request runs for a fragment. Kind 3, the only kind its callers
 * build (MultiActionTask's storage item), reloads the media picker's galleries once storage access
 * is granted.
 */
public final class FragmentCallback implements Runnable {
    public final Object target;
    public final int kind;

    public FragmentCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((MediaPickerFragment) target).getViewModel().clear();
    }
}

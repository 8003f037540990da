/*
 * A view model that adds nothing to BaseViewModel; its constructor is empty.
 */
package app.profile;

public final class EmptyItem extends BaseViewModel {
    public EmptyItem() {
    }
}

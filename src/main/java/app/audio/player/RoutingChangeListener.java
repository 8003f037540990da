/*
 * Passes a newly routed output device to the receiver of owner, but only while owner.value is
 * non-null and the routing reports a device.
 */
package app.audio.player;

import android.media.AudioDeviceInfo;
import android.media.AudioRouting;

public final class RoutingChangeListener implements AudioRouting.OnRoutingChangedListener {
    public final LazyValueFactory owner;

    public RoutingChangeListener(LazyValueFactory lazyValueFactory) {
        this.owner = lazyValueFactory;
    }

    @Override
    public final void onRoutingChanged(AudioRouting routing) {
        LazyValueFactory lazyValueFactory = this.owner;
        // Once owner.value is cleared, later routing callbacks are ignored.
        if (((RoutingChangeListener) lazyValueFactory.value) != null) {
            AudioDeviceInfo routedDevice = routing.getRoutedDevice();
            if (routedDevice != null) {
                ((DefaultFetcherFactory) lazyValueFactory.receiver).onRoutedDeviceChanged(routedDevice);
            }
        }
    }
}

/*
 * Builds a PermissionRequest for the microphone on a fragment hosted in a Robolectric activity and
 * records, in order, which callbacks fire into calls. request() either answers at once or leaves a
 * handler in PermissionUtils.pendingRequests. answer() takes that handler and feeds it a denial,
 * with the rationale flag choosing the route. In each case checked here, onRationale, recorded as
 * "finished", comes last.
 */
package app.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.jalriren.chat.dating.massenger.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** A permission request ends in onGranted, onDenied (may ask again) or the settings dialog (never again). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PermissionRoutingTest {
    private static final String MIC = "android.permission.RECORD_AUDIO";
    /**
     * JUnit makes a new test object for each test, so this list starts empty every time.
     */
    private final List<String> calls = new ArrayList<>();

    private PermissionRequest request(Fragment fragment) {
        PermissionRequest request = new PermissionRequest(new PermissionSource(fragment));
        request.permissions = new String[]{MIC};
        request.onGranted = () -> calls.add("granted");
        request.onDenied = () -> calls.add("askable");
        request.onRationale = () -> calls.add("finished");
        request.showProgress(R.string.permission_partial_media);
        return request;
    }

    private static Fragment attachedFragment() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();
        Fragment fragment = new Fragment();
        // commitNow attaches the fragment synchronously, so requireContext() and the request's
        // source work right away.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "host").commitNow();
        return fragment;
    }

    /** Asks the system through the request, then answers as BaseActivity.onRequestPermissionsResult does. */
    private static void answer(boolean showRationale) {
        PermissionResultHandler handler;
        // This assumes exactly one request is pending: it takes the first handler and clears the
        // static map, so no handler is left over for a later test.
        synchronized (PermissionUtils.pendingRequests) {
            handler = (PermissionResultHandler) PermissionUtils.pendingRequests.values().iterator().next();
            PermissionUtils.pendingRequests.clear();
        }
        // -1 is PackageManager.PERMISSION_DENIED. The boolean stands for the rationale answer:
        // true means the user can still be asked, and false means the permission was denied for
        // good.
        handler.handleResults(new String[]{MIC}, new int[]{-1}, new boolean[]{showRationale});
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void heldPermissionIsGrantedWithoutAsking() {
        Fragment fragment = attachedFragment();
        // With the permission already held and autoGrant set, request() reaches onGranted without
        // asking and leaves nothing pending.
        shadowOf((Application) fragment.requireContext().getApplicationContext()).grantPermissions(MIC);
        PermissionRequest request = request(fragment);
        request.autoGrant = true;
        request.request();
        assertEquals(List.of("granted", "finished"), calls);
        assertTrue(PermissionUtils.pendingRequests.isEmpty());
    }

    @Test
    public void deniedButAskableGoesToOnDenied() {
        request(attachedFragment()).request();
        answer(true);
        assertEquals(List.of("askable", "finished"), calls);
    }

    @Test
    public void permanentlyDeniedOffersTheSettings() {
        request(attachedFragment()).request();
        answer(false);
        assertEquals(List.of("finished"), calls);
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}

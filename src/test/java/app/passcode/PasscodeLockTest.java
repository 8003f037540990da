/*
 * Drives PasscodeFragment as a dialog inside a Robolectric activity, pressing its digit keys and
 * checking what it leaves in App's static flags and in AppPrefs. showLock builds the dialog with a
 * PIN in its arguments and shows it; type clicks the keys and drains the main looper. Each test
 * then reads the fragment's state. The lockout test moves the looper clock by hand, so the
 * 30-second wait passes without real time.
 */
package app.passcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import app.chat.ui2.PasscodeFragment;
import app.core.AppPrefs;

import com.jalriren.chat.dating.massenger.App;
import com.jalriren.chat.dating.massenger.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The app lock: the right PIN unlocks; the fifth wrong one locks the keypad for 30 s. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PasscodeLockTest {
    @Before
    public void prefs() {
        // AppPrefs is static, and the fragment writes its wrong-PIN count and waiting flag there.
        // It must therefore point at this test's default preferences before any dialog is shown.
        // Robolectric gives each test a fresh application, so this runs before every test.
        AppPrefs.setPrefs(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()));
    }

    private static PasscodeFragment showLock(String pin) {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup() creates the activity, because the dialog's views need
        // AppTheme's attributes to inflate.
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();
        PasscodeFragment lock = new PasscodeFragment();
        Bundle args = new Bundle();
        args.putString("appPin", pin);
        // The fragment gets its PIN from the "appPin" argument, and fingerprint is off, so only
        // the keypad can unlock it.
        args.putBoolean("isFingerprintEnabled", false);
        lock.setArguments(args);
        lock.show(activity.getSupportFragmentManager(), "PasscodeDialogFragment");
        // show() commits the dialog asynchronously; idling the main looper runs that commit, so
        // binding exists when the fragment is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return lock;
    }

    private static void type(PasscodeFragment lock, String digits) {
        for (char c : digits.toCharArray()) {
            // Each character picks its key by c - '0', so only the digits 0 to 9 are valid; for
            // example, '2' clicks digitKeys[2].
            lock.binding.digitKeys[c - '0'].performClick();
        }
        // One idle after all the keys lets any dismissal or lockout triggered by the last digit
        // run before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rightPinUnlocks() {
        // Set beforehand, so the test can check that a correct unlock clears it.
        App.wasBackgrounded = true;
        PasscodeFragment lock = showLock("2580");
        assertTrue(App.isPasscodeShown);
        type(lock, "2580");
        assertFalse(lock.isAdded());
        assertFalse(App.isPasscodeShown);
        assertFalse(App.wasBackgrounded);
    }

    @Test
    public void fiveWrongPinsLockTheKeypadForThirtySeconds() {
        PasscodeFragment lock = showLock("2580");
        // Four wrong PINs bring the count to 4, one below the lockout.
        for (int i = 0; i < 4; i++) {
            type(lock, "1111");
        }
        assertFalse(lock.waiting.get());
        type(lock, "1111");
        assertTrue(lock.waiting.get());
        assertEquals(View.INVISIBLE, lock.binding.keypad.getVisibility());
        assertTrue(AppPrefs.getPrefs().getBoolean("passcodeIsWaiting", false));
        assertEquals(5, AppPrefs.getPrefs().getInt("passcodeWrongCodeCount", 0));
        // The right PIN doesn't open the lock while it waits.
        type(lock, "2580");
        assertTrue(lock.isAdded());

        // On the looper clock, 29 s in the lock is still waiting; 2 s more (31 s in all) passes
        // the 30 s lockout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29));
        assertTrue(lock.waiting.get());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(lock.waiting.get());
        assertEquals(View.VISIBLE, lock.binding.keypad.getVisibility());

        type(lock, "2580");
        assertFalse(lock.isAdded());
        // The -1 default proves the key was written back as 0 rather than removed.
        assertEquals(0, AppPrefs.getPrefs().getInt("passcodeWrongCodeCount", -1));
    }
}

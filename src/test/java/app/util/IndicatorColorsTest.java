/*
 * Checks that IndicatorColors resolves a theme colour for a number in three bands: 50 gives
 * #D32F2F, 51 and 100 give #FB8C00, and 101 gives #212121. A second test checks that an AppCompat
 * activity with AppTheme still inflates a MaterialButton. It also checks that the same attribute
 * id still resolves to the name textColorDanger.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.view.ContextThemeWrapper;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.button.MaterialButton;
import com.jalriren.chat.dating.massenger.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The credit/discount colour, from theme attributes named at 0x7f04xxxx ids (build/android.py swap_types). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IndicatorColorsTest {

    @Test
    public void colourFollowsTheThreeRanges() {
        // Wrapping the application in AppTheme gives the context the theme attributes to resolve.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        // Pins the attribute's generated id to a fixed value, so any change in how ids are
        // assigned fails here first.
        assertEquals(2130969022, R.attr.textColorDanger);
        assertEquals(Color.parseColor("#D32F2F"), IndicatorColors.getIndicatorColor(context, 50));
        assertEquals(Color.parseColor("#FB8C00"), IndicatorColors.getIndicatorColor(context, 51));
        assertEquals(Color.parseColor("#FB8C00"), IndicatorColors.getIndicatorColor(context, 100));
        assertEquals(Color.parseColor("#212121"), IndicatorColors.getIndicatorColor(context, 101));
    }

    @Test
    public void materialActivityStillInflatesWithTheAppTheme() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();
        MaterialButton button = new MaterialButton(activity);
        activity.setContentView(button);
        // A non-null tint list shows that the button resolved its attributes from the theme.
        assertTrue(button.getBackgroundTintList() != null);
        // getResourceName returns package:type/name, and splitting on ':' drops the package.
        assertEquals("attr/textColorDanger", activity.getResources().getResourceName(2130969022).split(":")[1]);
    }
}

package credit;

import android.content.Context;

import app.util.IndicatorColors;

/** The credit level's tint (IndicatorColors) under the name MainActivityObserver's first commit calls. */
public final class CreditColors {
    private CreditColors() {
    }

    public static int getIndicatorColor(Context context, int progress) {
        return IndicatorColors.getIndicatorColor(context, progress);
    }
}

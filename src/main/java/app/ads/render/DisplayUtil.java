/*
 * Converts dp to whole pixels via the display metrics.
 */
package app.ads.render;

import android.content.Context;
import android.util.TypedValue;

/**
 * Screen unit conversions.
 */
public final class DisplayUtil {
    public static int dpToPx(Context context, int dp) {
        // 10 dp at density 2.625 is 26.25, rounded to 26.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }
}

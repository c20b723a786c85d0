/*
 * Decides whether an activity is in multi-window mode, gated by remote flags. When enabled, it
 * either asks the platform directly or compares the physical display size with the window size
 * from the configuration, allowing a pixel margin scaled by density.
 */
package ads.webview.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.annotation.VisibleForTesting;

import ads.webview.ErrorReporter;
import app.ads.render.AdConfigKeys;
import app.ads.render.DisplayUtil;
import app.ads.render.FeatureManager;

@TargetApi(24)
public class MultiWindowChecker extends PlatformCompat {
   @VisibleForTesting
   public static boolean isWithinTolerance(int currentSize, int expectedSize, int windowMarginSize) {
      // The check is inclusive: a difference exactly equal to the margin still counts as matching.
      return Math.abs(currentSize - expectedSize) <= windowMarginSize;
   }

   // Without the platform flag, the display size is compared with the configuration size.
   @Override
   public final boolean isMultiWindow(Activity activity, Configuration oldConfig) {
      // With the check turned off, the answer is always false.
      if (!FeatureManager.getInstance().get(AdConfigKeys.MULTI_WINDOW_CHECK_ENABLED).booleanValue()) {
         return false;
      } else if (FeatureManager.getInstance().get(AdConfigKeys.USE_PLATFORM_MULTI_WINDOW_MODE).booleanValue()) {
         return activity.isInMultiWindowMode();
      } else {
         FeatureManager.getDisplayUtil();
         // Configuration sizes are in dp, so both are converted to pixels before they are compared
         // with the display metrics.
         int clientHeight = DisplayUtil.dpToPx(activity, oldConfig.screenHeightDp);
         int clientWidth = DisplayUtil.dpToPx(activity, oldConfig.screenWidthDp);
         WindowManager windowManager = (WindowManager)activity.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
         ErrorReporter.getInstance();
         DisplayMetrics displayMetrics = DeviceUtils.getDisplayMetrics(windowManager);
         int windowHeight = displayMetrics.heightPixels;
         int windowWidth = displayMetrics.widthPixels;
         int statusBarHeight = 0;
         // getIdentifier returns 0 when the resource is missing, which leaves the status bar
         // height at 0.
         int statusBarHeightId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
         if (statusBarHeightId > 0) {
            statusBarHeight = activity.getResources().getDimensionPixelSize(statusBarHeightId);
         }

         // Example: density 2.75 gives round(3.25) = 3 px, which a margin flag of 4 turns into 12
         // px.
         int windowMarginSize = (int)Math.round(activity.getResources().getDisplayMetrics().density + 0.5);
         windowMarginSize *= FeatureManager.getInstance().get(AdConfigKeys.MULTI_WINDOW_MARGIN);
         // The status bar height is added to the configuration height before it is matched against
         // the display height. A mismatch in either dimension means multi-window.
         boolean isMultiWindowMode = !isWithinTolerance(windowHeight, clientHeight + statusBarHeight, windowMarginSize) || !isWithinTolerance(windowWidth, clientWidth, windowMarginSize);
         return isMultiWindowMode;
      }
   }
}

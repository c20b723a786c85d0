package ads.webview.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.res.Configuration;

/**
 * API 24: a configuration change is handled while the activity is in multi-window mode.
 */
@TargetApi(24)
public class ApiLevelHelperV24 extends ApiLevelHelperV21 {
  @Override
  public boolean shouldHandleConfigChange(Activity activity, Configuration config) {
    return new MultiWindowChecker().isMultiWindow(activity, config);
  }
}

package ads.webview.util;

import android.annotation.TargetApi;
import android.view.View;

/**
 * API 19: the platform tells whether a view is attached to a window.
 */
@TargetApi(19)
public class ApiLevelHelperV19 extends ApiLevelHelperV18 {
  @Override
  public boolean isViewAttached(View view) {
    return view.isAttachedToWindow();
  }
}

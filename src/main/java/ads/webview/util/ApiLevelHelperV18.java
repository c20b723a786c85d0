package ads.webview.util;

import android.annotation.TargetApi;

/**
 * API 18: nothing differs from API 17 in what this helper offers.
 */
@TargetApi(18)
public class ApiLevelHelperV18 extends ApiLevelHelperV17 {
}

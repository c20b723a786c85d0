package ads.webview.util;

import android.annotation.TargetApi;

/**
 * API 26: nothing differs from API 24 in what this helper offers.
 */
@TargetApi(26)
public class ApiLevelHelperV26 extends ApiLevelHelperV24 {
}

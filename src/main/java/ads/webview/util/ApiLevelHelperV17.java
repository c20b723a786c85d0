/*
 * Reads the airplane-mode and Wi-Fi-on switches from the global settings table, replacing the base
 * helper's readings on API 17 and later.
 */
package ads.webview.util;

import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.provider.Settings;

/**
 * API 17: airplane mode and Wi-Fi settings moved to Settings.Global.
 */
@TargetApi(17)
public class ApiLevelHelperV17 extends ApiLevelHelper {
  @Override
  public int getAirplaneModeSetting(ContentResolver resolver) {
    // An absent setting yields the default 0, which reads the same as off.
    return Settings.Global.getInt(resolver, "airplane_mode_on", 0);
  }

  @Override
  public int getWifiOnSetting(ContentResolver resolver) {
    return Settings.Global.getInt(resolver, "wifi_on", 0);
  }
}

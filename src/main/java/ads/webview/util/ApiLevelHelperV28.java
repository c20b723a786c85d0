package ads.webview.util;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;

/**
 * API 28: the process name is known, and a process other than the main one gets its name after
 * the package as a suffix.
 */
@TargetApi(28)
public class ApiLevelHelperV28 extends ApiLevelHelperV26 {
  @Override
  public String getProcessSuffix(Context context) {
    String processName = Application.getProcessName();
    String packageName = context.getPackageName();
    if (processName == null || processName.equals(packageName) || !processName.startsWith(packageName)) {
      return "";
    }
    return processName.substring(packageName.length());
  }
}

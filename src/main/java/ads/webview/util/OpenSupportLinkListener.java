/*
 * Dialog button listener that opens a fixed help page, using the context held by the
 * DebugDialogHost passed in.
 */
package ads.webview.util;

import android.content.DialogInterface;
import android.net.Uri;

import ads.webview.ErrorReporter;

public final class OpenSupportLinkListener implements DialogInterface.OnClickListener {
   public final DebugDialogHost host;

   public OpenSupportLinkListener(DebugDialogHost host) {
      this.host = host;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      ErrorReporter.getInstance();
      // The URI is parsed on each click and opened through DeviceUtils.
      DeviceUtils.openUri(this.host.context, Uri.parse("https://support.google.com/dfp_premium/answer/7160685#push"));
   }
}

/*
 * Dialog click listener that ignores every click; the shared INSTANCE fills any slot that needs
 * one.
 */
package ads.webview.util;

import android.content.DialogInterface;

public final class NoOpDialogListener implements DialogInterface.OnClickListener {
   public static final DialogInterface.OnClickListener INSTANCE = new NoOpDialogListener();

   @Override
   public final void onClick(DialogInterface dialog, int which) {
   }
}

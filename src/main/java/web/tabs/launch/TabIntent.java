/*
 * Builds an ACTION_VIEW intent marked as a custom tab launch and wraps it in a TabIntent.
 */
package web.tabs.launch;

import android.content.Intent;

/** The intent that opens a custom tab. */
public final class TabIntent {
    public final Intent launchIntent;

    TabIntent(Intent launchIntent) {
        this.launchIntent = launchIntent;
    }

    /** Builds a TabIntent. */
    public static final class Builder {
        public TabIntent build() {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The custom tabs protocol checks for the presence of this extra key, so it is added
            // even without a session. The cast selects the Parcelable overload of putExtra for
            // null.
            intent.putExtra("android.support.customtabs.extra.SESSION", (android.os.Parcelable) null);
            return new TabIntent(intent);
        }
    }
}

/*
 * Concrete AdOverlay for an Activity; adds nothing beyond passing the activity to the base
 * constructor.
 */
package app.overlay;

import android.app.Activity;

public final class SimpleAdOverlay extends AdOverlay {
    public SimpleAdOverlay(Activity activity) {
        super(activity);
    }
}

package app.core.util;

import android.content.Context;
import android.os.PowerManager;
import android.util.Log;
import android.view.View;
import java.util.ArrayList;
import java.util.List;

/** The ads services reached statically: view utilities and the exception reporter. */
public final class ErrorReporter {
    private static final ErrorReporter INSTANCE = new ErrorReporter();
    private static final Utilities UTILITIES = new Utilities();

    private final List<String> pending = new ArrayList<>();

    public static ErrorReporter getInstance() {
        return INSTANCE;
    }

    public static Utilities utilities() {
        return UTILITIES;
    }

    /** Logs the reports kept so far and forgets them. */
    public static void flush() {
        synchronized (INSTANCE.pending) {
            for (String report : INSTANCE.pending) {
                Log.e("Ads", report);
            }
            INSTANCE.pending.clear();
        }
    }

    /** Keeps a report of the exception under the place it happened. */
    public void reportException(Throwable throwable, String place) {
        synchronized (pending) {
            pending.add(place + ": " + Log.getStackTraceString(throwable));
        }
    }

    /** View checks. */
    public static final class Utilities {
        /** Whether the view is shown and the screen is on. */
        public boolean isOnScreen(View view, Context context) {
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            return view.isShown() && (powerManager == null || powerManager.isInteractive());
        }
    }
}

package app.cache.tuning;

import android.os.Bundle;

import java.util.UUID;

/** Screen tracker: the current screen (an EventRecord: name, class, id), its event parameters and the session id. */
public final class EventBundleUtils {
    public final Assertions host;
    public EventRecord current;
    public EventRecord pending;
    public String sessionId;

    public EventBundleUtils(Assertions host) {
        this.host = host;
    }

    /** The current screen, or the one waiting to become current when {@code includePending} and none is. */
    public EventRecord currentScreen(boolean includePending) {
        return current == null && includePending ? pending : current;
    }

    public Bundle getBundleFor(boolean includePending) {
        Bundle bundle = new Bundle();
        addScreenParams(currentScreen(includePending), bundle, true);
        return bundle;
    }

    /** Puts the screen's name (_sn), class (_sc) and id (_si); without a screen, {@code overwrite} clears them. */
    public static void addScreenParams(EventRecord screen, Bundle bundle, boolean overwrite) {
        if (screen != null && (overwrite || !bundle.containsKey("_sc"))) {
            if (screen.name != null) {
                bundle.putString("_sn", screen.name);
            } else {
                bundle.remove("_sn");
            }
            bundle.putString("_sc", screen.origin);
            bundle.putLong("_si", screen.creationTimestamp);
        } else if (screen == null && overwrite) {
            bundle.remove("_sn");
            bundle.remove("_sc");
            bundle.remove("_si");
        }
    }

    /** Copies {@code from} into {@code to}; a key {@code to} holds is kept unless {@code overwrite}. */
    public static void merge(Bundle from, Bundle to, boolean overwrite) {
        if (from == null || to == null) {
            return;
        }
        if (overwrite) {
            to.putAll(from);
        } else {
            Bundle kept = new Bundle(from);
            kept.putAll(to);
            to.putAll(kept);
        }
    }

    public static void logBundleEvent(EventBundleUtils tracker, Bundle params, EventRecord screen, EventRecord previous, long time) {
        switchEvent(tracker, screen, previous, time, true, params);
    }

    /** Makes {@code screen} current and logs a screen view (_vs) naming it and the previous one (_pn, _pc, _pi). */
    public static void switchEvent(EventBundleUtils tracker, EventRecord screen, EventRecord previous, long time, boolean endPrevious, Bundle extras) {
        if (endPrevious && previous != null) {
            finishEvent(tracker, previous, true, time);
        }
        tracker.current = screen;
        if (screen != null) {
            screen.active = true;
        }
        Bundle params = extras == null ? new Bundle() : new Bundle(extras);
        addScreenParams(screen, params, true);
        if (previous != null) {
            if (previous.name != null) {
                params.putString("_pn", previous.name);
            }
            params.putString("_pc", previous.origin);
            params.putLong("_pi", previous.creationTimestamp);
        }
        tracker.host.events().logEvent("auto", "_vs", time, params);
        tracker.host.getRemoteService().updateScreen(screen);
    }

    /** Ends a screen: it is no longer active, and its end counts as activity. */
    public static void finishEvent(EventBundleUtils tracker, EventRecord screen, boolean recordActivity, long time) {
        if (screen != null) {
            screen.active = false;
        }
        if (recordActivity) {
            tracker.host.getSessionTracker().recordActivityTime(time);
        }
    }

    /** Makes the waiting screen current. */
    public static void applyPending(EventBundleUtils tracker, Bundle extras) {
        EventRecord screen = tracker.pending;
        if (screen != null) {
            tracker.pending = null;
            switchEvent(tracker, screen, tracker.current, tracker.host.getExecutor().now(), true, extras);
        }
    }

    public static String createSessionId(EventBundleUtils tracker) {
        return UUID.randomUUID().toString();
    }
}

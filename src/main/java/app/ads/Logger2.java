/*
 * Logging helpers with the default tag "MyLogger". Every public form ends in the two-argument
 * logInfo or logDebug, whose bodies only null-check the message and write nothing further. The
 * mask-taking static forms choose the tag from a bitmask before delegating.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Logger2 {
    public static final app.ads.Logger2 INSTANCE = new app.ads.Logger2();

    public static void logException(@NotNull Exception e) {
        Intrinsics.checkNotNullParameter(e, "e");
    }

    public static void logInfo(@NotNull String log, @Nullable String tag) {
        Intrinsics.checkNotNullParameter(log, "log");
    }

    // Uses "MyLogger" as the tag when bit 2 of the mask is set.
    public static void logInfo(app.ads.Logger2 logger, String log, String tag, int mask, Object handler) {
        if ((mask & 2) != 0) {
            tag = "MyLogger";
        }

        logger.logInfo(log, tag);
    }

    public static void logDebug(@NotNull String log, @Nullable String tag) {
        Intrinsics.checkNotNullParameter(log, "log");
    }

    // Uses "MyLogger" as the tag when bit 2 of the mask is set.
    public static void logDebug(app.ads.Logger2 logger, String log, String tag, int mask, Object handler) {
        if ((mask & 2) != 0) {
            tag = "MyLogger";
        }

        logger.logDebug(log, tag);
    }

    // The one-argument forms Kotlin callers use: the default tag.
    public static void logInfo(@NotNull String log) {
        logInfo(log, "MyLogger");
    }

    public static void logDebug(@NotNull String log) {
        logDebug(log, "MyLogger");
    }

    /**
     * logVerbose, d and log all route to logDebug with the default tag, so they share one output
     * level.
     */
    public static void logVerbose(@NotNull String log) {
        logDebug(log, "MyLogger");
    }

    public static void d(@NotNull String log) {
        logDebug(log, "MyLogger");
    }

    public static void log(@NotNull String log) {
        logDebug(log, "MyLogger");
    }

    /**
     * logIllegal and logWarning both go to the info level; logWarning passes the caller's tag
     * through unchanged, and that tag may be null.
     */
    public static void logIllegal(@NotNull String log) {
        logInfo(log, "MyLogger");
    }

    public static void logWarning(@NotNull String log, @Nullable String tag) {
        logInfo(log, tag);
    }
}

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
        // When the tag bit is clear, the caller's tag is passed on unchanged, even if it is null.
        // The handler argument is never used.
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

    public static void logDebug(@NotNull String log) {
        logDebug(INSTANCE, log, null, 2, null);
    }

    public static void logInfo(@NotNull String log) {
        logInfo(INSTANCE, log, null, 2, null);
    }

    public static void logWarning(@NotNull String log, @Nullable String tag) {
        Intrinsics.checkNotNullParameter(log, "log");
    }

    public static void logVerbose(@NotNull String log) {
        Intrinsics.checkNotNullParameter(log, "log");
    }

    public static void logIllegal(@NotNull String log) {
        Intrinsics.checkNotNullParameter(log, "log");
    }

    public static void log(@NotNull String log) {
        Intrinsics.checkNotNullParameter(log, "log");
    }

    public static void d(@NotNull String log) {
        Intrinsics.checkNotNullParameter(log, "log");
    }
}

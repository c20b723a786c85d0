package app.ads;

import OOOO0o.ooOOO000.oOOO0000.OOOO0O0_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Logger2 {
    public static final app.ads.Logger2 INSTANCE = new app.ads.Logger2();

    public final void logException(@NotNull Exception e) {
        OOOO0O0_2.oOOO0000(e, "e");
    }

    public final void logInfo(@NotNull String log, @Nullable String tag) {
        OOOO0O0_2.oOOO0000(log, "log");
    }

    // Uses "MyLogger" as the tag when bit 2 of the mask is set.
    public static void logInfo$default(app.ads.Logger2 logger, String log, String tag, int mask, Object handler) {
        // When the tag bit is clear, the caller's tag is passed on unchanged, even if it is null.
        // The handler argument is never used.
        if ((mask & 2) != 0) {
            tag = "MyLogger";
        }

        logger.logInfo(log, tag);
    }

    public final void logDebug(@NotNull String log, @Nullable String tag) {
        OOOO0O0_2.oOOO0000(log, "log");
    }

    // Uses "MyLogger" as the tag when bit 2 of the mask is set.
    public static void logDebug$default(app.ads.Logger2 logger, String log, String tag, int mask, Object handler) {
        if ((mask & 2) != 0) {
            tag = "MyLogger";
        }

        logger.logDebug(log, tag);
    }
}

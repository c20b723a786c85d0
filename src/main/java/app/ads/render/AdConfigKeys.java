/*
 * Declares the ads settings as typed ConfigFlag constants, each built from a settings key and a
 * default. It also lets FeatureManager attach to a context so that it can look the flags up.
 */
package app.ads.render;

import android.content.Context;

/**
 * The ads settings and their defaults; FeatureManager reads their current values.
 */
public final class AdConfigKeys {
    /**
     * The first argument is the flag's key. The second is its default, whose type fixes the flag's
     * type parameter.
     */
    public static final ConfigFlag<Boolean> MULTI_WINDOW_CHECK_ENABLED = new ConfigFlag<>("ads:multi_window_check:enabled", true);
    public static final ConfigFlag<Boolean> USE_PLATFORM_MULTI_WINDOW_MODE = new ConfigFlag<>("ads:multi_window_check:use_platform", false);
    public static final ConfigFlag<Integer> MULTI_WINDOW_MARGIN = new ConfigFlag<>("ads:multi_window_check:margin", 4);
    public static final ConfigFlag<Boolean> USE_ALTERNATE_QUEUE = new ConfigFlag<>("ads:request_queue:use_alternate", false);
    public static final ConfigFlag<Boolean> loaderCallbacksEnabled = new ConfigFlag<>("gads:loader_callbacks:enabled", false);
    public static final ConfigFlag<Boolean> reducedBannerListeners = new ConfigFlag<>("gads:banner_reduced_listeners:enabled", false);
    /**
     * Of the boolean flags, only this one and MULTI_WINDOW_CHECK_ENABLED default to true.
     */
    public static final ConfigFlag<Boolean> rejectInvalidBannerSize = new ConfigFlag<>("gads:banner_reject_invalid_size:enabled", true);
    public static final ConfigFlag<Boolean> LOG_ERRORS = new ConfigFlag<>("gads:log_errors:enabled", false);
    public static final ConfigFlag<String> SPHERICAL_VIDEO_VERTEX_SHADER = new ConfigFlag<>("gads:spherical_video:vertex_shader", "");
    public static final ConfigFlag<String> SPHERICAL_VIDEO_FRAGMENT_SHADER = new ConfigFlag<>("gads:spherical_video:fragment_shader", "");

    /** Lets FeatureManager read overrides saved in the app's settings. */
    public static void initialize(Context context) {
        FeatureManager.getInstance().attach(context);
    }
}

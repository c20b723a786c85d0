package app.ads.render;

/** The ads settings render's classes read. */
public final class AdConfigKeys {
    public static final ConfigFlag<Boolean> loaderCallbacksEnabled = new ConfigFlag<>("gads:loader_callbacks:enabled", false);
    public static final ConfigFlag<Boolean> reducedBannerListeners = new ConfigFlag<>("gads:banner_reduced_listeners:enabled", false);
    public static final ConfigFlag<Boolean> rejectInvalidBannerSize = new ConfigFlag<>("gads:banner_reject_invalid_size:enabled", true);
    public static final ConfigFlag<Boolean> LOG_ERRORS = new ConfigFlag<>("gads:log_errors:enabled", false);
    public static final ConfigFlag<String> SPHERICAL_VIDEO_VERTEX_SHADER = new ConfigFlag<>("gads:spherical_video:vertex_shader", "");
    public static final ConfigFlag<String> SPHERICAL_VIDEO_FRAGMENT_SHADER = new ConfigFlag<>("gads:spherical_video:fragment_shader", "");
}

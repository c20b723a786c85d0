package app.ads.sdk.lib.api.events;

/** The client's listener of rewards. */
public interface RewardCallback {
}

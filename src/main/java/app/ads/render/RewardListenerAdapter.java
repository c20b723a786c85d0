package app.ads.render;

import app.ads.sdk.lib.api.events.RewardCallback;

/** Registers the client's reward listener with the remote ad manager. */
public final class RewardListenerAdapter extends AbstractStub implements IRewardListener {
    public final RewardCallback listener;

    public RewardListenerAdapter(RewardCallback listener) {
        super("com.google.android.gms.ads.internal.client.IRewardListener");
        this.listener = listener;
    }
}

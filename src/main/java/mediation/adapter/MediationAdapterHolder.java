package mediation.adapter;

import app.ads.sdk.core.mediation.AdHolder;

/**
 * An AdHolder fixed to LoadedAd. It adds no members of its own.
 */
public class MediationAdapterHolder extends AdHolder<LoadedAd> {}

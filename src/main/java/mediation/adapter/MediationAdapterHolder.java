/*
 * Specializes AdHolder to LoadedAd values without adding any members of its own.
 */
package mediation.adapter;

import mediation.ads.AdHolder;

public class MediationAdapterHolder extends AdHolder<LoadedAd> {}

package app.ads.request;

import mediation.adapter.LoadedAd;

/**
 * Declares no members, so all state and behaviour come from LoadedAd.
 */
public abstract class AdResponse extends LoadedAd {

}

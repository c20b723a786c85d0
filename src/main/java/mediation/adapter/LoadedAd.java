package mediation.adapter;

/**
 * A loaded full-screen ad, the type MediationAdapterHolder holds.
 */
public class LoadedAd {
}

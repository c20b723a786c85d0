package app.ads.render;

/** The mediation listener a render reports to. */
public interface MediationCallback {
}

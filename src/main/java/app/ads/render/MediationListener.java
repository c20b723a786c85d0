package app.ads.render;

/** The mediation listener that forwards events to the created ad. */
public interface MediationListener {
    void setEventListener(Object eventListener);
}

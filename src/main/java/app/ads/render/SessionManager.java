package app.ads.render;

/** The session of one ad request. */
public class SessionManager {
}

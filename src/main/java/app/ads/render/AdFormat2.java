package app.ads.render;

/** The format a remote ad loader is created for. */
public class AdFormat2 {
}

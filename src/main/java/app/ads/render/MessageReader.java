package app.ads.render;

/**
 * Reads the messages an ad's page sends to the SDK.
 */
public interface MessageReader {
}

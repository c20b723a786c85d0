package ads.webview.util;

/** The signal settings a native ad's assets are collected with. */
public class SignalConfig {
}

package app.sdk.webview;

/** Told when the view it follows pauses and resumes. */
public interface LifecycleListener {
    void onPause();

    void onResume();
}

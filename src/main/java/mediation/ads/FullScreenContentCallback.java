package mediation.ads;

/**
 * Told when a full-screen ad shows, fails to show or is dismissed. Every callback does nothing
 * unless overridden.
 */
public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdShowError adError) {
    }

    public void onAdDismissedFullScreenContent() {
    }
}

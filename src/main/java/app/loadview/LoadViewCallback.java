package app.loadview;

/**
 * Told when the user taps a load view to try again.
 */
public interface LoadViewCallback {
    void onRetry();
}

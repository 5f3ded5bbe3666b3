package app.block;

/**
 * Told when a BlockHandler's block has finished.
 */
public interface CompletionCallback {
    void onComplete();
}

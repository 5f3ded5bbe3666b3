package app.block;

/**
 * Runs one block of work and signals the callback once it has finished.
 */
public interface BlockHandler {
    void runBlock(CompletionCallback completionCallback);
}

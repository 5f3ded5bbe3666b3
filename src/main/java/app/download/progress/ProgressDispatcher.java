/*
 * Wraps one progress update as a Runnable so it can be handed to another thread or queue; when it
 * runs, the owner's listener gets onProgress with the current and total values captured at
 * construction.
 */
package app.download.progress;

import app.util.AppUtils;

public final class ProgressDispatcher implements Runnable {
    public final DownloadDispatcher owner;
    public final long current;
    public final long total;

    public ProgressDispatcher(DownloadDispatcher downloadDispatcher, long current, long total) {
        this.owner = downloadDispatcher;
        this.current = current;
        this.total = total;
    }

    @Override
    public final void run() {
        DownloadDispatcher downloadDispatcher = this.owner;
        long current = this.current;
        long total = this.total;
        AppUtils.checkParameterNotNull(downloadDispatcher, "this$0");
        DownloadListener downloadListener = downloadDispatcher.listener;
        // The listener is read when the task runs, not when it is built, so one cleared in between
        // turns the update into a no-op.
        if (downloadListener != null) {
            downloadListener.onProgress(current, total);
        }
    }
}

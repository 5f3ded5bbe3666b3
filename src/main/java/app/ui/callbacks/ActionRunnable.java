/*
 * Runs one of two deferred actions, chosen by the integer type given at construction, with target
 * and extra cast to the types that branch expects. Type 0 marks a feedback image with status 1,
 * compresses it on the io scheduler, and hands the resulting file or error to the upload and error
 * consumers on the main thread. Every other type destroys the native express ad held in extra, and
 * logs any failure instead of throwing it.
 */
package app.ui.callbacks;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.zalnevan.feedback.objects.FeedbackSelectedImage;
import com.zalnevan.feedback.widget.FeedbackEditView;

import io.reactivex.Observable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.internal.operators.observable.ObservableCreate;

import ads.csj.AdCache;
import app.logger.Logger;
import app.util.AppUtils;
import app.rx.MainScheduler;
import app.rx.SchedulerProvider;

/**
 * Any type other than 0 runs the ad branch, so target and extra must match that branch, or the
 * casts throw ClassCastException.
 */
public final class ActionRunnable implements Runnable {
    public final int type;
    public final Object target;
    public final Object extra;

    public ActionRunnable(Object target, Object optional, int type) {
        this.type = type;
        this.target = target;
        this.extra = optional;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                FeedbackEditView feedbackEditView = (FeedbackEditView) this.target;
                FeedbackSelectedImage feedbackSelectedImage = (FeedbackSelectedImage) this.extra;
                AppUtils.checkParameterNotNull(feedbackEditView, "this$0");
                AppUtils.checkParameterNotNull(feedbackSelectedImage, "$feedbackSelectedImage");
                feedbackSelectedImage.setStatus(1);
                feedbackEditView.refreshImages();
                // subscribeOn moves the compression work onto the io scheduler, and observeOn
                // delivers the file or the error on the main thread, where the view is refreshed.
                Observable stream = new ObservableCreate<>(new ImageCompressor(feedbackEditView, feedbackSelectedImage)).observeOn(MainScheduler.get()).subscribeOn(SchedulerProvider.io);
                UploadFileConsumer uploadFileConsumer = new UploadFileConsumer(feedbackSelectedImage, feedbackEditView);
                stream.subscribe(new LambdaObserver(uploadFileConsumer, new UploadErrorConsumer(feedbackSelectedImage, feedbackEditView), Functions.EMPTY_ACTION, Functions.emptyConsumer()));
                return;
            default:
                AdCache adCache = (AdCache) this.target;
                TTNativeExpressAd tTNativeExpressAd = (TTNativeExpressAd) this.extra;
                AppUtils.checkParameterNotNull(adCache, "this$0");
                if (tTNativeExpressAd == null) {
                    return;
                }
                try {
                    tTNativeExpressAd.destroy();
                    return;
                } catch (Throwable th) {
                    Logger.errorWithThrowable("Utils.runSafety", th);
                    return;
                }
        }
    }
}

package app.ui.callbacks;

import com.dordenia.common.http.exception.BaseHttpException;
import com.dordenia.common.http.exception.HttpExceptionType;
import com.zalnevan.feedback.objects.FeedbackSelectedImage;
import com.zalnevan.feedback.objects.FeedbackUploadResult;
import com.zalnevan.feedback.widget.FeedbackEditView;

import app.network.ApiResponseHandler;

/**
 * Result of one picture's upload, on the main thread. An answer with a url marks the image
 * uploaded (status 3) with that url and redraws; a failed call or an answer without one goes to
 * UploadErrorConsumer, which marks it failed.
 */
public final class UploadResultObserver extends ApiResponseHandler<FeedbackUploadResult> {
    public final FeedbackSelectedImage image;
    public final FeedbackEditView view;

    public UploadResultObserver(FeedbackSelectedImage feedbackSelectedImage, FeedbackEditView feedbackEditView) {
        this.image = feedbackSelectedImage;
        this.view = feedbackEditView;
    }

    @Override
    public void onSuccess(FeedbackUploadResult result) {
        String url = result.getUrl();
        if (url == null || url.length() == 0) {
            new UploadErrorConsumer(image, view).accept(null);
            return;
        }
        image.setUploadedUrl(url);
        image.setStatus(3);
        view.refreshImages();
    }

    @Override
    public void onFailure(BaseHttpException e, HttpExceptionType type) {
        new UploadErrorConsumer(image, view).accept(e);
    }
}

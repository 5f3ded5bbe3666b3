package app.ui.callbacks;

import com.dordenia.common.http.exception.BaseHttpException;
import com.dordenia.common.http.exception.HttpExceptionType;
import com.zalnevan.feedback.objects.FeedbackSelectedImage;
import com.zalnevan.feedback.objects.FeedbackUploadResult;
import com.zalnevan.feedback.widget.FeedbackEditView;

import app.network.ApiResponseHandler;

/**
 * Result of one picture's upload, on the main thread. An answer with a url marks the image
 * uploaded (status 3) with that url; a failed call or an answer without one marks it failed
 * (status 2), as UploadErrorConsumer does. Either way the view redraws.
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
        boolean uploaded = url != null && url.length() != 0;
        image.setUploadedUrl(uploaded ? url : null);
        image.setStatus(uploaded ? 3 : 2);
        view.refreshImages();
    }

    @Override
    public void onFailure(BaseHttpException e, HttpExceptionType type) {
        image.setUploadedUrl(null);
        image.setStatus(2);
        view.refreshImages();
    }
}

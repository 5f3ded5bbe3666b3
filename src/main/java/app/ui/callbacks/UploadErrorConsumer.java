/*
 * Error handler for the feedback image pipeline. Whatever the Throwable, it clears the image's
 * uploaded URL, sets status 2, and refreshes the view so the new state shows.
 */
package app.ui.callbacks;

import com.zalnevan.feedback.objects.FeedbackSelectedImage;
import com.zalnevan.feedback.widget.FeedbackEditView;

import app.event.EventConsumer;
import app.util.AppUtils;

public final class UploadErrorConsumer implements EventConsumer {
    public final FeedbackSelectedImage image;
    public final FeedbackEditView view;

    public UploadErrorConsumer(FeedbackSelectedImage feedbackSelectedImage, FeedbackEditView feedbackEditView) {
        this.image = feedbackSelectedImage;
        this.view = feedbackEditView;
    }

    @Override
    public final void accept(Object obj) {
        FeedbackSelectedImage feedbackSelectedImage = this.image;

        FeedbackEditView feedbackEditView = this.view;
        Throwable th = (Throwable) obj;
        AppUtils.checkParameterNotNull(feedbackEditView, "this$0");
        // UploadFileConsumer runs the same three steps when it receives no file.
        feedbackSelectedImage.setUploadedUrl(null);
        feedbackSelectedImage.setStatus(2);
        feedbackEditView.refreshImages();
    }
}

/*
 * Receives the compressed file, stores its path on the feedback image, and uploads it as a
 * multipart form part. The response goes to an UploadResultObserver on the main thread.
 */
package app.ui.callbacks;

import com.zalnevan.feedback.objects.FeedbackSelectedImage;
import com.zalnevan.feedback.widget.FeedbackEditView;

import java.io.File;

import feedback.FeedbackApi;
import app.event.EventConsumer;
import app.rx.MainScheduler;
import app.rx.SchedulerProvider;
import app.util.AppUtils;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class UploadFileConsumer implements EventConsumer {
    public final FeedbackSelectedImage image;
    public final FeedbackEditView view;

    public UploadFileConsumer(FeedbackSelectedImage feedbackSelectedImage, FeedbackEditView feedbackEditView) {
        this.image = feedbackSelectedImage;
        this.view = feedbackEditView;
    }

    @Override
    public final void accept(Object obj) {
        FeedbackSelectedImage feedbackSelectedImage = this.image;
        FeedbackEditView feedbackEditView = this.view;
        File file = (File) obj;
        AppUtils.checkParameterNotNull(feedbackEditView, "this$0");
        // A null file takes the same failure path as UploadErrorConsumer: no URL, status 2, and a
        // refreshed view.
        if (file == null) {
            feedbackSelectedImage.setUploadedUrl(null);
            feedbackSelectedImage.setStatus(2);
            feedbackEditView.refreshImages();
            return;
        }
        feedbackSelectedImage.setLocalPath(file.getAbsolutePath());
        // The path is read back from the image, and a null or empty value skips the upload,
        // leaving the status as it was.
        String a = feedbackSelectedImage.getLocalPath();
        boolean z = false;
        if (a == null || a.length() == 0) {
            z = true;
        }
        if (!z) {
            UploadResultObserver p = new UploadResultObserver(feedbackSelectedImage, feedbackEditView);
            String a2 = feedbackSelectedImage.getLocalPath();
            AppUtils.checkNotNullSimple(a2);
            File file2 = new File(a2);
            // The file is sent as a part named image, under the file's own name. The request runs
            // on the io scheduler and its result is observed on the main thread.
            RequestBody create = RequestBody.Companion.create(file2, MediaType.Companion.get("multipart/form-data"));
            MultipartBody.Part b = MultipartBody.Part.Companion.createFormData("image", file2.getName(), create);
            FeedbackApi.Holder.INSTANCE.get().uploadImages(b).observeOn(MainScheduler.get()).subscribeOn(SchedulerProvider.io).subscribe(p);
        }
    }
}

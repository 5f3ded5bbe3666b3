/*
 * Compresses the image behind a feedback entry into a file and emits that file as the single item
 * of an observable. It reads the image bounds first and picks a target size whose longer side is
 * at most 800 px. It then decodes a subsampled bitmap and scales it onto a canvas of exactly that
 * size. Finally it writes the result as JPEG or PNG under the app's propic directory, lowering
 * quality until it fits. A failure at any stage leaves a null result, which ends in an exception
 * so the subscriber's error consumer runs instead of onNext.
 */
package app.ui.callbacks;

import app.display.DensityUtils;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;

import feedbackedit.PictureCompressor;
import app.file.FileHelper;
import app.logger.Logger;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import app.util.AppUtils;

import com.zalnevan.feedback.objects.FeedbackSelectedImage;
import com.zalnevan.feedback.widget.FeedbackEditView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public final class ImageCompressor implements ObservableOnSubscribe {
    public final FeedbackEditView view;
    public final FeedbackSelectedImage image;

    public ImageCompressor(FeedbackEditView feedbackEditView, FeedbackSelectedImage feedbackSelectedImage) {
        this.view = feedbackEditView;
        this.image = feedbackSelectedImage;
    }

    @Override
    public final void subscribe(ObservableEmitter completionCallback) throws Exception {
        File file3 = null;

        FeedbackEditView feedbackEditView = this.view;
        FeedbackSelectedImage feedbackSelectedImage = this.image;
        AppUtils.checkParameterNotNull(feedbackEditView, "this$0");
        PictureCompressor pictureCompressor = PictureCompressor.INSTANCE;
        Context context = feedbackEditView.getContext();
        Uri uri = feedbackSelectedImage.getUri();
        if (context != null && uri != null) {
            ContentResolver contentResolver = context.getContentResolver();
            // In the first pass, inJustDecodeBounds fills only outWidth, outHeight and
            // outMimeType, without allocating pixels. The stream is then closed because the real
            // decode opens a fresh one.
            InputStream inputStream = contentResolver == null ? null : contentResolver.openInputStream(uri);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(inputStream, null, options);
            FileHelper.closeQuietly(inputStream);

            String str2 = options.outMimeType;
            int i2 = options.outWidth;
            int i3 = options.outHeight;
            Bitmap bitmap = null;
            if (i2 > 0 && i3 > 0) {
                float f = i2;
                float f2 = i3;
                float f3 = f / f2;
                // Target size: the longer side is capped at 800 px, keeping the aspect ratio
                int i5 = 800;
                // i4 becomes the target width and i5 the target height. 1600x1200 has ratio 1.33,
                // giving width 800 and height (int)(800/1600*1200)=600. 1200x1600 gives 600x800,
                // 1000x1000 gives 800x800, and 640x480 is kept as is.
                int i4;
                if (i3 <= 800 && i2 <= 800) {
                    i5 = i3;
                    i4 = i2;
                } else if (f3 < 1.0f) {
                    i4 = (int) (800 / f2 * f);
                } else {
                    if (f3 > 1.0f) {
                        i5 = (int) (800 / f * f2);
                    } else {
                        i5 = 800;
                    }
                    i4 = 800;
                }
                ContentResolver contentResolver2 = context.getContentResolver();
                InputStream inputStream2 = contentResolver2 == null ? null : contentResolver2.openInputStream(uri);
                BitmapFactory.Options options2 = new BitmapFactory.Options();
                int sampleSize = 1;
                // The sample size starts at the smaller of the height and width ratios of source
                // to target, each passed through roundToInt. For 1600x1200 to 800x600 both ratios
                // are 2.
                if (i3 > i5 || i2 > i4) {
                    sampleSize = DensityUtils.roundToInt(f2 / i5);
                    int widthSampleSize = DensityUtils.roundToInt(f / i4);
                    if (sampleSize >= widthSampleSize) {
                        sampleSize = widthSampleSize;
                    }
                }
                // The sample size then grows by one until the subsampled pixel count is at most
                // twice the target's. For 1600x1200 at sample 2, 1920000/4=480000 is not above
                // 800*600*2=960000, so it stays at 2.
                while (((f * f2) / (sampleSize * sampleSize)) > ((i4 * i5) * 2)) {
                    sampleSize++;
                }
                options2.inSampleSize = sampleSize;
                options2.inJustDecodeBounds = false;
                options2.inPurgeable = true;
                options2.inInputShareable = true;
                options2.inTempStorage = new byte[16384];

                Bitmap bitmap2 = null;
                try {
                    // A decode failure is logged and leaves bitmap2 null, which later yields no
                    // file.
                    bitmap2 = BitmapFactory.decodeStream(inputStream2, null, options2);
                } catch (Throwable th) {
                    Logger.errorWithThrowable("Utils.runSafety", th);
                }
                FileHelper.closeQuietly(inputStream2);

                Bitmap bitmap3 = null;
                try {
                    bitmap3 = Bitmap.createBitmap(i4, i5, Bitmap.Config.ARGB_8888);
                } catch (Throwable th2) {
                    Logger.errorWithThrowable("Utils.runSafety", th2);
                }
                if (bitmap2 == null || bitmap3 == null) {
                    bitmap3 = null;
                } else {
                    // The scale factors map the decoded size onto the exact target size around the
                    // target's center, and the bitmap is drawn centered so it lines up with that
                    // pivot. Sampling works in whole steps, so the decoded size can differ from
                    // the target. 1600x1200 at sample 2 decodes to about 800x600, with a scale
                    // near 1.
                    float f3_1 = 1.0f * i4;
                    float f4 = f3_1 / options2.outWidth;
                    float f5 = 1.0f * i5;
                    float f6 = f5 / options2.outHeight;
                    float f7 = f3_1 / 2.0f;
                    float f8 = f5 / 2.0f;
                    Matrix matrix = new Matrix();
                    matrix.setScale(f4, f6, f7, f8);
                    Canvas canvas = new Canvas(bitmap3);
                    canvas.setMatrix(matrix);
                    // Paint flag 2 is Paint.FILTER_BITMAP_FLAG, which smooths the scaled pixels.
                    // Once drawn, the source is recycled and only the target copy is kept.
                    canvas.drawBitmap(bitmap2, f7 - (bitmap2.getWidth() / 2), f8 - (bitmap2.getHeight() / 2), new Paint(2));
                    bitmap2.recycle();
                }
                bitmap = bitmap3;
            }
            if (bitmap != null) {
                File externalFilesDir = context.getExternalFilesDir("propic");
                // Falls back to an app-private internal directory when external files storage is
                // unavailable.
                if (externalFilesDir == null) {
                    externalFilesDir = context.getDir("propic", 0);
                }
                File file;
                if (externalFilesDir == null) {
                    file = null;
                } else {
                    // The name comes from the shared PictureCompressor.fileIndex counter, advanced
                    // by 9 per call. It gets .jpg for JPEG, .png for PNG, and no extension for any
                    // other type.
                    String str = String.valueOf(PictureCompressor.fileIndex += 9);
                    if (str2 != null && AppUtils.areEqual(str2, "image/jpeg")) {
                        str = str + ".jpg";
                    }
                    String fileName = str2 != null && AppUtils.areEqual(str2, "image/png")
                            ? str + ".png" : str;
                    file = new File(externalFilesDir, fileName);
                    if (!file.exists()) {
                        try {
                            file.createNewFile();
                        } catch (Throwable th3) {
                            Logger.errorWithThrowable("Utils.runSafety", th3);
                        }
                    }
                }
                if (file != null) {
                    // Only PNG sources are written as PNG; JPEG and any other or unknown type are
                    // written as JPEG.
                    Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
                    if (str2 != null && AppUtils.areEqual(str2, "image/jpeg")) {
                        compressFormat = Bitmap.CompressFormat.JPEG;
                    }
                    if (str2 != null && AppUtils.areEqual(str2, "image/png")) {
                        compressFormat = Bitmap.CompressFormat.PNG;
                    }
                    int i6 = 95;
                    FileOutputStream fileOutputStream = null;
                    ByteArrayOutputStream byteArrayOutputStream = null;
                    try {
                        fileOutputStream = new FileOutputStream(file);
                        byteArrayOutputStream = new ByteArrayOutputStream();
                        // Compressing into memory first lets the size be checked before anything
                        // reaches the file. Quality runs 95, 85, 75 and so on down to 15. At 15
                        // the loop stops even if the output is still over 500 KB, and that output
                        // is written anyway.
                        bitmap.compress(compressFormat, 95, byteArrayOutputStream);
                        // Lower the quality in steps of 10 until the output fits in 500 KB
                        while (byteArrayOutputStream.size() > 500 * 1024 && i6 > 15) {
                            i6 -= 10;
                            byteArrayOutputStream.reset();
                            bitmap.compress(compressFormat, i6, byteArrayOutputStream);
                        }
                        byteArrayOutputStream.writeTo(fileOutputStream);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A write failure drops the file, so the null check below raises the
                        // error. The streams are closed in either case.
                        file = null;
                    } finally {
                        FileHelper.closeQuietly(byteArrayOutputStream);
                        FileHelper.closeQuietly(fileOutputStream);
                    }

                    bitmap.recycle();
                    file3 = file;
                }
            }
        }
        // This is reached with null when there is no context or uri, the size is unreadable,
        // decoding or allocation failed, no directory exists, or writing the file failed. The exception reaches the
        // observer's error path.
        if (file3 == null) {
            throw new Exception("compress picture failed, get file is null");
        }
        completionCallback.onNext(file3);
        completionCallback.onComplete();
    }
}

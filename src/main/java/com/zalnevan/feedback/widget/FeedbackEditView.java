/*
 * Builds a vertical layout in code, with a row of picture cells above a full-width button, and
 * keeps the cells in step with the images list. Picking a picture takes three calls. handleClick
 * starts the system picker for the host activity's result. The host then hands the chosen Uri to
 * addImage, which stores it, redraws and queues the upload step. Labels read each picture's status
 * only while drawing, so a later status change shows only after refreshImages runs again.
 */
package com.zalnevan.feedback.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnevan.dragonflyweather.R;
import com.zalnevan.feedback.objects.FeedbackSelectedImage;

import java.util.ArrayList;
import java.util.List;

import app.common.CommonUtils;
import app.display.DensityUtils;
import app.listener.WidgetClickListener;
import app.ui.callbacks.ActionRunnable;
import app.ui.callbacks.ClickHandler;
import feedbackedit.FeedbackEditListener;

/**
 * The picture row of a feedback message: the pictures picked so far, each marked uploading,
 * uploaded or failed, a "+" that opens the system picture picker, and an action button that tells
 * the listener. The host activity passes a picked picture back through addImage, which starts its
 * upload (ActionRunnable type 0).
 */
public class FeedbackEditView extends LinearLayout {
    /** Request code of the picture picker that handleClick starts. */
    public static final int REQUEST_PICK_IMAGE = 0x6b1;
    /**
     * addImage refuses a fifth picture, handleClick opens no picker at four, and refreshImages
     * drops the "+" cell at four.
     */
    private static final int MAX_IMAGES = 4;

    public FeedbackEditListener listener;
    /**
     * Pictures in display order; refreshImages draws one cell for each, and addImage is the only
     * method here that appends.
     */
    public final List<FeedbackSelectedImage> images = new ArrayList<>();
    private final LinearLayout imageRow;
    /**
     * The single "+" view, kept in a field so refreshImages can re-add the same view after
     * clearing the row.
     */
    private final TextView addView;

    public FeedbackEditView(Context context) {
        this(context, null);
    }

    public FeedbackEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        imageRow = new LinearLayout(context);
        // The row is added before the button, so the pictures sit above it.
        addView(imageRow);
        addView = new TextView(context);
        addView.setText("+");
        addView.setTextSize(28);
        addView.setTextColor(0xFF9E9E9E);
        addView.setGravity(Gravity.CENTER);
        addView.setBackgroundResource(R.drawable.feedback_image_add_background);
        addView.setOnClickListener(new WidgetClickListener(this, 1));
        TextView actionView = new TextView(context);
        actionView.setText(R.string.screens_feedback_send);
        actionView.setTextSize(16);
        actionView.setTextColor(Color.WHITE);
        actionView.setGravity(Gravity.CENTER);
        actionView.setBackgroundResource(R.drawable.common_button_background);
        actionView.setOnClickListener(new ClickHandler(this, 0));
        LayoutParams actionParams = new LayoutParams(LayoutParams.MATCH_PARENT, dp(44));
        actionParams.topMargin = dp(24);
        addView(actionView, actionParams);
        // With the list still empty, this shows only the "+" cell.
        refreshImages();
    }

    /** The "+" tap: opens the picture picker of the host activity while fewer than four are held. */
    public static void handleClick(FeedbackEditView view) {
        Context context = view.getContext();
        // Only an Activity can start the picker for a result, so any other context, including a
        // wrapper around an activity, makes the tap do nothing.
        if (view.images.size() >= MAX_IMAGES || !(context instanceof Activity)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        ((Activity) context).startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    public void addImage(Uri uri) {
        // A null Uri or a full list is ignored. The redraw runs before the queued upload step, so
        // the new cell first shows the uploading label.
        if (uri != null && images.size() < MAX_IMAGES) {
            FeedbackSelectedImage image = new FeedbackSelectedImage(uri);
            images.add(image);
            refreshImages();
            post(new ActionRunnable(this, image, 0));
        }
    }

    /** Redraws the row: one thumbnail per held picture with its upload state, then "+" while there is room. */
    public void refreshImages() {
        // Clearing the row also detaches addView, which must have no parent when it is added again
        // below, or ViewGroup.addView throws.
        imageRow.removeAllViews();
        int size = dp(72);
        for (FeedbackSelectedImage image : images) {
            FrameLayout cell = new FrameLayout(getContext());
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            CommonUtils.INSTANCE.loadImageWithPlaceholder(imageView, image.getUri(), R.drawable.feedback_image_add_background);
            cell.addView(imageView);
            TextView stateView = new TextView(getContext());
            stateView.setTextSize(11);
            stateView.setTextColor(Color.WHITE);
            stateView.setGravity(Gravity.CENTER);
            // Statuses 3 and 2 get their own labels. Status 0 (picked) and status 1 (uploading)
            // both fall to the last branch and show the uploading label.
            if (image.getStatus() == 3) {
                stateView.setText("已上传");
                stateView.setBackgroundColor(0xCC2E7D32);
            } else if (image.getStatus() == 2) {
                stateView.setText("上传失败");
                stateView.setBackgroundColor(0xE6D32F2F);
            } else {
                stateView.setText("上传中");
                stateView.setBackgroundColor(0x99000000);
            }
            // The label spans the cell's width at its bottom, drawn over the thumbnail added
            // before it.
            cell.addView(stateView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            imageRow.addView(cell, cellParams(size));
        }
        // For example, with three pictures the row holds three cells plus "+", and with four it
        // holds only the four cells.
        if (images.size() < MAX_IMAGES) {
            imageRow.addView(addView, cellParams(size));
        }
    }

    private LayoutParams cellParams(int size) {
        // A new square params object on each call, size by size, with an 8dp gap after the cell.
        LayoutParams params = new LayoutParams(size, size);
        params.rightMargin = dp(8);
        return params;
    }

    private static int dp(int value) {
        // The cast truncates; for example, 8dp at density 1.33 is 10.64px and becomes 10.
        return (int) DensityUtils.dpToPx(value);
    }
}

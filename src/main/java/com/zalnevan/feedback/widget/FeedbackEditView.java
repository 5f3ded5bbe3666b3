package com.zalnevan.feedback.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.ui.callbacks.ClickHandler;
import feedbackedit.FeedbackEditListener;

/**
 * The picture row of a feedback message: the pictures picked so far, a "+" that opens the system
 * picture picker, and an action button that tells the listener. The host activity passes a picked
 * picture back through addImage.
 */
public class FeedbackEditView extends LinearLayout {
    public static final int CLASS_INIT = 0;
    /** Request code of the picture picker that handleClick starts. */
    public static final int REQUEST_PICK_IMAGE = 0x6b1;
    private static final int MAX_IMAGES = 4;

    public FeedbackEditListener listener;
    public final List<Uri> images = new ArrayList<>();
    private final LinearLayout imageRow;
    private final TextView addView;

    public FeedbackEditView(Context context) {
        this(context, null);
    }

    public FeedbackEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        imageRow = new LinearLayout(context);
        addView(imageRow);
        addView = new TextView(context);
        addView.setText("+");
        addView.setOnClickListener(v -> handleClick(this));
        TextView actionView = new TextView(context);
        actionView.setText("提交");
        actionView.setOnClickListener(new ClickHandler(this, 0));
        addView(actionView);
        refreshImages();
    }

    /** The "+" tap: opens the picture picker of the host activity while fewer than four are held. */
    public static void handleClick(FeedbackEditView view) {
        Context context = view.getContext();
        if (view.images.size() >= MAX_IMAGES || !(context instanceof Activity)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        ((Activity) context).startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    public void addImage(Uri uri) {
        if (uri != null && images.size() < MAX_IMAGES) {
            images.add(uri);
            refreshImages();
        }
    }

    /** Redraws the row: one thumbnail per held picture, then "+" while there is room. */
    public void refreshImages() {
        imageRow.removeAllViews();
        int size = (int) (64 * getResources().getDisplayMetrics().density);
        for (Uri uri : images) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageURI(uri);
            imageRow.addView(imageView, new LayoutParams(size, size));
        }
        if (images.size() < MAX_IMAGES) {
            imageRow.addView(addView, new LayoutParams(size, size));
        }
    }
}

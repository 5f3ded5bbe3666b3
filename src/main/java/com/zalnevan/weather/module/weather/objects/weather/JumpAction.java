package com.zalnevan.weather.module.weather.objects.weather;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import java.io.Serializable;

/** What a tap on an alert or on the almanac opens: the page at url. */
public class JumpAction implements Serializable {
    private String url;

    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }

    public void execute(Context context) {
        if (context == null || url == null || url.isEmpty()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }
}

/*
 * Turns screen content into share images and saves them, and seeds a city table from a bundled
 * JSON resource. It also fills a resident weather notification and builds ad providers by name.
 * Views and RecyclerView items are drawn into bitmaps and stacked under an optional header and
 * background, and a logo strip is added below. saveShareImage writes the result as a JPEG under
 * DCIM and registers it with the media store. The city table is reloaded only while a stored
 * version flag differs from "1.3" or the table is empty. The interface callbacks for ad SDK setup
 * and ad download windows only write log lines.
 */
package com.bumptech.glide;

import ads.csj.CsjAdProvider;
import app.display.DensityUtils;
import ads.csj.GromoreInteractionProvider;
import ad.self.SelfAdProvider;
import com.dordenia.common.utils.CollectionUtils;
import share.image.ImageSaveCallback;
import f1.Action;
import app.util.AppUtils;
import app.common.CommonUtils;
import app.logger.Logger;
import app.preference.PreferenceHelper;
import app.user.UserFlags;
import resources.ResourceUtils;
import aqi.AqiLevelHelper;
import com.zalnevan.weather.module.weather.resource.WeatherIconMapper;
import adprovider.AdProvider;
import provider.baidu.BaiduAdGenerator;
import app.notify.NotifyUtils;
import app.notify.WeatherTips;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.RemoteViews;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.zalnevan.dragonflyweather.R;
import com.zalnevan.weather.databinding.WeatherCardViewConditionBinding;
import com.zalnevan.weather.databinding.WeatherCardViewFifteenDayBinding;
import com.zalnevan.weather.home.module.main.card.impl.ConditionViewCard;
import com.zalnevan.weather.home.module.main.card.impl.FifteenDayViewCard;
import com.zalnevan.weather.module.weather.objects.weather.AirQuality;
import com.zalnevan.weather.module.weather.objects.weather.AqiBase;
import com.zalnevan.weather.module.weather.objects.weather.Conditions;
import com.zalnevan.weather.module.weather.objects.weather.DailyWeather;
import com.zalnevan.weather.module.weather.objects.weather.WeatherObject;
import com.dordenia.database.core.model.DBChinaCity;
import com.dordenia.database.core.model.DBMenuCity;
import com.dordenia.database.core.room.AppDatabase;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import kotlin.Pair;
import kotlin.Result;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Bitmap, share-image, resident-notification and city-database helpers.
 */
public final class f_2 implements TTAdSdk.Callback, Action, ExpressInterstitialAd.InterAdDownloadWindowListener {
    public static String serverIp = "203.0.113.31";

    /**
     * Starts as "0", the same code getNetworkType returns for an APN it does not recognise.
     */
    public static String networkType = "0";

    public static String deviceInfo = "";

    public static String deviceId = "";

    public static String deviceName = "";

    public static int timeoutSeconds = 5;

    public static int state = -1;

    public static int counter;

    public static String orderNo;

    /**
     * Only the array reference is final, so any caller can still replace its six elements.
     */
    public static final String[] directCities = {"上海", "北京", "重庆", "天津", "澳门", "香港"};

    /**
     * Returns null for null input, and returns the same bitmap object when its quality-100 JPEG is
     * already small enough. Otherwise it returns a new bitmap decoded from a lower-quality JPEG,
     * and it falls back to the input if an exception is thrown. The input bitmap is never recycled
     * here.
     */
    public static final Bitmap compressBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        try {
            // Sizes are counted in whole kilobytes, so up to 300 KB plus 1023 bytes still passes
            // and the original bitmap comes back untouched.
            if ((byteArrayOutputStream.toByteArray().length / 1024) <= 300) {
                return bitmap;
            }
            // Lower the JPEG quality in steps until the result is at most 300 KB
            while ((byteArrayOutputStream.toByteArray().length / 1024) > 300 && quality > 70) {
                byteArrayOutputStream.reset();
                quality -= 20;
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream);
            }
            Logger.errorWithTag("BitmapUtils", "compress file size:" + (byteArrayOutputStream.toByteArray().length / 1024));
            // decodeStream returns null when the bytes cannot be decoded. saveShareImage handles
            // that case by encoding the uncompressed bitmap instead.
            bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(byteArrayOutputStream.toByteArray()), null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Calling layout with the requested size first makes getWidth and getHeight return width and
     * height, so the bitmap matches them. A zero size makes createBitmap throw, and that is logged
     * and turned into null.
     */
    public static final Bitmap drawViewToBitmap(View view, int width, int height) {
        try {
            view.layout(0, 0, width, height);
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            return bitmap;
        } catch (Throwable th) {
            Logger.errorWithThrowable("Utils.runSafety", th);
            return null;
        }
    }

    /**
     * The switch on hashCode is Java's string switch. Each case checks equals before creating a
     * provider, so a different string with the same hash still yields null. Null, unknown or
     * unmatched names all return null.
     */
    public static final AdProvider createAdProvider(String name) {
        AdProvider provider = null;
        if (name != null) {
            switch (name.hashCode()) {
                case 1259668231:
                    if (name.equals("zalnevan")) {
                        provider = new SelfAdProvider();
                    }
                    break;
                case 98810:
                    if (name.equals("csj")) {
                        provider = new CsjAdProvider();
                    }
                    break;
                case 109445:
                    // "nul" selects no provider
                    break;
                case 93498907:
                    if (name.equals("baidu")) {
                        provider = new BaiduAdGenerator();
                    }
                    break;
                case 293190201:
                    if (name.equals("gromore")) {
                        provider = new GromoreInteractionProvider();
                    }
                    break;
                default:
                    break;
            }
        }
        return provider;
    }

    /**
     * The view must be non-null, because its size is read outside the try block. A view that has
     * not been laid out yet (zero width or height) returns null without drawing.
     */
    public static final Bitmap captureView(View view) {
        Bitmap bitmap = null;
        if (!(view.getWidth() == 0 || view.getHeight() == 0)) {
            try {
                bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                if (bitmap != null) {
                    Canvas canvas = new Canvas(bitmap);
                    Drawable drawable = view.getBackground();
                    if (drawable != null) {
                        drawable.draw(canvas);
                    } else {
                        // Colour 0 is fully transparent, so views without a background keep
                        // transparent pixels.
                        canvas.drawColor(0);
                    }
                    view.draw(canvas);
                }
            } catch (Throwable th) {
                Logger.errorWithThrowable("Utils.runSafety", th);
            }
        }
        return bitmap;
    }

    /**
     * Stacks the header and the items from position 0 through lastPosition, leaving out
     * skipPosition, into one bitmap as wide as the RecyclerView. Both header and background are
     * recycled here, so the caller must not use them afterwards. Any throwable yields null.
     */
    public static final Bitmap captureRecyclerView(RecyclerView recyclerView, int lastPosition, Bitmap header, Bitmap background, int skipPosition) {
        try {
            int width = recyclerView.getWidth();
            // Height adds up as top inset plus every measured item plus the header. For example,
            // inset 60, header 200 and items of 300 and 400 give 960. The items are then drawn at
            // y 260 and 560.
            int totalHeight = DensityUtils.getTopInset();
            int drawTop = DensityUtils.getTopInset();
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter == null) {
                return null;
            }
            int itemCount = adapter.getItemCount();
            ArrayList<View> itemViews = new ArrayList<>(itemCount);
            for (int position = 0; position < itemCount; position++) {
                if (position <= lastPosition && position != skipPosition) {
                    // Each item is a fresh, detached view built and bound by the adapter. It is
                    // not the one on screen, so items scrolled out of view are captured too.
                    View itemView = createItemView(recyclerView, position);
                    if (itemView != null) {
                        itemViews.add(itemView);
                        totalHeight += itemView.getMeasuredHeight();
                    }
                }
            }
            int headerHeight;
            if (header != null) {
                headerHeight = header.getHeight();
                totalHeight += headerHeight;
            } else {
                headerHeight = 0;
            }
            Bitmap createBitmap = Bitmap.createBitmap(width, totalHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(createBitmap);
            if (background != null) {
                canvas.drawBitmap(background, 0.0f, 0.0f, null);
                // Stretch the bottom rows of the background over the remaining height
                canvas.drawBitmap(background, new Rect(0, background.getHeight() - 10, background.getWidth(), background.getHeight()), new Rect(0, background.getHeight() - 5, background.getWidth(), totalHeight), null);
                recycleBitmap(background);
            }
            if (header != null) {
                // The header is drawn at y 0 over the inset area, while item drawing starts below
                // inset plus header height.
                canvas.drawBitmap(header, 0.0f, 0.0f, null);
                drawTop += headerHeight;
                recycleBitmap(header);
            }
            int size = itemViews.size();
            for (int index = 0; index < size; index++) {
                if (index <= lastPosition) {
                    View itemView = itemViews.get(index);
                    int measuredHeight = itemView.getMeasuredHeight();
                    Bitmap itemBitmap;
                    // Ad views are hidden while the card is drawn and restored afterwards
                    if (itemView instanceof ConditionViewCard) {
                        WeatherCardViewConditionBinding binding = ((ConditionViewCard) itemView).getBinding();
                        int lowerLeftVisibility = binding != null && binding.lowerLeftAdView != null ? binding.lowerLeftAdView.getVisibility() : 0;
                        WeatherCardViewConditionBinding binding2 = ((ConditionViewCard) itemView).getBinding();
                        int operatorVisibility = binding2 != null && binding2.operatorAdView != null ? binding2.operatorAdView.getVisibility() : 0;
                        WeatherCardViewConditionBinding binding3 = ((ConditionViewCard) itemView).getBinding();
                        if (binding3 != null && binding3.lowerLeftAdView != null) {
                            binding3.lowerLeftAdView.setVisibility(View.INVISIBLE);
                        }
                        WeatherCardViewConditionBinding binding4 = ((ConditionViewCard) itemView).getBinding();
                        if (binding4 != null && binding4.operatorAdView != null) {
                            binding4.operatorAdView.setVisibility(View.INVISIBLE);
                        }
                        itemBitmap = drawViewToBitmap(itemView, width, measuredHeight);
                        WeatherCardViewConditionBinding binding5 = ((ConditionViewCard) itemView).getBinding();
                        if (binding5 != null && binding5.lowerLeftAdView != null) {
                            binding5.lowerLeftAdView.setVisibility(lowerLeftVisibility);
                        }
                        WeatherCardViewConditionBinding binding6 = ((ConditionViewCard) itemView).getBinding();
                        if (binding6 != null && binding6.operatorAdView != null) {
                            binding6.operatorAdView.setVisibility(operatorVisibility);
                        }
                    } else if (itemView instanceof FifteenDayViewCard) {
                        WeatherCardViewFifteenDayBinding binding7 = ((FifteenDayViewCard) itemView).getBinding();
                        int adVisibility = binding7 != null && binding7.dailyForecastTitleTextChainView != null ? binding7.dailyForecastTitleTextChainView.getVisibility() : 0;
                        WeatherCardViewFifteenDayBinding binding8 = ((FifteenDayViewCard) itemView).getBinding();
                        if (binding8 != null && binding8.dailyForecastTitleTextChainView != null) {
                            binding8.dailyForecastTitleTextChainView.setVisibility(View.INVISIBLE);
                        }
                        itemBitmap = drawViewToBitmap(itemView, width, measuredHeight);
                        WeatherCardViewFifteenDayBinding binding9 = ((FifteenDayViewCard) itemView).getBinding();
                        if (binding9 != null && binding9.dailyForecastTitleTextChainView != null) {
                            binding9.dailyForecastTitleTextChainView.setVisibility(adVisibility);
                        }
                    } else {
                        itemBitmap = drawViewToBitmap(itemView, width, measuredHeight);
                    }
                    if (itemBitmap != null) {
                        canvas.drawBitmap(itemBitmap, 0.0f, (float) drawTop, null);
                    }
                    // drawTop advances even when the item failed to draw, so a failed item leaves
                    // a blank band instead of shifting the items after it up.
                    drawTop += measuredHeight;
                }
            }
            canvas.save();
            canvas.restore();
            return createBitmap;
        } catch (Throwable th) {
            Logger.errorWithThrowable("Utils.runSafety", th);
            return null;
        }
    }

    /**
     * Builds a view holder directly from the adapter and binds it. It is measured at the
     * RecyclerView's exact width with unspecified height, so getMeasuredHeight is the item's
     * natural height. Null comes back when there is no layout manager or adapter, or when anything
     * throws.
     */
    public static final View createItemView(RecyclerView recyclerView, int position) {
        try {
            if (recyclerView.getLayoutManager() != null && recyclerView.getAdapter() != null) {
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                // Only positions above the item count are rejected here. Other out-of-range
                // positions reach the adapter, and any throwable there is logged and gives null.
                if (position > adapter.getItemCount()) {
                    return null;
                }
                RecyclerView.ViewHolder createViewHolder = adapter.createViewHolder(recyclerView, adapter.getItemViewType(position));
                adapter.onBindViewHolder(createViewHolder, position);
                createViewHolder.itemView.measure(View.MeasureSpec.makeMeasureSpec(recyclerView.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                return createViewHolder.itemView;
            }
        } catch (Throwable th) {
            Logger.errorWithThrowable("Utils.runSafety", th);
        }
        return null;
    }

    /**
     * shouldInitCityDatabase is evaluated twice: once only for the log line, then for the real
     * check.
     */
    public static final void initChinaCityDatabase() {
        Logger.debugWithTag("ChinaCityInitialize", new StringBuilder("should init city database ").append(shouldInitCityDatabase()).toString());
        if (!shouldInitCityDatabase()) {
            return;
        }
        JSONArray array = null;
        Integer resourceId;
        try {
            Context applicationContext = AppUtils.application.getApplicationContext();
            Resources resources = applicationContext.getResources();
            if (resources != null) {
                // getIdentifier returns 0 when no raw resource has that name, and a null lookup
                // also becomes 0 below.
                resourceId = resources.getIdentifier("database_init_china_city", "raw", applicationContext.getPackageName());
            } else {
                resourceId = null;
            }
        } catch (Throwable th) {
            Logger.errorWithThrowable("Utils.runSafety", th);
            resourceId = null;
        }
        int rawId = resourceId != null ? resourceId.intValue() : 0;
        Context applicationContext = AppUtils.application.getApplicationContext();
        String json = ResourceUtils.readRawString(applicationContext, rawId);
        if (json != null) {
            Object parsed;
            try {
                // A parse failure is turned into a Result.Failure marker instead of throwing,
                // which leaves array null so nothing is written.
                parsed = new JSONArray(StringsKt.trim((CharSequence) json).toString());
            } catch (Throwable th) {
                parsed = CommonUtils.createFailure(th);
            }
            if (!(parsed instanceof Result.Failure)) {
                array = (JSONArray) parsed;
            }
        }
        if (array != null) {
            try {
                ArrayList<DBChinaCity> cities = parseChinaCities(array);
                AppDatabase.Companion companion = AppDatabase.Companion;
                // clear runs before insertAll. If insertAll throws, the table is left empty and
                // the version write is skipped, so shouldInitCityDatabase stays true and the next
                // call retries.
                companion.getInstance().getChinaCityDao().clear();
                companion.getInstance().getChinaCityDao().insertAll(cities);
                // This "1.3" must match the one in shouldInitCityDatabase. Changing one without
                // the other makes the table reload on every check.
                PreferenceHelper.instance.putString("sp_tab_version_prefix_china_city", "1.3");
            } catch (Throwable th) {
                Logger.errorWithThrowable("Utils.runSafety", th);
            }
        }
    }

    /**
     * Returns a new bitmap that is the input with the logo strip appended below it. The input is
     * not recycled, but both logo bitmaps are recycled in finally. Returns null for a null context
     * or bitmap, or on any exception.
     */
    public static final Bitmap appendQrCodeLogo(Context context, Bitmap bitmap) {
        if (context == null || bitmap == null) {
            return null;
        }
        Bitmap decodeResource = null;
        Bitmap scaledLogo = null;
        try {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            decodeResource = BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_share_logo_qrcode);
            int logoWidth = decodeResource.getWidth();
            int logoHeight = decodeResource.getHeight();
            // Scale the logo to the width of the shared image
            if (width != logoWidth) {
                // Scaling keeps the logo's aspect ratio. For example, an image 1080 wide and 2000
                // high with a 540 by 200 logo gives scale 2.0 and logo height 400. The result is
                // 1080 by 2400, with the logo drawn at y 2000.
                float scale = ((float) width) / logoWidth;
                Matrix matrix = new Matrix();
                matrix.postScale(scale, scale);
                logoHeight = decodeResource.getHeight() * width / decodeResource.getWidth();
                scaledLogo = Bitmap.createBitmap(decodeResource, 0, 0, decodeResource.getWidth(), decodeResource.getHeight(), matrix, true);
            } else {
                // When no scaling is needed, both variables point to the same bitmap, and finally
                // recycles it through both.
                scaledLogo = decodeResource;
            }
            Bitmap result = Bitmap.createBitmap(width, logoHeight + height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);
            canvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
            if (scaledLogo != null) {
                canvas.drawBitmap(scaledLogo, 0.0f, (float) height, null);
            }
            canvas.save();
            canvas.restore();
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            recycleBitmap(scaledLogo);
            recycleBitmap(decodeResource);
        }
    }

    /**
     * Walks a province, city and district hierarchy through each level's "children" array and
     * makes one row per district. Province and city data ("n", "q", "j") are copied into every
     * district row. An empty top-level array returns null, not an empty list.
     */
    public static final ArrayList<DBChinaCity> parseChinaCities(JSONArray jSONArray) {
        if (jSONArray.length() <= 0) {
            return null;
        }
        ArrayList<DBChinaCity> arrayList = new ArrayList<>();
        int length = jSONArray.length();
        for (int i = 0; i < length; i++) {
            CommonUtils jsonUtils = CommonUtils.INSTANCE;
            JSONObject province = jsonUtils.optJSONObject(jSONArray, i);
            if (province != null) {
                String provinceName = jsonUtils.optString(province, "n");
                String provinceQuanPin = jsonUtils.optString(province, "q");
                String provinceJianPin = jsonUtils.optString(province, "j");
                JSONArray cities = jsonUtils.optJSONArray(province, "children");
                // Provinces or cities with no or empty "children" produce no rows at all.
                if (cities != null && cities.length() > 0) {
                    int cityCount = cities.length();
                    for (int i2 = 0; i2 < cityCount; i2++) {
                        JSONObject city = jsonUtils.optJSONObject(cities, i2);
                        if (city != null) {
                            String cityName = jsonUtils.optString(city, "n");
                            String cityQuanPin = jsonUtils.optString(city, "q");
                            String cityJianPin = jsonUtils.optString(city, "j");
                            JSONArray districts = jsonUtils.optJSONArray(city, "children");
                            if (districts != null && districts.length() > 0) {
                                int districtCount = districts.length();
                                for (int i3 = 0; i3 < districtCount; i3++) {
                                    JSONObject district = jsonUtils.optJSONObject(districts, i3);
                                    DBChinaCity dBChinaCity = null;
                                    // A district is kept only when the province and city names are
                                    // non-empty and the district has an "id". For example, a city
                                    // with two districts, one lacking "id", adds a single row.
                                    if (provinceName != null && provinceName.length() != 0
                                            && cityName != null && cityName.length() != 0 && district != null) {
                                        String name = jsonUtils.optString(district, "n");
                                        String shortName = jsonUtils.optString(district, "s");
                                        // Without "s" the short name falls back to the full name
                                        // from "n".
                                        if (shortName == null) {
                                            shortName = name;
                                        }
                                        String longitude = jsonUtils.optString(district, "lon");
                                        String latitude = jsonUtils.optString(district, "lat");
                                        String id = jsonUtils.optString(district, "id");
                                        String quanPin = jsonUtils.optString(district, "q");
                                        String jianPin = jsonUtils.optString(district, "j");
                                        if (id != null) {
                                            dBChinaCity = new DBChinaCity(id, name, shortName, longitude, latitude, quanPin, jianPin, provinceName, provinceQuanPin, provinceJianPin, cityName, cityQuanPin, cityJianPin);
                                        }
                                    }
                                    if (dBChinaCity != null) {
                                        arrayList.add(dBChinaCity);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        Logger.debugWithTag("ChinaCityInitialize", new StringBuilder("city database init result: ").append(arrayList.size()).toString());
        return arrayList;
    }

    /**
     * Null is ignored, and any throwable from recycle is only logged, so callers can pass bitmaps
     * they are unsure about.
     */
    public static final void recycleBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            try {
                bitmap.recycle();
            } catch (Throwable th) {
                Logger.errorWithThrowable("Utils.runSafety", th);
            }
        }
    }

    /**
     * The callback may be null, and every report is guarded. On the paths that report, exactly one
     * of onSuccess or onFailure is called. The stream opened below is always closed in finally.
     */
    public static final void saveShareImage(Activity activity, Bitmap bitmap, ImageSaveCallback callback) {
        if (activity == null || activity.isFinishing() || bitmap == null) {
            if (callback != null) {
                callback.onFailure();
            }
            return;
        }
        FileOutputStream outputStream = null;
        try {
            Bitmap shareBitmap = appendQrCodeLogo(activity, bitmap);
            if (shareBitmap == null) {
                if (callback != null) {
                    callback.onFailure();
                }
                return;
            }
            // The file name has one-second resolution, so two saves in the same second share a
            // path. FileOutputStream truncates the existing file, so the later save overwrites it.
            String format = CommonUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd-HH-mm-ss");
            File storageDir = UserFlags.getExternalStorageDirectory();
            // String concatenation turns a null storage directory into the literal text
            // "null/DCIM/". That is a relative path, so dirPath is never null or empty here.
            String dirPath = (storageDir != null ? storageDir.getAbsolutePath() : null) + "/DCIM/";
            Logger.errorWithTag("BitmapUtils", "dirPath--" + dirPath);
            File directory = null;
            try {
                if (!(dirPath == null || dirPath.length() == 0)) {
                    File file = new File(dirPath);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    directory = file;
                }
            } catch (Throwable th) {
                Logger.errorWithThrowable("Utils.runSafety", th);
                directory = null;
            }
            if (directory == null || !directory.exists()) {
                if (callback != null) {
                    callback.onFailure();
                }
            } else {
                String fileName = "Screenshot_" + format + "_qingting_weather.jpg";
                String filePath = dirPath + fileName;
                File imageFile = null;
                if (!(filePath == null || filePath.length() == 0)) {
                    imageFile = new File(filePath);
                    if (!imageFile.exists()) {
                        try {
                            // If createNewFile fails, imageFile is still non-null. Opening the
                            // stream below then either creates the file or throws into the outer
                            // catch, which reports failure.
                            imageFile.createNewFile();
                        } catch (Throwable th) {
                            Logger.errorWithThrowable("Utils.runSafety", th);
                        }
                    }
                }
                if (imageFile == null) {
                    if (callback != null) {
                        callback.onFailure();
                    }
                } else {
                    outputStream = new FileOutputStream(imageFile);
                    Bitmap compressed = compressBitmap(shareBitmap);
                    // The written bytes are always re-encoded at quality 100 from the (possibly
                    // reduced) bitmap. The file size is therefore set by this encoding, not by
                    // compressBitmap's 300 KB check.
                    boolean compress = compressed == null
                            ? shareBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                            : compressed.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                    outputStream.flush();
                    // The length is in whole kilobytes, so a file under 1024 bytes counts as 0 as
                    // well.
                    long length = imageFile.length() / 1024L;
                    Logger.errorWithTag("BitmapUtils", "save file size:" + length + " kb");
                    // An empty or missing file reports neither success nor failure
                    if (length > 0L && imageFile.exists()) {
                        boolean saved = false;
                        try {
                            // insertImage adds the image to the media store, and the broadcast
                            // asks the media scanner to index the file path. An exception from
                            // either leaves saved false and reports failure.
                            MediaStore.Images.Media.insertImage(activity.getContentResolver(), imageFile.getAbsolutePath(), fileName, "share");
                            activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(imageFile)));
                            // Success also requires that the JPEG compress call reported true.
                            saved = compress;
                        } catch (Exception ignored) {
                        }
                        if (saved) {
                            if (callback != null) {
                                callback.onSuccess(imageFile.getAbsolutePath());
                            }
                        } else if (callback != null) {
                            callback.onFailure();
                        }
                    }
                }
                Logger.errorWithTag("BitmapUtils", "saveScreenShot->" + filePath);
            }
        } catch (Exception e) {
            if (callback != null) {
                callback.onFailure();
            }
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (Throwable th) {
                    Logger.errorWithThrowable("Utils.runSafety", th);
                }
            }
        }
    }

    /**
     * The version check comes first and short-circuits, so the database is queried only when the
     * stored version is "1.3". Any throwable leaves result null, which counts as true and triggers
     * a reload.
     */
    public static final boolean shouldInitCityDatabase() {
        Boolean result = null;
        try {
            result = !"1.3".equals(PreferenceHelper.instance.getString("sp_tab_version_prefix_china_city", null))
                    || AppDatabase.Companion.getInstance().getChinaCityDao().getCount() <= 0;
        } catch (Throwable th) {
            Logger.errorWithThrowable("Utils.runSafety", th);
        }
        return result != null ? result.booleanValue() : true;
    }

    /**
     * Does nothing when weatherObject is null. city must be non-null, because its name and
     * location flag are read without a check.
     */
    public void updateResidentNotification(RemoteViews views, DBMenuCity city, WeatherObject weatherObject, boolean showTips) {
        if (weatherObject != null) {
            Context applicationContext = AppUtils.application.getApplicationContext();
            // The stored count acts as a cache with three states: 0 means not decided yet, a
            // positive value means white content, and a negative value means dark content.
            int textState = NotifyUtils.INSTANCE.getNotifyCount();
            boolean useWhite;
            // The system notification text colour decides once whether white content is used
            if (textState == 0) {
                Boolean isLight = null;
                try {
                    int textColor = NotifyUtils.INSTANCE.getNotificationTextColor(applicationContext) | 0xff000000;
                    // -16777216 is opaque black, so this is the RGB distance of the system
                    // notification text colour from black. For white text the distance is about
                    // 441.7, which is at least 180, so white content is used. For #333333 it is
                    // about 88.3, so dark content is used.
                    int red = Color.red(-16777216) - Color.red(textColor);
                    int green = Color.green(-16777216) - Color.green(textColor);
                    int blue = Color.blue(-16777216) - Color.blue(textColor);
                    isLight = !(Math.sqrt(blue * blue + (green * green + red * red)) < 180.0);
                } catch (Throwable ignored) {
                }
                useWhite = isLight != null ? isLight.booleanValue() : false;
                // The decision is stored so later calls skip the colour lookup. A failed lookup
                // leaves isLight null and is cached as dark (-1).
                NotifyUtils.INSTANCE.setNotifyCount(useWhite ? 1 : -1);
            } else {
                useWhite = textState > 0;
            }
            int textColor;
            if (useWhite) {
                views.setImageViewResource(R.id.iv_resident_degree, R.drawable.shape_resident_weather_temp_white);
                // -1 is 0xFFFFFFFF, opaque white.
                textColor = -1;
            } else {
                views.setImageViewResource(R.id.iv_resident_degree, R.drawable.shape_resident_weather_temp);
                textColor = Color.parseColor("#333333");
            }
            views.setTextColor(R.id.tv_resident_weather_temp, textColor);
            views.setTextColor(R.id.tv_resident_weather_cond, textColor);
            views.setTextColor(R.id.tv_resident_temp_range, textColor);
            views.setTextColor(R.id.tv_resident_city, textColor);
            views.setTextColor(R.id.tv_resident_more_tips, textColor);
            views.setTextColor(R.id.tv_resident_more_button, textColor);
            Conditions conditions = weatherObject.getConditions();
            String temperature;
            if (conditions == null || (temperature = conditions.getTemperature()) == null) {
                temperature = "";
            }
            views.setTextViewText(R.id.tv_resident_weather_temp, temperature);
            Conditions conditions1 = weatherObject.getConditions();
            String conditionText;
            if (conditions1 == null || (conditionText = conditions1.getConditionText()) == null) {
                conditionText = "";
            }
            views.setTextViewText(R.id.tv_resident_weather_cond, conditionText);
            StringBuilder builder = new StringBuilder();
            DailyWeather todayWeather = weatherObject.getTodayWeather();
            String minTemp;
            if (todayWeather == null || (minTemp = todayWeather.getMinTemp()) == null) {
                minTemp = "";
            }
            builder.append(minTemp).append('~');
            DailyWeather todayWeather1 = weatherObject.getTodayWeather();
            String maxTemp;
            if (todayWeather1 == null || (maxTemp = todayWeather1.getMaxTemp()) == null) {
                maxTemp = "";
            }
            // Produces a range such as "12~20℃". Missing values leave their side empty, which
            // gives "~℃" when both are absent.
            views.setTextViewText(R.id.tv_resident_temp_range, builder.append(maxTemp).append('℃').toString());
            Conditions conditions2 = weatherObject.getConditions();
            views.setImageViewResource(R.id.iv_resident_weather,
                    WeatherIconMapper.getWeatherIconRes(conditions2 != null ? conditions2.getConditionCode() : null, true, true, !CommonUtils.isNight()));
            AirQuality quality = weatherObject.getAirQuality();
            AqiBase base;
            String aqiValue;
            if (quality != null && (base = quality.getAqiBase()) != null) {
                aqiValue = base.getAqiValue();
            } else {
                aqiValue = null;
            }
            // A missing or unparseable AQI becomes 0 and so falls in level 1.
            int aqi = AppUtils.toIntOrDefault(aqiValue, 0);
            views.setInt(R.id.tv_resident_aqi, "setBackgroundResource",
                    AqiLevelHelper.getLevelBackground(aqi <= 50 ? 1 : aqi <= 100 ? 2 : aqi <= 150 ? 3 : aqi <= 200 ? 4 : aqi <= 300 ? 5 : 6));
            AirQuality quality1 = weatherObject.getAirQuality();
            AqiBase base1;
            String aqiValue1;
            if (quality1 != null && (base1 = quality1.getAqiBase()) != null) {
                aqiValue1 = base1.getAqiValue();
            } else {
                aqiValue1 = null;
            }
            views.setTextViewText(R.id.tv_resident_aqi, AqiLevelHelper.getLevelText(AppUtils.toIntOrDefault(aqiValue1, 0), false));
            String cityName = city.getCityName();
            views.setTextViewText(R.id.tv_resident_city, cityName != null ? cityName : "");
            if (city.isLocation()) {
                views.setImageViewResource(R.id.iv_resident_location, R.mipmap.icon_resident_location);
            } else {
                // Resource 0 clears the location icon for cities that are not the located one.
                views.setImageViewResource(R.id.iv_resident_location, 0);
            }
            Conditions conditions3 = weatherObject.getConditions();
            // Without conditions the description view is not set by this call.
            if (conditions3 != null) {
                views.setTextViewText(R.id.tv_resident_desc, CommonUtils.formatDate(conditions3.getUpdateTime(), "HH:mm") + "发布");
            }
            if (showTips) {
                WeatherTips tipsHelper = WeatherTips.INSTANCE;
                Calendar now = Calendar.getInstance();
                Calendar evening = CommonUtils.getCalendar(System.currentTimeMillis());
                evening.set(Calendar.HOUR_OF_DAY, 18);
                evening.set(Calendar.MINUTE, 0);
                evening.set(Calendar.SECOND, 0);
                evening.set(Calendar.MILLISECOND, 0);
                // Before 18:00 the tip is about today, afterwards about tomorrow
                boolean beforeEvening = now.before(evening);
                DailyWeather previous = weatherObject.getYesterdayWeather();
                DailyWeather today = weatherObject.getTodayWeather();
                DailyWeather target = weatherObject.getTomorrowWeather();
                // Before 18:00 today is compared with yesterday. From 18:00 on, tomorrow is
                // compared with today.
                if (beforeEvening) {
                    target = today;
                }
                if (!beforeEvening) {
                    previous = today;
                }
                // Absent or unparseable condition codes become -1.
                int dayCode = AppUtils.toIntOrDefault(target != null ? target.getDayConditionCode() : null, -1);
                int nightCode = AppUtils.toIntOrDefault(target != null ? target.getNightConditionCode() : null, -1);
                ArrayList<Pair<String, String>> tipList = tipsHelper.getTipPairs();
                Pair pair = (Pair) CollectionUtils.safeGet(tipList, 0);
                String tip;
                // Rules are tried in tip list order 0 to 10, and the first match wins. Any rule
                // whose pair is missing is skipped, and the default tip is used when none match.
                tips:
                {
                    if (pair != null) {
                        ArrayList<Integer> firstCodes = tipsHelper.getWarmDays();
                        if (firstCodes.contains(dayCode) || firstCodes.contains(nightCode)) {
                            tip = (String) (beforeEvening ? pair.getFirst() : pair.getSecond());
                            break tips;
                        }
                    }
                    Pair pair1 = (Pair) CollectionUtils.safeGet(tipList, 1);
                    if (pair1 != null) {
                        ArrayList<Integer> secondCodes = tipsHelper.getCoolDays();
                        if (secondCodes.contains(dayCode) || secondCodes.contains(nightCode)) {
                            tip = (String) (beforeEvening ? pair1.getFirst() : pair1.getSecond());
                            break tips;
                        }
                    }
                    int targetMax = AppUtils.toIntOrDefault(target != null ? target.getMaxTemp() : null, 0);
                    // An unparseable minimum becomes 0, so with a target present it satisfies the
                    // freezing rule below.
                    int targetMin = AppUtils.toIntOrDefault(target != null ? target.getMinTemp() : null, 0);
                    Pair pair2 = (Pair) CollectionUtils.safeGet(tipList, 2);
                    if (pair2 != null && target != null && targetMax >= 35) {
                        tip = (String) (beforeEvening ? pair2.getFirst() : pair2.getSecond());
                    } else {
                        Pair pair3 = (Pair) CollectionUtils.safeGet(tipList, 3);
                        if (pair3 != null && target != null && targetMin <= 0) {
                            tip = (String) (beforeEvening ? pair3.getFirst() : pair3.getSecond());
                        } else {
                            int previousMax = AppUtils.toIntOrDefault(previous != null ? previous.getMaxTemp() : null, 0);
                            int previousMin = AppUtils.toIntOrDefault(previous != null ? previous.getMinTemp() : null, 0);
                            int maxDiff = targetMax - previousMax;
                            int minDiff = targetMin - previousMin;
                            int average = (targetMax + targetMin) / 2;
                            Pair pair4 = (Pair) CollectionUtils.safeGet(tipList, 4);
                            // Fires when the minimum drops by 5 or more and the average is under
                            // 15. For example, yesterday 20/10 and today 14/4 give minDiff -6 and
                            // average 9, so "#REPS#" becomes "6".
                            if (pair4 != null && target != null && previous != null && minDiff < 0 && Math.abs(minDiff) >= 5
                                    && average < 15) {
                                tip = StringsKt.replace((String) (beforeEvening ? pair4.getFirst() : pair4.getSecond()), "#REPS#",
                                        String.valueOf(Math.abs(minDiff)), false);
                            } else {
                                Pair pair5 = (Pair) CollectionUtils.safeGet(tipList, 5);
                                // Same drop but with an average above 15. An average of exactly 15
                                // matches neither this rule nor the one before.
                                if (pair5 != null && target != null && previous != null && minDiff < 0
                                        && Math.abs(minDiff) >= 5 && average > 15) {
                                    tip = StringsKt.replace((String) (beforeEvening ? pair5.getFirst() : pair5.getSecond()), "#REPS#",
                                            String.valueOf(Math.abs(minDiff)), false);
                                } else {
                                    Pair pair6 = (Pair) CollectionUtils.safeGet(tipList, 6);
                                    // The two warming rules mirror the cooling ones on the
                                    // maximum: a rise of 5 or more, with the same 15 split on the
                                    // average.
                                    if (pair6 != null && target != null && previous != null && maxDiff > 0
                                            && Math.abs(maxDiff) >= 5 && average < 15) {
                                        tip = StringsKt.replace((String) (beforeEvening ? pair6.getFirst() : pair6.getSecond()), "#REPS#",
                                                String.valueOf(Math.abs(maxDiff)), false);
                                    } else {
                                        Pair pair7 = (Pair) CollectionUtils.safeGet(tipList, 7);
                                        if (pair7 != null && target != null && previous != null && maxDiff > 0
                                                && Math.abs(maxDiff) >= 5 && average > 15) {
                                            tip = StringsKt.replace((String) (beforeEvening ? pair7.getFirst() : pair7.getSecond()),
                                                    "#REPS#", String.valueOf(Math.abs(maxDiff)), false);
                                        } else {
                                            Pair pair8 = (Pair) CollectionUtils.safeGet(tipList, 8);
                                            if (pair8 != null && target != null
                                                    && !tipsHelper.isAqiGood(target.getWindLevel())) {
                                                tip = (String) (beforeEvening ? pair8.getFirst() : pair8.getSecond());
                                            } else {
                                                Pair pair9 = (Pair) CollectionUtils.safeGet(tipList, 9);
                                                if (pair9 != null && target != null) {
                                                    int targetAqi = AppUtils.toIntOrDefault(target.getAqi(), 0);
                                                    // Uses the same level bands as the AQI badge above.
                                                    // Level 3 or more, meaning an AQI over 100, fires
                                                    // and puts the level text into the tip.
                                                    if ((targetAqi <= 50 ? 1
                                                            : targetAqi <= 100 ? 2
                                                            : targetAqi <= 150 ? 3 : targetAqi <= 200 ? 4 : targetAqi <= 300 ? 5 : 6) >= 3) {
                                                        tip = StringsKt.replace((String) (beforeEvening ? pair9.getFirst()
                                                                : pair9.getSecond()), "#REPS#", AqiLevelHelper.getLevelText(targetAqi, false), false);
                                                        break tips;
                                                    }
                                                }
                                                Pair pair10 = (Pair) CollectionUtils.safeGet(tipList, 10);
                                                // The last specific rule matches when either the day
                                                // or night condition code equals 3.
                                                if (pair10 != null && target != null && (dayCode == 3 || nightCode == 3)) {
                                                    tip = (String) (beforeEvening ? pair10.getFirst() : pair10.getSecond());
                                                } else {
                                                    Pair defaultTip = tipsHelper.getDefaultTip();
                                                    tip = (String) (beforeEvening ? defaultTip.getFirst() : defaultTip.getSecond());
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                views.setTextViewText(R.id.tv_resident_more_tips, tip);
            }
        }
    }

    /**
     * Maps APN names, case-sensitively, to codes: "cmnet" and "cmwap" give "1", the "3g" and "uni"
     * names give "3", "ctnet" and "ctwap" give "2", and anything else, including null, gives "0".
     */
    public static String getNetworkType(String apn) {
        return !"cmnet".equals(apn) && !"cmwap".equals(apn)
                ? !"3gwap".equals(apn) && !"uniwap".equals(apn) && !"3gnet".equals(apn) && !"uninet".equals(apn)
                ? !"ctnet".equals(apn) && !"ctwap".equals(apn) ? "0" : "2" : "3" : "1";
    }

    /**
     * The download-window, permission and privacy callbacks only write a log line under one fixed
     * tag and change no state.
     */
    @Override
    public void adDownloadWindowClose() {
        Logger.errorWithTag("BaiduInteractionAdGenerator", "adDownloadWindowClose");
    }

    @Override
    public void adDownloadWindowShow() {
        Logger.errorWithTag("BaiduInteractionAdGenerator", "adDownloadWindowShow");
    }

    /**
     * Empty, so running this Action has no effect.
     */
    @Override
    public void perform() {
    }

    /**
     * Only logs the SDK setup failure code and message; nothing is retried here.
     */
    @Override
    public void fail(int code, String message) {
        Logger.info("CSJ 初始化失败：" + code + ", " + message);
    }

    @Override
    public void onADPermissionClose() {
        Logger.errorWithTag("BaiduInteractionAdGenerator", "onADPermissionClose");
    }

    @Override
    public void onADPermissionShow() {
        Logger.errorWithTag("BaiduInteractionAdGenerator", "onADPermissionShow");
    }

    @Override
    public void onADPrivacyClick() {
        Logger.errorWithTag("BaiduInteractionAdGenerator", "onADPrivacyClick");
    }

    @Override
    public void onADPrivacyClose() {
        Logger.errorWithTag("BaiduInteractionAdGenerator", "onADPrivacyClose");
    }

    @Override
    public void success() {
        // Only logs that SDK setup succeeded.
        Logger.info("CSJ 初始化成功");
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes this cast a no-op at run time, so the original throwable propagates
        // unchanged. No RuntimeException is ever returned.
        throw (T) thrown;
    }
}

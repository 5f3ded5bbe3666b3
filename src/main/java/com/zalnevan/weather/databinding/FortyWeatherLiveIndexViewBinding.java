/*
 * Holds typed references to the views of the forty_weather_live_index_view layout, whose root is a
 * LinearLayout. Callers get an instance from inflate, which builds the view tree and passes it to
 * bind, or they call bind on a tree they already have. bind looks up thirteen descendant views by
 * id and throws a NullPointerException naming the first id it cannot find. It constructs the
 * binding only after all thirteen are found, so every public field of a returned instance points
 * at a view from that tree.
 */
package com.zalnevan.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalnevan.dragonflyweather.R;

public final class FortyWeatherLiveIndexViewBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is private and reachable only through getRoot, which narrows the
   * ViewBinding return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView liveIndexTitleTextView;

  @NonNull
  public final LinearLayout lunarIndexItemContainerView;

  @NonNull
  public final TextView lunarIndexItemLifeDateTextView;

  @NonNull
  public final TextView lunarIndexItemLifeLunarTextView;

  @NonNull
  public final TextView lunarIndexItemLifeLunarYiView;

  @NonNull
  public final TextView lunarIndexItemLifeLunarJiView;

  @NonNull
  public final TextView lunarIndexItemLifeMoreView;

  @NonNull
  public final LinearLayout lunarIndexItemClothesView;

  @NonNull
  public final ImageView lunarIndexItemClothesImage;

  @NonNull
  public final TextView lunarIndexItemClothesDesc;

  @NonNull
  public final TextView lunarIndexItemTodayHighestTemp;

  @NonNull
  public final TextView lunarIndexItemTemperatureTips;

  /**
   * Handed over exactly as found; this binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView lunarIndexItemRecyclerView;

  /**
   * Stores each argument as given, with no checks of its own; bind is the path that ensures none
   * of them is null. The parameters follow the same order as the fields.
   */
  public FortyWeatherLiveIndexViewBinding(@NonNull LinearLayout rootView, @NonNull TextView liveIndexTitleTextView, @NonNull LinearLayout lunarIndexItemContainerView, @NonNull TextView lunarIndexItemLifeDateTextView, @NonNull TextView lunarIndexItemLifeLunarTextView, @NonNull TextView lunarIndexItemLifeLunarYiView, @NonNull TextView lunarIndexItemLifeLunarJiView, @NonNull TextView lunarIndexItemLifeMoreView, @NonNull LinearLayout lunarIndexItemClothesView, @NonNull ImageView lunarIndexItemClothesImage, @NonNull TextView lunarIndexItemClothesDesc, @NonNull TextView lunarIndexItemTodayHighestTemp, @NonNull TextView lunarIndexItemTemperatureTips, @NonNull RecyclerView lunarIndexItemRecyclerView) {
    this.rootView = rootView;
    this.liveIndexTitleTextView = liveIndexTitleTextView;
    this.lunarIndexItemContainerView = lunarIndexItemContainerView;
    this.lunarIndexItemLifeDateTextView = lunarIndexItemLifeDateTextView;
    this.lunarIndexItemLifeLunarTextView = lunarIndexItemLifeLunarTextView;
    this.lunarIndexItemLifeLunarYiView = lunarIndexItemLifeLunarYiView;
    this.lunarIndexItemLifeLunarJiView = lunarIndexItemLifeLunarJiView;
    this.lunarIndexItemLifeMoreView = lunarIndexItemLifeMoreView;
    this.lunarIndexItemClothesView = lunarIndexItemClothesView;
    this.lunarIndexItemClothesImage = lunarIndexItemClothesImage;
    this.lunarIndexItemClothesDesc = lunarIndexItemClothesDesc;
    this.lunarIndexItemTodayHighestTemp = lunarIndexItemTodayHighestTemp;
    this.lunarIndexItemTemperatureTips = lunarIndexItemTemperatureTips;
    this.lunarIndexItemRecyclerView = lunarIndexItemRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Form for when there is no parent: the new tree is attached nowhere, so the caller must add
   * getRoot() to a container itself.
   */
  @NonNull
  public static FortyWeatherLiveIndexViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FortyWeatherLiveIndexViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The inflater only uses parent to create LayoutParams for
    // the root, and the call returns the layout root rather than parent; attaching is left to the
    // explicit addView below.
    View root = inflater.inflate(R.layout.forty_weather_live_index_view, parent, false);
    // Passing true with a null parent fails with a NullPointerException at addView, so attaching
    // requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a view is missing, the new tree has already been
    // added to parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Accepts any View but casts it to LinearLayout at the end, so a root of another type fails with
   * a ClassCastException, and only after every lookup has succeeded. findChildViewById searches
   * the views below rootView, not rootView itself.
   */
  @NonNull
  public static FortyWeatherLiveIndexViewBinding bind(@NonNull View rootView) {
    // The views are looked up in turn; the first one missing is named in the exception.
    int id;
    // Every failed lookup breaks out of this labeled block with id still holding the id just
    // tried. That skips the return and lands on the error path after the block.
    missingId: {
      // Setting the shared id before each lookup is what lets the error path name the exact view.
      // If several views are missing, the one reported depends on this lookup order.
      id = R.id.live_index_title_text_view;
      TextView liveIndexTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (liveIndexTitleTextView == null) {
        break missingId;
      }

      id = R.id.lunar_index_item_container_view;
      LinearLayout lunarIndexItemContainerView = ViewBindings.findChildViewById(rootView, id);
      if (lunarIndexItemContainerView == null) {
        break missingId;
      }

      id = R.id.lunar_index_item_life_date_text_view;
      TextView lunarIndexItemLifeDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (lunarIndexItemLifeDateTextView == null) {
        break missingId;
      }

      id = R.id.lunar_index_item_life_lunar_text_view;
      TextView lunarIndexItemLifeLunarTextView = ViewBindings.findChildViewById(rootView, id);
      if (lunarIndexItemLifeLunarTextView == null) {
        break missingId;
      }

      id = R.id.lunar_index_item_life_lunar_yi_view;
      TextView lunarIndexItemLifeLunarYiView = ViewBindings.findChildViewById(rootView, id);
      if (lunarIndexItemLifeLunarYiView == null) {
        break missingId;
      }

      id = R.id.lunar_index_item_life_lunar_ji_view;
      TextView lunarIndexItemLifeLunarJiView = ViewBindings.findChildViewById(rootView, id);
      if (lunarIndexItemLifeLunarJiView == null) {
        break missingId;
      }

      id = R.id.lunar_index_item_life_more_view;
      TextView lunarIndexItemLifeMoreView = ViewBindings.findChildViewById(rootView, id);
      if (lunarIndexItemLifeMoreView == null) {
        break missingId;
      }

      id = R.id.lunar_index_item_clothes_view;
      LinearLayout lunarIndexItemClothesView = ViewBindings.findChildViewById(rootView, id);
      if (lunarIndexItemClothesView == null) {
        break missingId;
      }

      id = R.id.lunar_index_item_clothes_image;
      ImageView lunarIndexItemClothesImage = ViewBindings.findChildViewById(rootView, id);
      if (lunarIndexItemClothesImage == null) {
        break missingId;
      }

      id = R.id.lunar_index_item_clothes_desc;
      TextView lunarIndexItemClothesDesc = ViewBindings.findChildViewById(rootView, id);
      if (lunarIndexItemClothesDesc == null) {
        break missingId;
      }

      id = R.id.lunar_index_item_today_highest_temp;
      TextView lunarIndexItemTodayHighestTemp = ViewBindings.findChildViewById(rootView, id);
      if (lunarIndexItemTodayHighestTemp == null) {
        break missingId;
      }

      id = R.id.lunar_index_item_temperature_tips;
      TextView lunarIndexItemTemperatureTips = ViewBindings.findChildViewById(rootView, id);
      if (lunarIndexItemTemperatureTips == null) {
        break missingId;
      }

      id = R.id.lunar_index_item_recycler_view;
      RecyclerView lunarIndexItemRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (lunarIndexItemRecyclerView == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null. The arguments must stay in
      // constructor order: nine of them are TextViews, so a swap would still compile and wire the
      // wrong view to a field.
      return new FortyWeatherLiveIndexViewBinding((LinearLayout) rootView, liveIndexTitleTextView, lunarIndexItemContainerView, lunarIndexItemLifeDateTextView, lunarIndexItemLifeLunarTextView, lunarIndexItemLifeLunarYiView, lunarIndexItemLifeLunarJiView, lunarIndexItemLifeMoreView, lunarIndexItemClothesView, lunarIndexItemClothesImage, lunarIndexItemClothesDesc, lunarIndexItemTodayHighestTemp, lunarIndexItemTemperatureTips, lunarIndexItemRecyclerView);
    }
    // Turns the numeric id of the failed lookup into its full resource name, in the form
    // package:id/entry. For example, if only the recycler view is absent, the name ends in
    // lunar_index_item_recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps the @NonNull contract of bind for every
    // caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_news layout, rooted at a LinearLayout, to its one required descendant,
 * newsStatusView. inflate builds the tree and calls bind, which throws a NullPointerException
 * naming the id if that view is absent.
 */
package com.zalnevan.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalnevan.dragonflyweather.R;

public final class FragmentNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Plain View type, so any class of view with this id is accepted.
   */
  @NonNull
  public final View newsStatusView;

  public FragmentNewsBinding(@NonNull LinearLayout rootView, @NonNull View newsStatusView) {
    this.rootView = rootView;
    this.newsStatusView = newsStatusView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the LinearLayout itself. A true flag with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.fragment_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsBinding bind(@NonNull View rootView) {
    // The views are looked up in turn; the first one missing is named in the exception.
    int id;
    missingId: {
      id = R.id.news_status_view;
      // The lone lookup. If it returns null, the break leads to the exception that names this id.
      View newsStatusView = ViewBindings.findChildViewById(rootView, id);
      if (newsStatusView == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the root is not a LinearLayout.
      return new FragmentNewsBinding((LinearLayout) rootView, newsStatusView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

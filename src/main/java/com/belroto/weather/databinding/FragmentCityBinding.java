/*
 * Binds R.layout.fragment_city: a LinearLayout root holding a content frame, the city RecyclerView
 * and the add-city text. inflate creates the view tree, attaches it to a parent only when asked
 * and passes the root to bind, which looks up fl_content, rv_city and tv_add_city in that order. A
 * failed lookup ends the labeled block and throws a NullPointerException carrying that id's
 * resource name; with all three found, the binding is built around the cast root.
 */
package com.belroto.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belroto.weather.R;

/**
 * Holds typed references to the views of R.layout.fragment_city.
 */
public final class FragmentCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final RecyclerView rvCity;

  @NonNull
  public final TextView tvAddCity;

  private FragmentCityBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flContent, @NonNull RecyclerView rvCity, @NonNull TextView tvAddCity) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.rvCity = rvCity;
    this.tvAddCity = tvAddCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no layout params from one and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so the same bind runs either way; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCityBinding bind(@NonNull View rootView) {
    // Tracks the id being searched, for the error message.
    int id;
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.rv_city;
      RecyclerView rvCity = ViewBindings.findChildViewById(rootView, id);
      if (rvCity == null) {
        break missingId;
      }

      id = R.id.tv_add_city;
      TextView tvAddCity = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCity == null) {
        break missingId;
      }

      return new FragmentCityBinding((LinearLayout) rootView, flContent, rvCity, tvAddCity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

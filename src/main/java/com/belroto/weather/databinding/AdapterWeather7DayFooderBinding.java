/*
 * Holds typed references to the views of one footer layout so callers reach them as fields instead
 * of looking them up by id. Either inflate overload builds the view tree and hands it to bind, or
 * a caller passes an existing tree straight to bind. bind resolves all seven child views before it
 * builds the object, so a constructed instance never holds a null view. A layout lacking any of
 * those ids makes bind throw instead of returning a partial binding.
 */
package com.belroto.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belroto.weather.R;

public final class AdapterWeather7DayFooderBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot; bind casts the view it receives to LinearLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ll24Content;

  @NonNull
  public final LinearLayout ll24Title;

  @NonNull
  public final LinearLayout llFooder;

  @NonNull
  public final RecyclerView rv24Hour;

  @NonNull
  public final TextView tv15Day;

  @NonNull
  public final TextView tv40Day;

  @NonNull
  public final View view40;

  private AdapterWeather7DayFooderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ll24Content,
      @NonNull LinearLayout ll24Title, @NonNull LinearLayout llFooder,
      @NonNull RecyclerView rv24Hour, @NonNull TextView tv15Day, @NonNull TextView tv40Day,
      @NonNull View view40) {
    this.rootView = rootView;
    this.ll24Content = ll24Content;
    this.ll24Title = ll24Title;
    this.llFooder = llFooder;
    this.rv24Hour = rv24Hour;
    this.tv15Day = tv15Day;
    this.tv40Day = tv40Day;
    this.view40 = view40;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterWeather7DayFooderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterWeather7DayFooderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout parameters apply to the root; attaching is left to
    // the explicit addView below, so bind receives the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.adapter_weather_7_day_fooder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterWeather7DayFooderBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still names the view that was not
      // found; for example, if ll_24_title is absent, id holds R.id.ll_24_title when the labeled
      // block exits.
      id = R.id.ll_24_content;
      LinearLayout ll24Content = ViewBindings.findChildViewById(rootView, id);
      if (ll24Content == null) {
        break missingId;
      }

      id = R.id.ll_24_title;
      LinearLayout ll24Title = ViewBindings.findChildViewById(rootView, id);
      if (ll24Title == null) {
        break missingId;
      }

      id = R.id.ll_fooder;
      LinearLayout llFooder = ViewBindings.findChildViewById(rootView, id);
      if (llFooder == null) {
        break missingId;
      }

      id = R.id.rv_24_hour;
      RecyclerView rv24Hour = ViewBindings.findChildViewById(rootView, id);
      if (rv24Hour == null) {
        break missingId;
      }

      id = R.id.tv_15_day;
      TextView tv15Day = ViewBindings.findChildViewById(rootView, id);
      if (tv15Day == null) {
        break missingId;
      }

      id = R.id.tv_40_day;
      TextView tv40Day = ViewBindings.findChildViewById(rootView, id);
      if (tv40Day == null) {
        break missingId;
      }

      id = R.id.view_40;
      View view40 = ViewBindings.findChildViewById(rootView, id);
      if (view40 == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast requires the given root to be a
      // LinearLayout, otherwise a ClassCastException is thrown.
      return new AdapterWeather7DayFooderBinding((LinearLayout) rootView, ll24Content, ll24Title,
          llFooder, rv24Hour, tv15Day, tv40Day, view40);
    }
    // getResourceName turns the numeric id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds R.layout.activity_main: the content frame and, for each of the weather, city, calendar and
 * self tabs, its row, icon and label, plus the root as llBg. inflate inflates the layout, adds it
 * to a parent only when asked and hands the root to bind. bind finds the thirteen child views by
 * id in a fixed order and builds the binding only when all are present; the first one missing
 * stops the search and is named in a NullPointerException.
 */
package com.belroto.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belroto.weather.R;

/**
 * Holds typed references to the views of R.layout.activity_main.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivCalendar;

  @NonNull
  public final ImageView ivCity;

  @NonNull
  public final ImageView ivSelf;

  @NonNull
  public final ImageView ivWeather;

  /**
   * The same view as rootView, exposed under its own field.
   */
  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final LinearLayout llCalendar;

  @NonNull
  public final LinearLayout llCity;

  @NonNull
  public final LinearLayout llSelf;

  @NonNull
  public final LinearLayout llWeather;

  @NonNull
  public final TextView tvCalendar;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvSelf;

  @NonNull
  public final TextView tvWeather;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flContent, @NonNull ImageView ivCalendar, @NonNull ImageView ivCity, @NonNull ImageView ivSelf, @NonNull ImageView ivWeather, @NonNull LinearLayout llBg, @NonNull LinearLayout llCalendar, @NonNull LinearLayout llCity, @NonNull LinearLayout llSelf, @NonNull LinearLayout llWeather, @NonNull TextView tvCalendar, @NonNull TextView tvCity, @NonNull TextView tvSelf, @NonNull TextView tvWeather) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.ivCalendar = ivCalendar;
    this.ivCity = ivCity;
    this.ivSelf = ivSelf;
    this.ivWeather = ivWeather;
    this.llBg = llBg;
    this.llCalendar = llCalendar;
    this.llCity = llCity;
    this.llSelf = llSelf;
    this.llWeather = llWeather;
    this.tvCalendar = tvCalendar;
    this.tvCity = tvCity;
    this.tvSelf = tvSelf;
    this.tvWeather = tvWeather;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and no attach: the root is neither attached nor given a parent's
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets it supply layout params; adding is done below only on
    // request, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the missing view.
    int id;
    // Labeled block: any failed lookup breaks out to the throw below, and only full success
    // reaches the return.
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.iv_calendar;
      ImageView ivCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendar == null) {
        break missingId;
      }

      id = R.id.iv_city;
      ImageView ivCity = ViewBindings.findChildViewById(rootView, id);
      if (ivCity == null) {
        break missingId;
      }

      id = R.id.iv_self;
      ImageView ivSelf = ViewBindings.findChildViewById(rootView, id);
      if (ivSelf == null) {
        break missingId;
      }

      id = R.id.iv_weather;
      ImageView ivWeather = ViewBindings.findChildViewById(rootView, id);
      if (ivWeather == null) {
        break missingId;
      }

      // ll_bg is the root itself, and findChildViewById searches the root's children, so this one
      // is taken by casting rather than looked up and cannot be missing.
      LinearLayout llBg = (LinearLayout) rootView;

      id = R.id.ll_calendar;
      LinearLayout llCalendar = ViewBindings.findChildViewById(rootView, id);
      if (llCalendar == null) {
        break missingId;
      }

      id = R.id.ll_city;
      LinearLayout llCity = ViewBindings.findChildViewById(rootView, id);
      if (llCity == null) {
        break missingId;
      }

      id = R.id.ll_self;
      LinearLayout llSelf = ViewBindings.findChildViewById(rootView, id);
      if (llSelf == null) {
        break missingId;
      }

      id = R.id.ll_weather;
      LinearLayout llWeather = ViewBindings.findChildViewById(rootView, id);
      if (llWeather == null) {
        break missingId;
      }

      id = R.id.tv_calendar;
      TextView tvCalendar = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendar == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_self;
      TextView tvSelf = ViewBindings.findChildViewById(rootView, id);
      if (tvSelf == null) {
        break missingId;
      }

      id = R.id.tv_weather;
      TextView tvWeather = ViewBindings.findChildViewById(rootView, id);
      if (tvWeather == null) {
        break missingId;
      }

      // The constructor is private, so this return and the throw below are the only ways bind
      // ends.
      return new ActivityMainBinding((LinearLayout) rootView, flContent, ivCalendar, ivCity, ivSelf, ivWeather, llBg, llCalendar, llCity, llSelf, llWeather, tvCalendar, tvCity, tvSelf, tvWeather);
    }
    // getResourceName gives the id's full resource name, so the message shows which view the
    // layout lacks, such as iv_city when that lookup fails first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds R.layout.activity_splash: a FrameLayout root with a content frame, a loading ProgressBar
 * and the tvOaid text. inflate inflates it, adds it to a parent only when asked and passes the
 * root to bind; bind looks the three views up in that order and throws a NullPointerException
 * naming the first one not found. The root is cast to FrameLayout, so the layout's root must be
 * one.
 */
package com.belroto.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belroto.weather.R;

/**
 * Holds typed references to the views of R.layout.activity_splash.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView tvOaid;

  private ActivitySplashBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContent, @NonNull ProgressBar pbLoading, @NonNull TextView tvOaid) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.pbLoading = pbLoading;
    this.tvOaid = tvOaid;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Set before each lookup, so a break leaves it on the missing view's id.
    int id;
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tv_oaid;
      TextView tvOaid = ViewBindings.findChildViewById(rootView, id);
      if (tvOaid == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed.
      return new ActivitySplashBinding((FrameLayout) rootView, flContent, pbLoading, tvOaid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

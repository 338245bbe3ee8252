/*
 * Gives typed access to one layout: its LinearLayout root through getRoot and its required
 * TextView through tvText. Instances come only from bind, reached directly or through either
 * inflate overload, and both fields are fixed at construction.
 */
package com.belroto.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belroto.weather.R;

public final class JunkComXxcWeatherBdjdtqZdusymb38ActivityZlvaukb36Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvText;

  private JunkComXxcWeatherBdjdtqZdusymb38ActivityZlvaukb36Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JunkComXxcWeatherBdjdtqZdusymb38ActivityZlvaukb36Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JunkComXxcWeatherBdjdtqZdusymb38ActivityZlvaukb36Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching, so it returns the new layout root, while the
    // parent, when given, still supplies its layout parameters.
    View root = inflater.inflate(R.layout.junk_com_belroto_weather_bdjdtq_zdusymb38_activity_zlvaukb36, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JunkComXxcWeatherBdjdtqZdusymb38ActivityZlvaukb36Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_text;
      // Looks for tv_text among the views under rootView and returns null when none matches, which
      // leads to the exception below.
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Reached only when the TextView was found, and the root must be a LinearLayout for this
      // cast to succeed.
      return new JunkComXxcWeatherBdjdtqZdusymb38ActivityZlvaukb36Binding((LinearLayout) rootView,
          tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the inflated LinearLayout root of its layout together with the TextView found inside it
 * under tv_text, and instances are built only through bind. Each inflate overload passes the
 * inflated view to bind, so a layout lacking that id fails when the binding is created rather than
 * at first use.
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

public final class JunkComXxcWeatherBdjdtqZdusymb38ActivityZldosc2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvText;

  private JunkComXxcWeatherBdjdtqZdusymb38ActivityZldosc2Binding(@NonNull LinearLayout rootView,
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
  public static JunkComXxcWeatherBdjdtqZdusymb38ActivityZldosc2Binding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JunkComXxcWeatherBdjdtqZdusymb38ActivityZldosc2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.junk_com_belroto_weather_bdjdtq_zdusymb38_activity_zldosc2, parent, false);
    if (attachToParent) {
      // The view is added after inflation instead of by inflate itself, so the inflated root, not
      // the parent, is what bind receives.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JunkComXxcWeatherBdjdtqZdusymb38ActivityZldosc2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new JunkComXxcWeatherBdjdtqZdusymb38ActivityZldosc2Binding((LinearLayout) rootView,
          tvText);
    }
    // Converts the numeric id back to its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

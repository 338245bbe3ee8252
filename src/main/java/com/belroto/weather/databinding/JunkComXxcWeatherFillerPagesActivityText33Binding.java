/*
 * Binding for a layout with a LinearLayout root and a single TextView. Callers either inflate the
 * layout, optionally attaching it to a parent, or bind an existing tree. In both cases bind
 * searches the root's children and their descendants for tv_text and builds the binding, or throws
 * when it is missing.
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

public final class JunkComXxcWeatherFillerPagesActivityText33Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvText;

  private JunkComXxcWeatherFillerPagesActivityText33Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received.
    return rootView;
  }

  @NonNull
  public static JunkComXxcWeatherFillerPagesActivityText33Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JunkComXxcWeatherFillerPagesActivityText33Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot set to false returns the layout's own root, which bind requires;
    // attaching to the parent is done separately below.
    View root = inflater.inflate(R.layout.junk_com_belroto_weather_bdjdtq_akaqdf5_activity_bgetvhb33, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JunkComXxcWeatherFillerPagesActivityText33Binding bind(@NonNull View rootView) {
    // Reports the missing id if the required view is absent.
    int id;
    missingId: {
      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Reached only when tv_text was found; a root that is not a LinearLayout throws a
      // ClassCastException here.
      return new JunkComXxcWeatherFillerPagesActivityText33Binding((LinearLayout) rootView,
          tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

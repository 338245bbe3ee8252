/*
 * Gives typed access to a layout made of a LinearLayout root and a tv_text TextView. inflate
 * builds the tree, adds it to the parent only when asked, and delegates to bind. bind resolves the
 * TextView or fails with a NullPointerException naming the missing id.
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

public final class JunkComXxcWeatherFillerPagesActivityText4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvText;

  private JunkComXxcWeatherFillerPagesActivityText4Binding(@NonNull LinearLayout rootView,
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
  public static JunkComXxcWeatherFillerPagesActivityText4Binding inflate(
      @NonNull LayoutInflater inflater) {
    // The returned root has no parent until the caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JunkComXxcWeatherFillerPagesActivityText4Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.junk_com_belroto_weather_bdjdtq_akaqdf5_activity_amcvse4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JunkComXxcWeatherFillerPagesActivityText4Binding bind(@NonNull View rootView) {
    // Reports the missing id if the required view is absent.
    int id;
    missingId: {
      id = R.id.tv_text;
      // Returns null instead of throwing when no descendant has this id, so the check below
      // decides what happens.
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new JunkComXxcWeatherFillerPagesActivityText4Binding((LinearLayout) rootView,
          tvText);
    }
    // Reached only through the break; id still holds R.id.tv_text, which is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

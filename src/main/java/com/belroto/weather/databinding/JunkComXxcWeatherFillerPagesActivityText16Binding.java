/*
 * Wraps one inflated layout whose root is a LinearLayout and whose only required child is a
 * TextView with id tv_text. inflate creates the tree and passes it to bind. bind checks for
 * tv_text and either returns a binding that holds both views or throws an exception naming the
 * absent id.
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

public final class JunkComXxcWeatherFillerPagesActivityText16Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvText;

  private JunkComXxcWeatherFillerPagesActivityText16Binding(@NonNull LinearLayout rootView,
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
  public static JunkComXxcWeatherFillerPagesActivityText16Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JunkComXxcWeatherFillerPagesActivityText16Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching happens in the explicit addView call
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.junk_com_belroto_weather_bdjdtq_akaqdf5_activity_aucvmq16, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JunkComXxcWeatherFillerPagesActivityText16Binding bind(@NonNull View rootView) {
    // Reports the missing id if the required view is absent.
    int id;
    missingId: {
      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the given root is not a LinearLayout.
      return new JunkComXxcWeatherFillerPagesActivityText16Binding((LinearLayout) rootView,
          tvText);
    }
    // The numeric id becomes its resource name, in package:id/tv_text form, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

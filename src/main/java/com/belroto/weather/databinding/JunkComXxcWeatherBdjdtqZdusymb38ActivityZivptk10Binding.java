/*
 * Binds a layout whose root is a LinearLayout to its one required TextView, so callers use tvText
 * instead of looking the view up themselves. Both inflate overloads end in bind, which performs
 * the lookup and the root cast.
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

public final class JunkComXxcWeatherBdjdtqZdusymb38ActivityZivptk10Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvText;

  private JunkComXxcWeatherBdjdtqZdusymb38ActivityZivptk10Binding(@NonNull LinearLayout rootView,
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
  public static JunkComXxcWeatherBdjdtqZdusymb38ActivityZivptk10Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JunkComXxcWeatherBdjdtqZdusymb38ActivityZivptk10Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. The parent only supplies layout parameters, and the view is
    // added explicitly below so that root stays the inflated view passed to bind.
    View root = inflater.inflate(R.layout.junk_com_belroto_weather_bdjdtq_zdusymb38_activity_zivptk10, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JunkComXxcWeatherBdjdtqZdusymb38ActivityZivptk10Binding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null breaks out of this labeled block to the shared error path after
    // it, while success returns from inside the block.
    missingId: {
      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The rootView argument must be a LinearLayout, or this cast throws ClassCastException.
      return new JunkComXxcWeatherBdjdtqZdusymb38ActivityZivptk10Binding((LinearLayout) rootView,
          tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds a LinearLayout root and its tv_text TextView for one layout, found once so that callers
 * use fields instead of id lookups. Both inflate overloads end in bind, which throws with the id's
 * resource name when tv_text is absent, so every instance holds non-null views.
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

public final class JunkComXxcWeatherFillerPagesActivityText32Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvText;

  private JunkComXxcWeatherFillerPagesActivityText32Binding(@NonNull LinearLayout rootView,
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
  public static JunkComXxcWeatherFillerPagesActivityText32Binding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attaching, so placing getRoot() in a container is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JunkComXxcWeatherFillerPagesActivityText32Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps bind working on the layout's own root
    // instead of on the parent.
    View root = inflater.inflate(R.layout.junk_com_belroto_weather_bdjdtq_akaqdf5_activity_adnragb32, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JunkComXxcWeatherFillerPagesActivityText32Binding bind(@NonNull View rootView) {
    // Reports the missing id if the required view is absent.
    int id;
    missingId: {
      // id is assigned before the lookup so the failure path can name the id that was not found.
      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new JunkComXxcWeatherFillerPagesActivityText32Binding((LinearLayout) rootView,
          tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

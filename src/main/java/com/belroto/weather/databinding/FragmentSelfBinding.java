/*
 * Gives code typed, final references to twelve views of the fragment_self layout, while a subclass
 * supplies the binding logic. Callers obtain an instance through inflate, which builds a new view
 * tree, or through bind, which wraps a tree that already exists. Overloads without a component
 * argument substitute the default component and delegate to the ones that take it. Because the
 * fields are assigned only in the constructor, a binding keeps referring to the views it was built
 * with.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belroto.weather.R;

public abstract class FragmentSelfBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivUserHead;

  /**
   * Typed as TextView, so text calls apply to this field and image calls do not.
   */
  @NonNull
  public final TextView ivUserName;

  @NonNull
  public final LinearLayout llAbout;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final LinearLayout llSet;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  /**
   * Views arrive already resolved and cast by the subclass; the base constructor receives the
   * count of observable fields it must track.
   */
  protected FragmentSelfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clItem, FrameLayout flContent, ImageView ivUserHead, TextView ivUserName,
      LinearLayout llAbout, LinearLayout llLogin, LinearLayout llSet, LinearLayout llShare,
      TextView tvAbout, View viewLine, View viewLine2, View viewLine3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clItem = clItem;
    this.flContent = flContent;
    this.ivUserHead = ivUserHead;
    this.ivUserName = ivUserName;
    this.llAbout = llAbout;
    this.llLogin = llLogin;
    this.llSet = llSet;
    this.llShare = llShare;
    this.tvAbout = tvAbout;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
  }

  @NonNull
  public static FragmentSelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards attachToRoot unchanged; when it is true, the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSelfBinding>inflateInternal(inflater, R.layout.fragment_self, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelfBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the result unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSelfBinding>inflateInternal(inflater, R.layout.fragment_self, null, false, component);
  }

  public static FragmentSelfBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelfBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to create for the view, and the cast
    // narrows the result to this type.
    return (FragmentSelfBinding)bind(component, view, R.layout.fragment_self);
  }
}

/*
 * Declares the typed view fields for the fragment_calendar layout and the static ways to obtain a
 * binding, leaving change tracking to a concrete subclass. Each inflate overload without a
 * component argument fills in the default binding component and forwards to the matching overload
 * that takes one, which asks the data-binding base class to inflate the layout and create the
 * binding. bind does the same for a view tree that already exists. The fields are final and set
 * once in the constructor, so they keep pointing at the views found when the binding was made.
 */
package com.belroto.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeConstraintLayout;
import com.necer.calendar.Miui10Calendar;
import com.belroto.weather.R;

public abstract class FragmentCalendarBinding extends ViewDataBinding {
  @NonNull
  public final ShapeConstraintLayout clYiJi;

  @NonNull
  public final View dividerMiddle;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ImageView ivJi;

  @NonNull
  public final ImageView ivYi;

  @NonNull
  public final Miui10Calendar miui10Calendar;

  @NonNull
  public final AppCompatTextView tvData;

  @NonNull
  public final TextView tvJi;

  @NonNull
  public final TextView tvLunarDay;

  @NonNull
  public final TextView tvLunarDesc;

  @NonNull
  public final TextView tvYi;

  /**
   * Receives views already resolved and cast by the subclass; _localFieldCount tells the base
   * class how many observable fields it must track.
   */
  protected FragmentCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeConstraintLayout clYiJi, View dividerMiddle, FrameLayout flContent,
      Guideline guideLine, ImageView ivJi, ImageView ivYi, Miui10Calendar miui10Calendar,
      AppCompatTextView tvData, TextView tvJi, TextView tvLunarDay, TextView tvLunarDesc,
      TextView tvYi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clYiJi = clYiJi;
    this.dividerMiddle = dividerMiddle;
    this.flContent = flContent;
    this.guideLine = guideLine;
    this.ivJi = ivJi;
    this.ivYi = ivYi;
    this.miui10Calendar = miui10Calendar;
    this.tvData = tvData;
    this.tvJi = tvJi;
    this.tvLunarDay = tvLunarDay;
    this.tvLunarDesc = tvLunarDesc;
    this.tvYi = tvYi;
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is passed through unchanged, so with a non-null root and true the inflated
    // layout is added to root during inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCalendarBinding>inflateInternal(inflater, R.layout.fragment_calendar, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the returned root is detached, so the caller must place it in a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCalendarBinding>inflateInternal(inflater, R.layout.fragment_calendar, null, false, component);
  }

  public static FragmentCalendarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCalendarBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing R.layout.fragment_calendar lets the base class create the binding for this layout;
    // the cast narrows its general result to this type.
    return (FragmentCalendarBinding)bind(component, view, R.layout.fragment_calendar);
  }
}

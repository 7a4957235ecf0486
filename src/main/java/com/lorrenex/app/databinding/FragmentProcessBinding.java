/*
 * Collects the sixteen required views of R.layout.fragment_process under its ConstraintLayout root
 * into final fields: image views, text views, a FrameLayout, a ProgressBar and three Guideline
 * objects. inflate creates the tree and hands it to bind. bind checks each id in a fixed order and
 * either builds the instance through the private constructor or throws a NullPointerException
 * naming the first id not found. The guides are required like any other view, so removing one from
 * the layout makes bind fail.
 */
package com.lorrenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrenex.app.R;

public final class FragmentProcessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionClose;

  @NonNull
  public final TextView batteryCharge;

  @NonNull
  public final TextView batteryChargeTitle;

  @NonNull
  public final ImageView batteryIcon;

  @NonNull
  public final FrameLayout header;

  @NonNull
  public final TextView heartbeat;

  @NonNull
  public final ImageView hearthIcon;

  /**
   * A ConstraintLayout Guideline, bound like any other view; it is required, so deleting it from
   * the layout makes bind throw.
   */
  @NonNull
  public final Guideline horizontalBottomGuideline;

  @NonNull
  public final Guideline horizontalGuideline;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Bound from R.id.timer_center. The layout id uses underscores while the field is camelCase, so
   * search the layout for timer_center, not timerCenter.
   */
  @NonNull
  public final TextView timerCenter;

  /**
   * Bound from R.id.timer_minutes.
   */
  @NonNull
  public final TextView timerMinutes;

  /**
   * Bound from R.id.timer_seconds.
   */
  @NonNull
  public final TextView timerSeconds;

  @NonNull
  public final ImageView triggerIndicator;

  @NonNull
  public final TextView triggerTitle;

  @NonNull
  public final Guideline verticalGuidelineHalf;

  /**
   * Private, so instances come only from bind, which has already found every argument. Many
   * arguments share a type, so the order in bind's call must match this list exactly; a swap among
   * them would still compile.
   */
  private FragmentProcessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionClose, @NonNull TextView batteryCharge,
      @NonNull TextView batteryChargeTitle, @NonNull ImageView batteryIcon,
      @NonNull FrameLayout header, @NonNull TextView heartbeat, @NonNull ImageView hearthIcon,
      @NonNull Guideline horizontalBottomGuideline, @NonNull Guideline horizontalGuideline,
      @NonNull ProgressBar progressBar, @NonNull TextView timerCenter,
      @NonNull TextView timerMinutes, @NonNull TextView timerSeconds,
      @NonNull ImageView triggerIndicator, @NonNull TextView triggerTitle,
      @NonNull Guideline verticalGuidelineHalf) {
    this.rootView = rootView;
    this.actionClose = actionClose;
    this.batteryCharge = batteryCharge;
    this.batteryChargeTitle = batteryChargeTitle;
    this.batteryIcon = batteryIcon;
    this.header = header;
    this.heartbeat = heartbeat;
    this.hearthIcon = hearthIcon;
    this.horizontalBottomGuideline = horizontalBottomGuideline;
    this.horizontalGuideline = horizontalGuideline;
    this.progressBar = progressBar;
    this.timerCenter = timerCenter;
    this.timerMinutes = timerMinutes;
    this.timerSeconds = timerSeconds;
    this.triggerIndicator = triggerIndicator;
    this.triggerTitle = triggerTitle;
    this.verticalGuidelineHalf = verticalGuidelineHalf;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Typed as ConstraintLayout so callers can work with constraints on the root without casting.
    return rootView;
  }

  @NonNull
  public static FragmentProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching and makes it return the layout root rather
    // than parent; parent still provides layout params.
    View root = inflater.inflate(R.layout.fragment_process, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProcessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so on a break id holds the first id whose view was
    // absent. For example, if horizontalGuideline is missing, the eight views before it were found
    // and the remaining seven are never checked.
    missingId: {
      id = R.id.actionClose;
      ImageView actionClose = ViewBindings.findChildViewById(rootView, id);
      if (actionClose == null) {
        break missingId;
      }

      id = R.id.batteryCharge;
      TextView batteryCharge = ViewBindings.findChildViewById(rootView, id);
      if (batteryCharge == null) {
        break missingId;
      }

      id = R.id.batteryChargeTitle;
      TextView batteryChargeTitle = ViewBindings.findChildViewById(rootView, id);
      if (batteryChargeTitle == null) {
        break missingId;
      }

      id = R.id.batteryIcon;
      ImageView batteryIcon = ViewBindings.findChildViewById(rootView, id);
      if (batteryIcon == null) {
        break missingId;
      }

      id = R.id.header;
      FrameLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.heartbeat;
      TextView heartbeat = ViewBindings.findChildViewById(rootView, id);
      if (heartbeat == null) {
        break missingId;
      }

      id = R.id.hearthIcon;
      ImageView hearthIcon = ViewBindings.findChildViewById(rootView, id);
      if (hearthIcon == null) {
        break missingId;
      }

      id = R.id.horizontalBottomGuideline;
      Guideline horizontalBottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (horizontalBottomGuideline == null) {
        break missingId;
      }

      id = R.id.horizontalGuideline;
      Guideline horizontalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGuideline == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.timer_center;
      TextView timerCenter = ViewBindings.findChildViewById(rootView, id);
      if (timerCenter == null) {
        break missingId;
      }

      id = R.id.timer_minutes;
      TextView timerMinutes = ViewBindings.findChildViewById(rootView, id);
      if (timerMinutes == null) {
        break missingId;
      }

      id = R.id.timer_seconds;
      TextView timerSeconds = ViewBindings.findChildViewById(rootView, id);
      if (timerSeconds == null) {
        break missingId;
      }

      id = R.id.triggerIndicator;
      ImageView triggerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (triggerIndicator == null) {
        break missingId;
      }

      id = R.id.triggerTitle;
      TextView triggerTitle = ViewBindings.findChildViewById(rootView, id);
      if (triggerTitle == null) {
        break missingId;
      }

      id = R.id.verticalGuidelineHalf;
      Guideline verticalGuidelineHalf = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuidelineHalf == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; otherwise a
      // ClassCastException follows even though every child was found.
      return new FragmentProcessBinding((ConstraintLayout) rootView, actionClose, batteryCharge,
          batteryChargeTitle, batteryIcon, header, heartbeat, hearthIcon, horizontalBottomGuideline,
          horizontalGuideline, progressBar, timerCenter, timerMinutes, timerSeconds, triggerIndicator,
          triggerTitle, verticalGuidelineHalf);
    }
    // getResourceName turns the int id into a package:id/entry string. When that view is absent
    // the message ends in :id/timer_seconds, using the layout's underscore name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

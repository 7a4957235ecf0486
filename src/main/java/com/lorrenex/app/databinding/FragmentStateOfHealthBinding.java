/*
 * Binds the state-of-health screen layout to typed references. inflate builds the tree from
 * R.layout.fragment_state_of_health, and bind looks up twenty required views by id in a fixed
 * order, stopping at the first one missing. The root is a LinearLayout. The bound views include an
 * AppBarLayout with a Toolbar, a ScatterChart from the charting library, two Guideline views and a
 * ConstraintLayout container, alongside plain text views. The binding holds no mutable state, and
 * each instance belongs to the single tree passed to bind.
 */
package com.lorrenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrenex.app.R;
import com.github.mikephil.charting.charts.ScatterChart;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentStateOfHealthBinding implements ViewBinding {
  /**
   * Held as LinearLayout because bind casts the given root to that type; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView axesReserves;

  @NonNull
  public final TextView axesVoltage;

  @NonNull
  public final ImageView chartBackground;

  /**
   * bind only finds this chart, so its data, axes and styling are all left to callers.
   */
  @NonNull
  public final ScatterChart chartHealthState;

  /**
   * Guidelines are layout anchors for ConstraintLayout, yet both are required here: a layout
   * without guidelineAxisX or guidelineAxisY fails bind just as a missing text view would.
   */
  @NonNull
  public final Guideline guidelineAxisX;

  @NonNull
  public final Guideline guidelineAxisY;

  /**
   * Bound as a whole container. The text views below are each looked up from the root separately,
   * so they are found whether or not they sit inside it.
   */
  @NonNull
  public final ConstraintLayout layoutValues;

  @NonNull
  public final TextView textLearnDetails;

  @NonNull
  public final TextView textRecommendation;

  @NonNull
  public final TextView textRecommendationTitle;

  @NonNull
  public final TextView textReserves;

  @NonNull
  public final TextView textReservesValue;

  @NonNull
  public final TextView textState;

  @NonNull
  public final TextView textStateDescription;

  @NonNull
  public final TextView textStateDescriptionTitle;

  @NonNull
  public final TextView textVoltage;

  @NonNull
  public final TextView textVoltageValue;

  @NonNull
  public final TextView title;

  /**
   * This is the androidx appcompat Toolbar, so a layout using the platform android.widget.Toolbar
   * under this id fails bind with ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, with bind as the only caller; bind passes views already checked for null, in the same
   * order as the fields.
   */
  private FragmentStateOfHealthBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull TextView axesReserves, @NonNull TextView axesVoltage,
      @NonNull ImageView chartBackground, @NonNull ScatterChart chartHealthState,
      @NonNull Guideline guidelineAxisX, @NonNull Guideline guidelineAxisY,
      @NonNull ConstraintLayout layoutValues, @NonNull TextView textLearnDetails,
      @NonNull TextView textRecommendation, @NonNull TextView textRecommendationTitle,
      @NonNull TextView textReserves, @NonNull TextView textReservesValue,
      @NonNull TextView textState, @NonNull TextView textStateDescription,
      @NonNull TextView textStateDescriptionTitle, @NonNull TextView textVoltage,
      @NonNull TextView textVoltageValue, @NonNull TextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.axesReserves = axesReserves;
    this.axesVoltage = axesVoltage;
    this.chartBackground = chartBackground;
    this.chartHealthState = chartHealthState;
    this.guidelineAxisX = guidelineAxisX;
    this.guidelineAxisY = guidelineAxisY;
    this.layoutValues = layoutValues;
    this.textLearnDetails = textLearnDetails;
    this.textRecommendation = textRecommendation;
    this.textRecommendationTitle = textRecommendationTitle;
    this.textReserves = textReserves;
    this.textReservesValue = textReservesValue;
    this.textState = textState;
    this.textStateDescription = textStateDescription;
    this.textStateDescriptionTitle = textStateDescriptionTitle;
    this.textVoltage = textVoltage;
    this.textVoltageValue = textVoltageValue;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes produce no parent-specific layout
   * parameters.
   */
  @NonNull
  public static FragmentStateOfHealthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach false and adds the root afterwards, so the return value wraps the
   * layout root rather than parent. attachToParent true needs a non-null parent, or addView
   * throws.
   */
  @NonNull
  public static FragmentStateOfHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_state_of_health, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run from appBar through toolbar in the listed order. For instance, with every view
   * present except textVoltage, the sixteen lookups before it succeed and id becomes
   * R.id.textVoltage. The thrown message then names that resource, and the three later views are
   * never looked up.
   */
  @NonNull
  public static FragmentStateOfHealthBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.axesReserves;
      TextView axesReserves = ViewBindings.findChildViewById(rootView, id);
      if (axesReserves == null) {
        break missingId;
      }

      id = R.id.axesVoltage;
      TextView axesVoltage = ViewBindings.findChildViewById(rootView, id);
      if (axesVoltage == null) {
        break missingId;
      }

      id = R.id.chartBackground;
      ImageView chartBackground = ViewBindings.findChildViewById(rootView, id);
      if (chartBackground == null) {
        break missingId;
      }

      id = R.id.chartHealthState;
      // Assigning to ScatterChart checks the found view's class, so a different view type under
      // this id throws ClassCastException here instead of reaching the missing-view message.
      ScatterChart chartHealthState = ViewBindings.findChildViewById(rootView, id);
      if (chartHealthState == null) {
        break missingId;
      }

      id = R.id.guidelineAxisX;
      Guideline guidelineAxisX = ViewBindings.findChildViewById(rootView, id);
      if (guidelineAxisX == null) {
        break missingId;
      }

      id = R.id.guidelineAxisY;
      Guideline guidelineAxisY = ViewBindings.findChildViewById(rootView, id);
      if (guidelineAxisY == null) {
        break missingId;
      }

      id = R.id.layoutValues;
      ConstraintLayout layoutValues = ViewBindings.findChildViewById(rootView, id);
      if (layoutValues == null) {
        break missingId;
      }

      id = R.id.textLearnDetails;
      TextView textLearnDetails = ViewBindings.findChildViewById(rootView, id);
      if (textLearnDetails == null) {
        break missingId;
      }

      id = R.id.textRecommendation;
      TextView textRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (textRecommendation == null) {
        break missingId;
      }

      id = R.id.textRecommendationTitle;
      TextView textRecommendationTitle = ViewBindings.findChildViewById(rootView, id);
      if (textRecommendationTitle == null) {
        break missingId;
      }

      id = R.id.textReserves;
      TextView textReserves = ViewBindings.findChildViewById(rootView, id);
      if (textReserves == null) {
        break missingId;
      }

      id = R.id.textReservesValue;
      TextView textReservesValue = ViewBindings.findChildViewById(rootView, id);
      if (textReservesValue == null) {
        break missingId;
      }

      id = R.id.textState;
      TextView textState = ViewBindings.findChildViewById(rootView, id);
      if (textState == null) {
        break missingId;
      }

      id = R.id.textStateDescription;
      TextView textStateDescription = ViewBindings.findChildViewById(rootView, id);
      if (textStateDescription == null) {
        break missingId;
      }

      id = R.id.textStateDescriptionTitle;
      TextView textStateDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (textStateDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.textVoltage;
      TextView textVoltage = ViewBindings.findChildViewById(rootView, id);
      if (textVoltage == null) {
        break missingId;
      }

      id = R.id.textVoltageValue;
      TextView textVoltageValue = ViewBindings.findChildViewById(rootView, id);
      if (textVoltageValue == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all twenty children are found, and a root of any
      // other type then throws ClassCastException.
      return new FragmentStateOfHealthBinding((LinearLayout) rootView, appBar, axesReserves,
          axesVoltage, chartBackground, chartHealthState, guidelineAxisX, guidelineAxisY,
          layoutValues, textLearnDetails, textRecommendation, textRecommendationTitle,
          textReserves, textReservesValue, textState, textStateDescription,
          textStateDescriptionTitle, textVoltage, textVoltageValue, title, toolbar);
    }
    // getResourceName yields the full name in the form package:id/entry, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

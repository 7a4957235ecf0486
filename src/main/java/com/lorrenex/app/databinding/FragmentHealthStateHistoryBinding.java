/*
 * Wraps the views of the fragment_health_state_history layout in one object, so callers reach each
 * widget through a typed final field instead of repeated findViewById calls. inflate builds the
 * view tree and hands its root to bind, or a caller with an existing tree calls bind directly.
 * bind looks up all ten child views by ID and runs the private constructor only once every one was
 * found, so no field of a built binding is null.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrenex.app.R;
import com.github.mikephil.charting.charts.ScatterChart;

public final class FragmentHealthStateHistoryBinding implements ViewBinding {
  /**
   * The LinearLayout the layout inflates to; it stays private and is handed out through getRoot,
   * which satisfies the ViewBinding interface.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView axesReserves;

  @NonNull
  public final TextView axesVoltage;

  @NonNull
  public final ImageView chartBackground;

  /**
   * Typed as the charting library's ScatterChart, so the view under this ID must be that class for
   * bind to succeed.
   */
  @NonNull
  public final ScatterChart chartHealthState;

  @NonNull
  public final Guideline guidelineAxisX;

  @NonNull
  public final Guideline guidelineAxisY;

  @NonNull
  public final RecyclerView rvBaevskyHistory;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textLearnDetails;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Reached only from bind, which supplies every argument after checking it is non-null, so the
   * constructor does no checks of its own.
   */
  private FragmentHealthStateHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView axesReserves, @NonNull TextView axesVoltage,
      @NonNull ImageView chartBackground, @NonNull ScatterChart chartHealthState,
      @NonNull Guideline guidelineAxisX, @NonNull Guideline guidelineAxisY,
      @NonNull RecyclerView rvBaevskyHistory, @NonNull TextView textDescription,
      @NonNull TextView textLearnDetails, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.axesReserves = axesReserves;
    this.axesVoltage = axesVoltage;
    this.chartBackground = chartBackground;
    this.chartHealthState = chartHealthState;
    this.guidelineAxisX = guidelineAxisX;
    this.guidelineAxisY = guidelineAxisY;
    this.rvBaevskyHistory = rvBaevskyHistory;
    this.textDescription = textDescription;
    this.textLearnDetails = textLearnDetails;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, leaving the caller to place getRoot into a
   * container.
   */
  @NonNull
  public static FragmentHealthStateHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHealthStateHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still passing parent lets the inflater use parent only to build the
    // root's layout params. Attaching is left to the explicit addView below, so bind always
    // receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_health_state_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHealthStateHistoryBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Each step writes id before searching, so a break leaves id naming exactly the absent view,
    // and views found earlier are dropped. Checks run in alphabetical field order, so if several
    // views are missing only the first in that order is reported; with both textDescription and
    // toolbar absent, the error names textDescription.
    missingId: {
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

      id = R.id.rvBaevskyHistory;
      RecyclerView rvBaevskyHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvBaevskyHistory == null) {
        break missingId;
      }

      id = R.id.textDescription;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.textLearnDetails;
      TextView textLearnDetails = ViewBindings.findChildViewById(rootView, id);
      if (textLearnDetails == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root class
      // fails here with ClassCastException instead of the missing-view error.
      return new FragmentHealthStateHistoryBinding((LinearLayout) rootView, axesReserves,
          axesVoltage, chartBackground, chartHealthState, guidelineAxisX, guidelineAxisY,
          rvBaevskyHistory, textDescription, textLearnDetails, toolbar);
    }
    // Turns the numeric ID into its resource name, such as com.lorrenex.app:id/toolbar, so the error
    // names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers of bind or inflate never get a null binding to
    // check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the item_measurement_history_placeholder layout: a LinearLayout root
 * holding an ImageView, three TextViews and a Guideline. bind resolves the five children in
 * declaration order and stops at the first that is absent, throwing with its resource name. When
 * all five are present it builds the instance through the private constructor. The inflate
 * overloads only create the tree and delegate to bind, so both paths apply the same checks.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrenex.app.R;

public final class ItemMeasurementHistoryPlaceholderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageArrow;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textHeader;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final Guideline verticalGuidelineHalf;

  /**
   * Private; reached only from bind once every lookup is non-null.
   */
  private ItemMeasurementHistoryPlaceholderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageArrow, @NonNull TextView textDescription,
      @NonNull TextView textHeader, @NonNull TextView textTime,
      @NonNull Guideline verticalGuidelineHalf) {
    this.rootView = rootView;
    this.imageArrow = imageArrow;
    this.textDescription = textDescription;
    this.textHeader = textHeader;
    this.textTime = textTime;
    this.verticalGuidelineHalf = verticalGuidelineHalf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeasurementHistoryPlaceholderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_* attributes from the XML are dropped during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeasurementHistoryPlaceholderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create layout parameters for the root. Attaching happens below,
    // and only when attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.item_measurement_history_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeasurementHistoryPlaceholderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is reassigned before each search, so a break leaves the block with the id of the view
    // that could not be found.
    missingId: {
      id = R.id.imageArrow;
      ImageView imageArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageArrow == null) {
        break missingId;
      }

      id = R.id.textDescription;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.textHeader;
      TextView textHeader = ViewBindings.findChildViewById(rootView, id);
      if (textHeader == null) {
        break missingId;
      }

      id = R.id.textTime;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      // The Guideline is checked like the visible views, so a layout without it makes bind throw
      // here.
      id = R.id.verticalGuidelineHalf;
      Guideline verticalGuidelineHalf = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuidelineHalf == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the top view is not a LinearLayout.
      return new ItemMeasurementHistoryPlaceholderBinding((LinearLayout) rootView, imageArrow,
          textDescription, textHeader, textTime, verticalGuidelineHalf);
    }
    // Converts the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

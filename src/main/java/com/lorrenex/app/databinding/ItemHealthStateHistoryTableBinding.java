/*
 * Wraps one history table row: a LinearLayout root with three TextViews for date-time, reserves
 * and voltage. inflate loads the layout unattached, can add it to a parent, then calls bind. bind
 * finds the three views in that order and throws with the resource name of the first missing one.
 */
package com.lorrenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrenex.app.R;

public final class ItemHealthStateHistoryTableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This binding only holds the three cell views; filling them is done by whoever uses the fields.
   */
  @NonNull
  public final TextView textDateTime;

  @NonNull
  public final TextView textReserves;

  @NonNull
  public final TextView textVoltage;

  private ItemHealthStateHistoryTableBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textDateTime, @NonNull TextView textReserves,
      @NonNull TextView textVoltage) {
    this.rootView = rootView;
    this.textDateTime = textDateTime;
    this.textReserves = textReserves;
    this.textVoltage = textVoltage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHealthStateHistoryTableBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row gets no layout params from its future container until it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthStateHistoryTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the row's own LinearLayout.
    View root = inflater.inflate(R.layout.item_health_state_history_table, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthStateHistoryTableBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.textDateTime;
      TextView textDateTime = ViewBindings.findChildViewById(rootView, id);
      if (textDateTime == null) {
        break missingId;
      }

      id = R.id.textReserves;
      TextView textReserves = ViewBindings.findChildViewById(rootView, id);
      if (textReserves == null) {
        break missingId;
      }

      id = R.id.textVoltage;
      TextView textVoltage = ViewBindings.findChildViewById(rootView, id);
      if (textVoltage == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all three lookups, so a wrong root type fails here with
      // ClassCastException.
      return new ItemHealthStateHistoryTableBinding((LinearLayout) rootView, textDateTime,
          textReserves, textVoltage);
    }
    // Only the first failure is named. For example, with textReserves and textVoltage both
    // missing, the message names textReserves.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

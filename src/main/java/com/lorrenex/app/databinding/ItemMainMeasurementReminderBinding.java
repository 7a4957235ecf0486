/*
 * Wraps the item_main_measurement_reminder layout, a LinearLayout root with one text view, and
 * exposes that text view as a typed field after either inflate or bind.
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

public final class ItemMainMeasurementReminderBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout must keep a LinearLayout as its top
   * element.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textRemainMeasurementsCount;

  private ItemMainMeasurementReminderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textRemainMeasurementsCount) {
    this.rootView = rootView;
    this.textRemainMeasurementsCount = textRemainMeasurementsCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainMeasurementReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is left detached and gets no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainMeasurementReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; the addView below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_main_measurement_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainMeasurementReminderBinding bind(@NonNull View rootView) {
    // id is set before the only break, so when the throw is reached it always names
    // textRemainMeasurementsCount.
    int id;
    missingId: {
      id = R.id.textRemainMeasurementsCount;
      TextView textRemainMeasurementsCount = ViewBindings.findChildViewById(rootView, id);
      if (textRemainMeasurementsCount == null) {
        break missingId;
      }

      // The text view is found below the root, so the root cast and the child lookup are separate
      // views.
      return new ItemMainMeasurementReminderBinding((LinearLayout) rootView,
          textRemainMeasurementsCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

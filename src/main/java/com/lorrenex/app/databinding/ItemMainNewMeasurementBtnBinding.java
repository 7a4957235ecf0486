/*
 * Wraps the item_main_new_measurement_btn layout, whose whole content is a single Button, and
 * exposes that same button both as the root and as btnNewMeasurement.
 */
package com.lorrenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrenex.app.R;

public final class ItemMainNewMeasurementBtnBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  @NonNull
  public final Button btnNewMeasurement;

  private ItemMainNewMeasurementBtnBinding(@NonNull Button rootView,
      @NonNull Button btnNewMeasurement) {
    this.rootView = rootView;
    this.btnNewMeasurement = btnNewMeasurement;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainNewMeasurementBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainNewMeasurementBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_main_new_measurement_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainNewMeasurementBtnBinding bind(@NonNull View rootView) {
    // No child lookups are made because the root itself is the button, so unlike the other
    // bindings there is no missing-id path; a null argument fails here with a fixed message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields point to the same object, and a layout root that is not a Button fails this cast
    // with a ClassCastException.
    Button btnNewMeasurement = (Button) rootView;
    return new ItemMainNewMeasurementBtnBinding((Button) rootView, btnNewMeasurement);
  }
}

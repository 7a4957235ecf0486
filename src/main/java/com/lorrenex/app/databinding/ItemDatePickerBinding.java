/*
 * Wraps the date-picker row layout, whose LinearLayout root holds three WheelPicker children. Each
 * inflate overload loads the layout unattached, can add it to a parent, and passes the root to
 * bind. bind looks up the wheels by ID in a fixed order and throws as soon as one is missing,
 * naming that view's resource. Callers then use the public fields; the binding only keeps
 * references to the views.
 */
package com.lorrenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aigestudio.wheelpicker.WheelPicker;
import com.lorrenex.app.R;

public final class ItemDatePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView. bind casts the inflated root to LinearLayout and stores
   * it twice, so this field and getRoot() return the identical view.
   */
  @NonNull
  public final LinearLayout datePicker;

  @NonNull
  public final WheelPicker wheelDatePicker;

  @NonNull
  public final WheelPicker wheelMonthPicker;

  @NonNull
  public final WheelPicker wheelYearPicker;

  private ItemDatePickerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout datePicker,
      @NonNull WheelPicker wheelDatePicker, @NonNull WheelPicker wheelMonthPicker,
      @NonNull WheelPicker wheelYearPicker) {
    this.rootView = rootView;
    this.datePicker = datePicker;
    this.wheelDatePicker = wheelDatePicker;
    this.wheelMonthPicker = wheelMonthPicker;
    this.wheelYearPicker = wheelYearPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the layout's own root is returned rather than the
    // parent. A non-null parent only supplies layout params; attaching happens below.
    View root = inflater.inflate(R.layout.item_date_picker, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDatePickerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // If the root is not a LinearLayout, this line throws ClassCastException before any wheel
      // lookup runs.
      LinearLayout datePicker = (LinearLayout) rootView;

      id = R.id.wheelDatePicker;
      WheelPicker wheelDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (wheelDatePicker == null) {
        break missingId;
      }

      id = R.id.wheelMonthPicker;
      WheelPicker wheelMonthPicker = ViewBindings.findChildViewById(rootView, id);
      if (wheelMonthPicker == null) {
        break missingId;
      }

      id = R.id.wheelYearPicker;
      WheelPicker wheelYearPicker = ViewBindings.findChildViewById(rootView, id);
      if (wheelYearPicker == null) {
        break missingId;
      }

      return new ItemDatePickerBinding((LinearLayout) rootView, datePicker, wheelDatePicker,
          wheelMonthPicker, wheelYearPicker);
    }
    // This line is reached only through a break, so id still holds the ID that failed. For
    // example, if the month wheel is absent, id is R.id.wheelMonthPicker and its resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

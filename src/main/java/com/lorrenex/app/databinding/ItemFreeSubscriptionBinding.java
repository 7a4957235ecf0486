/*
 * Wraps a layout whose root view is itself a Button, exposed both as the root and as
 * btnNewMeasurement. inflate loads the layout unattached, can add it to a parent, and calls bind,
 * which only casts the root.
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

public final class ItemFreeSubscriptionBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  /**
   * This is the same Button object as rootView.
   */
  @NonNull
  public final Button btnNewMeasurement;

  private ItemFreeSubscriptionBinding(@NonNull Button rootView,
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
  public static ItemFreeSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFreeSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_free_subscription, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFreeSubscriptionBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null rootView is rejected here explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup; a root that is not a Button throws ClassCastException on this
    // cast.
    Button btnNewMeasurement = (Button) rootView;

    return new ItemFreeSubscriptionBinding((Button) rootView, btnNewMeasurement);
  }
}

/*
 * Wraps a layout whose root is a CardView, exposed both as the root and as indicatorsDynamicsCard.
 * inflate loads it unattached, can add it to a parent, and calls bind, which only null-checks and
 * casts the root.
 */
package com.lorrenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.lorrenex.app.R;

public final class ItemIndicatorsDynamicsButtonBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This is the same CardView instance that getRoot() returns.
   */
  @NonNull
  public final CardView indicatorsDynamicsCard;

  private ItemIndicatorsDynamicsButtonBinding(@NonNull CardView rootView,
      @NonNull CardView indicatorsDynamicsCard) {
    this.rootView = rootView;
    this.indicatorsDynamicsCard = indicatorsDynamicsCard;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndicatorsDynamicsButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndicatorsDynamicsButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_indicators_dynamics_button, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndicatorsDynamicsButtonBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so a null root is rejected explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no ID lookup; a root that is not a CardView throws ClassCastException on this cast.
    CardView indicatorsDynamicsCard = (CardView) rootView;

    return new ItemIndicatorsDynamicsButtonBinding((CardView) rootView, indicatorsDynamicsCard);
  }
}

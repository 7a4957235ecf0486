/*
 * Wraps a header row that exposes only its LinearLayout root, with no child fields. inflate loads
 * it unattached, can add it to a parent, and calls bind, which casts the root.
 */
package com.lorrenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrenex.app.R;

public final class ItemHealthStateHistoryTableHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemHealthStateHistoryTableHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHealthStateHistoryTableHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the header has no container layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthStateHistoryTableHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_health_state_history_table_header, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthStateHistoryTableHeaderBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at runtime, so a null root is rejected here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No children are looked up, so the only possible failures are the null check and this cast.
    return new ItemHealthStateHistoryTableHeaderBinding((LinearLayout) rootView);
  }
}

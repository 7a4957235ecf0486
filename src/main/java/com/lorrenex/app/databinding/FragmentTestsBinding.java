/*
 * Binds the tests screen layout. inflate builds R.layout.fragment_tests, and bind finds three
 * required children under a ConstraintLayout root: the backBtn ImageButton, the rvTests
 * RecyclerView and the titleTests text view. A missing child stops bind with an exception naming
 * the first absent id, checked in that same order.
 */
package com.lorrenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrenex.app.R;

public final class FragmentTestsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only looked up here; no listener is attached, so click handling belongs to the code using the
   * binding.
   */
  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final RecyclerView rvTests;

  @NonNull
  public final TextView titleTests;

  private FragmentTestsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton backBtn,
      @NonNull RecyclerView rvTests, @NonNull TextView titleTests) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.rvTests = rvTests;
    this.titleTests = titleTests;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and adds the root by hand, so the result wraps the layout root, not parent.
   * attachToParent true with a null parent throws at addView.
   */
  @NonNull
  public static FragmentTestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If backBtn and rvTests are present but titleTests is absent, id ends as R.id.titleTests and
   * the message names it. If backBtn itself is absent, the later two views are never looked up.
   */
  @NonNull
  public static FragmentTestsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.backBtn;
      ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.rvTests;
      RecyclerView rvTests = ViewBindings.findChildViewById(rootView, id);
      if (rvTests == null) {
        break missingId;
      }

      id = R.id.titleTests;
      TextView titleTests = ViewBindings.findChildViewById(rootView, id);
      if (titleTests == null) {
        break missingId;
      }

      // The ConstraintLayout cast is the last check, and any other root type throws
      // ClassCastException.
      return new FragmentTestsBinding((ConstraintLayout) rootView, backBtn, rvTests, titleTests);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

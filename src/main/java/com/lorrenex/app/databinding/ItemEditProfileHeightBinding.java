/*
 * Wraps the profile height row: a ConstraintLayout root with two unit buttons, a height EditText,
 * a title and an error TextView. inflate loads the layout unattached, can add it to a parent, then
 * calls bind. bind requires all five children and checks them in field order: btnCentimeter,
 * btnFeetAndInches, heightError, inputHeight, titleHeight. It stops at the first missing one and
 * reports its resource name. The binding holds only view references; reading the input or showing
 * the error is done by whoever uses the fields.
 */
package com.lorrenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrenex.app.R;

public final class ItemEditProfileHeightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCentimeter;

  @NonNull
  public final Button btnFeetAndInches;

  @NonNull
  public final TextView heightError;

  /**
   * This field only exposes the EditText; the binding never reads or checks its text.
   */
  @NonNull
  public final EditText inputHeight;

  @NonNull
  public final TextView titleHeight;

  private ItemEditProfileHeightBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCentimeter, @NonNull Button btnFeetAndInches,
      @NonNull TextView heightError, @NonNull EditText inputHeight,
      @NonNull TextView titleHeight) {
    this.rootView = rootView;
    this.btnCentimeter = btnCentimeter;
    this.btnFeetAndInches = btnFeetAndInches;
    this.heightError = heightError;
    this.inputHeight = inputHeight;
    this.titleHeight = titleHeight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditProfileHeightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditProfileHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the ConstraintLayout, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.item_edit_profile_height, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditProfileHeightBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.btnCentimeter;
      Button btnCentimeter = ViewBindings.findChildViewById(rootView, id);
      if (btnCentimeter == null) {
        break missingId;
      }

      id = R.id.btnFeetAndInches;
      Button btnFeetAndInches = ViewBindings.findChildViewById(rootView, id);
      if (btnFeetAndInches == null) {
        break missingId;
      }

      id = R.id.heightError;
      TextView heightError = ViewBindings.findChildViewById(rootView, id);
      if (heightError == null) {
        break missingId;
      }

      id = R.id.inputHeight;
      EditText inputHeight = ViewBindings.findChildViewById(rootView, id);
      if (inputHeight == null) {
        break missingId;
      }

      id = R.id.titleHeight;
      TextView titleHeight = ViewBindings.findChildViewById(rootView, id);
      if (titleHeight == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all five lookups pass. Any other root type
      // throws ClassCastException here.
      return new ItemEditProfileHeightBinding((ConstraintLayout) rootView, btnCentimeter,
          btnFeetAndInches, heightError, inputHeight, titleHeight);
    }
    // Only the first missing view is reported. For example, if heightError and titleHeight are
    // both absent, the message names heightError, because it is checked third and titleHeight
    // fifth.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

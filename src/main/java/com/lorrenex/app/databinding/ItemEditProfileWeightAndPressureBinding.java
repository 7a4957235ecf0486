/*
 * Wraps the profile weight and blood-pressure row: a ConstraintLayout root with two unit buttons,
 * weight, systolic and diastolic EditTexts, and six TextViews for titles, errors and labels.
 * inflate loads the layout unattached, can add it to a parent, then calls bind. bind requires all
 * eleven children and checks them in alphabetical field order, from btnKilo to weightError. The
 * first absent one ends the search and is named in a NullPointerException. The binding holds only
 * references; it neither reads the inputs nor toggles the error views.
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

public final class ItemEditProfileWeightAndPressureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnKilo;

  @NonNull
  public final Button btnPound;

  /**
   * The diastolic and systolic inputs are separate EditTexts; the binding keeps no link between
   * them or with textDivider.
   */
  @NonNull
  public final EditText inputDiastolic;

  @NonNull
  public final EditText inputSystolic;

  @NonNull
  public final EditText inputWeight;

  /**
   * pressureError and weightError are distinct views. Each is looked up on its own, and neither is
   * shown or hidden here.
   */
  @NonNull
  public final TextView pressureError;

  @NonNull
  public final TextView textDivider;

  /**
   * Held under the layout's own ID; bind treats it like every other required TextView.
   */
  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView titlePressure;

  @NonNull
  public final TextView titleWeight;

  @NonNull
  public final TextView weightError;

  private ItemEditProfileWeightAndPressureBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnKilo, @NonNull Button btnPound, @NonNull EditText inputDiastolic,
      @NonNull EditText inputSystolic, @NonNull EditText inputWeight,
      @NonNull TextView pressureError, @NonNull TextView textDivider, @NonNull TextView textView3,
      @NonNull TextView titlePressure, @NonNull TextView titleWeight,
      @NonNull TextView weightError) {
    this.rootView = rootView;
    this.btnKilo = btnKilo;
    this.btnPound = btnPound;
    this.inputDiastolic = inputDiastolic;
    this.inputSystolic = inputSystolic;
    this.inputWeight = inputWeight;
    this.pressureError = pressureError;
    this.textDivider = textDivider;
    this.textView3 = textView3;
    this.titlePressure = titlePressure;
    this.titleWeight = titleWeight;
    this.weightError = weightError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditProfileWeightAndPressureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditProfileWeightAndPressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the ConstraintLayout root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.item_edit_profile_weight_and_pressure, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditProfileWeightAndPressureBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.btnKilo;
      Button btnKilo = ViewBindings.findChildViewById(rootView, id);
      if (btnKilo == null) {
        break missingId;
      }

      id = R.id.btnPound;
      Button btnPound = ViewBindings.findChildViewById(rootView, id);
      if (btnPound == null) {
        break missingId;
      }

      // inputDiastolic is checked before inputSystolic, matching field order rather than the order
      // the values are read.
      id = R.id.inputDiastolic;
      EditText inputDiastolic = ViewBindings.findChildViewById(rootView, id);
      if (inputDiastolic == null) {
        break missingId;
      }

      id = R.id.inputSystolic;
      EditText inputSystolic = ViewBindings.findChildViewById(rootView, id);
      if (inputSystolic == null) {
        break missingId;
      }

      id = R.id.inputWeight;
      EditText inputWeight = ViewBindings.findChildViewById(rootView, id);
      if (inputWeight == null) {
        break missingId;
      }

      id = R.id.pressureError;
      TextView pressureError = ViewBindings.findChildViewById(rootView, id);
      if (pressureError == null) {
        break missingId;
      }

      id = R.id.textDivider;
      TextView textDivider = ViewBindings.findChildViewById(rootView, id);
      if (textDivider == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.titlePressure;
      TextView titlePressure = ViewBindings.findChildViewById(rootView, id);
      if (titlePressure == null) {
        break missingId;
      }

      id = R.id.titleWeight;
      TextView titleWeight = ViewBindings.findChildViewById(rootView, id);
      if (titleWeight == null) {
        break missingId;
      }

      id = R.id.weightError;
      TextView weightError = ViewBindings.findChildViewById(rootView, id);
      if (weightError == null) {
        break missingId;
      }

      // The root is cast only after all eleven lookups succeed. A non-ConstraintLayout root throws
      // ClassCastException here.
      return new ItemEditProfileWeightAndPressureBinding((ConstraintLayout) rootView, btnKilo,
          btnPound, inputDiastolic, inputSystolic, inputWeight, pressureError, textDivider,
          textView3, titlePressure, titleWeight, weightError);
    }
    // Only one missing view is ever reported. For example, with textView3 and titleWeight both
    // absent, the search stops at textView3, the eighth check, so titleWeight (tenth) is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_confirm_weight_pressure layout, with a ConstraintLayout root and fifteen
 * required child views. Both inflate overloads inflate it unattached, optionally add it to a
 * parent, and delegate to bind. bind resolves every view by id in declaration order and builds the
 * binding only if all are present. Otherwise it reports the first missing id by resource name
 * through a NullPointerException. The result gives one fixed set of widget references, so code
 * holding the binding never needs to call findViewById again.
 */
package com.lorrenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrenex.app.R;

/**
 * Each public field is final and set once by the private constructor, so a binding always refers
 * to the views of the one root it was built from.
 */
public final class ActivityConfirmWeightPressureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnGetResult;

  @NonNull
  public final FrameLayout btnGetResultArea;

  @NonNull
  public final Button btnKilo;

  @NonNull
  public final Button btnPound;

  @NonNull
  public final EditText diastolicInput;

  @NonNull
  public final EditText inputWeight;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView pressureError;

  @NonNull
  public final EditText systolicInput;

  @NonNull
  public final TextView textDivider;

  @NonNull
  public final TextView textPerformanceDescription;

  @NonNull
  public final TextView textPressure;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView titleReady;

  @NonNull
  public final TextView weightError;

  /**
   * Takes the root plus every child in the same order bind resolves them; adding a view to the
   * layout means extending this list, the fields and bind together.
   */
  private ActivityConfirmWeightPressureBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnGetResult, @NonNull FrameLayout btnGetResultArea,
      @NonNull Button btnKilo, @NonNull Button btnPound, @NonNull EditText diastolicInput,
      @NonNull EditText inputWeight, @NonNull ProgressBar loading, @NonNull TextView pressureError,
      @NonNull EditText systolicInput, @NonNull TextView textDivider,
      @NonNull TextView textPerformanceDescription, @NonNull TextView textPressure,
      @NonNull TextView textView, @NonNull TextView titleReady, @NonNull TextView weightError) {
    this.rootView = rootView;
    this.btnGetResult = btnGetResult;
    this.btnGetResultArea = btnGetResultArea;
    this.btnKilo = btnKilo;
    this.btnPound = btnPound;
    this.diastolicInput = diastolicInput;
    this.inputWeight = inputWeight;
    this.loading = loading;
    this.pressureError = pressureError;
    this.systolicInput = systolicInput;
    this.textDivider = textDivider;
    this.textPerformanceDescription = textPerformanceDescription;
    this.textPressure = textPressure;
    this.textView = textView;
    this.titleReady = titleReady;
    this.weightError = weightError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmWeightPressureBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the no-parent case; the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmWeightPressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here because inflating with attach true would return the parent
    // instead of the layout root; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_confirm_weight_pressure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmWeightPressureBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Labeled block: each step stores the id before searching, so a break leaves id pointing at
    // the first view not found. For example, if inputWeight is missing, the five views before it
    // were found, id equals R.id.inputWeight, and loading through weightError are never looked up.
    missingId: {
      id = R.id.btnGetResult;
      Button btnGetResult = ViewBindings.findChildViewById(rootView, id);
      if (btnGetResult == null) {
        break missingId;
      }

      id = R.id.btnGetResultArea;
      // The lookup result is cast to the declared type on assignment, so a view with this id but
      // another class throws ClassCastException instead of counting as missing.
      FrameLayout btnGetResultArea = ViewBindings.findChildViewById(rootView, id);
      if (btnGetResultArea == null) {
        break missingId;
      }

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

      id = R.id.diastolicInput;
      EditText diastolicInput = ViewBindings.findChildViewById(rootView, id);
      if (diastolicInput == null) {
        break missingId;
      }

      id = R.id.inputWeight;
      EditText inputWeight = ViewBindings.findChildViewById(rootView, id);
      if (inputWeight == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.pressureError;
      TextView pressureError = ViewBindings.findChildViewById(rootView, id);
      if (pressureError == null) {
        break missingId;
      }

      id = R.id.systolicInput;
      EditText systolicInput = ViewBindings.findChildViewById(rootView, id);
      if (systolicInput == null) {
        break missingId;
      }

      id = R.id.textDivider;
      TextView textDivider = ViewBindings.findChildViewById(rootView, id);
      if (textDivider == null) {
        break missingId;
      }

      id = R.id.textPerformanceDescription;
      TextView textPerformanceDescription = ViewBindings.findChildViewById(rootView, id);
      if (textPerformanceDescription == null) {
        break missingId;
      }

      id = R.id.textPressure;
      TextView textPressure = ViewBindings.findChildViewById(rootView, id);
      if (textPressure == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.titleReady;
      TextView titleReady = ViewBindings.findChildViewById(rootView, id);
      if (titleReady == null) {
        break missingId;
      }

      id = R.id.weightError;
      TextView weightError = ViewBindings.findChildViewById(rootView, id);
      if (weightError == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ActivityConfirmWeightPressureBinding((ConstraintLayout) rootView, btnGetResult,
          btnGetResultArea, btnKilo, btnPound, diastolicInput, inputWeight, loading, pressureError,
          systolicInput, textDivider, textPerformanceDescription, textPressure, textView, titleReady,
          weightError);
    }
    // Reached only through a break; the resource name makes the exception identify which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

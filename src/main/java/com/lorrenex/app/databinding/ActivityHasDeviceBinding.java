/*
 * Binds the activity_has_device layout, with a ConstraintLayout root and seven required child
 * views. Both inflate overloads inflate it unattached, optionally attach it to a parent, and
 * delegate to bind. bind looks up each view by id in declaration order and constructs the binding
 * only if all are found. Otherwise it throws a NullPointerException naming the first missing
 * resource id.
 */
package com.lorrenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrenex.app.R;

public final class ActivityHasDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnHasDevice;

  @NonNull
  public final Button btnNoDevice;

  /**
   * Declared as plain View, so any view class carrying this id satisfies the lookup; the same
   * holds for logoBackground.
   */
  @NonNull
  public final View logo;

  @NonNull
  public final View logoBackground;

  @NonNull
  public final TextView txtBuyEngyBeat;

  @NonNull
  public final TextView txtChoiceDescription;

  @NonNull
  public final TextView txtChoiceQuestion;

  /**
   * Private; bind is the only caller and passes views in field order.
   */
  private ActivityHasDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnHasDevice, @NonNull Button btnNoDevice, @NonNull View logo,
      @NonNull View logoBackground, @NonNull TextView txtBuyEngyBeat,
      @NonNull TextView txtChoiceDescription, @NonNull TextView txtChoiceQuestion) {
    this.rootView = rootView;
    this.btnHasDevice = btnHasDevice;
    this.btnNoDevice = btnNoDevice;
    this.logo = logo;
    this.logoBackground = logoBackground;
    this.txtBuyEngyBeat = txtBuyEngyBeat;
    this.txtChoiceDescription = txtChoiceDescription;
    this.txtChoiceQuestion = txtChoiceQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHasDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHasDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; when requested, the root is added to the parent by hand so that
    // bind receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_has_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHasDeviceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Labeled block: each step assigns id before its lookup, so after a break id names the first
    // absent view. For example, if logo is missing, both buttons were found, id equals R.id.logo,
    // and the remaining four views are not searched.
    missingId: {
      id = R.id.btnHasDevice;
      Button btnHasDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnHasDevice == null) {
        break missingId;
      }

      id = R.id.btnNoDevice;
      Button btnNoDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnNoDevice == null) {
        break missingId;
      }

      id = R.id.logo;
      View logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.logoBackground;
      View logoBackground = ViewBindings.findChildViewById(rootView, id);
      if (logoBackground == null) {
        break missingId;
      }

      id = R.id.txtBuyEngyBeat;
      TextView txtBuyEngyBeat = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyEngyBeat == null) {
        break missingId;
      }

      id = R.id.txtChoiceDescription;
      TextView txtChoiceDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtChoiceDescription == null) {
        break missingId;
      }

      id = R.id.txtChoiceQuestion;
      TextView txtChoiceQuestion = ViewBindings.findChildViewById(rootView, id);
      if (txtChoiceQuestion == null) {
        break missingId;
      }

      // Only reached when all seven lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityHasDeviceBinding((ConstraintLayout) rootView, btnHasDevice, btnNoDevice,
          logo, logoBackground, txtBuyEngyBeat, txtChoiceDescription, txtChoiceQuestion);
    }
    // Reached only through a break; turns the numeric id kept from the failed lookup into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

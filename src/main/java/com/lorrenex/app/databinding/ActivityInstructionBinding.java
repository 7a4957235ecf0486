/*
 * Typed handles for the instruction layout. inflate builds R.layout.activity_instruction and
 * passes the root to bind, which finds five child views by id in a fixed order, one of them a
 * custom DeviceSelectorView, and only then builds the binding. The root is cast to LinearLayout
 * without a check. A view missing from the layout makes bind throw a NullPointerException naming
 * the first id not found.
 */
package com.lorrenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrenex.app.R;
import com.lorrenex.app.utils.view.DeviceSelectorView;

/**
 * Typed handles to the views of activity_instruction.
 */
public final class ActivityInstructionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DeviceSelectorView deviceSelector;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final TextView textDeviceName;

  @NonNull
  public final TextView textInstruction;

  @NonNull
  public final TextView textShowOnboarding;

  private ActivityInstructionBinding(@NonNull LinearLayout rootView,
      @NonNull DeviceSelectorView deviceSelector, @NonNull ImageView iconBack,
      @NonNull TextView textDeviceName, @NonNull TextView textInstruction,
      @NonNull TextView textShowOnboarding) {
    this.rootView = rootView;
    this.deviceSelector = deviceSelector;
    this.iconBack = iconBack;
    this.textDeviceName = textDeviceName;
    this.textInstruction = textInstruction;
    this.textShowOnboarding = textShowOnboarding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater; attaching happens on the next line, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_instruction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInstructionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.deviceSelector;
      // The lookup is typed by the variable, so if the view with this id is not a
      // DeviceSelectorView the assignment fails with a ClassCastException rather than the
      // missing-id error.
      DeviceSelectorView deviceSelector = ViewBindings.findChildViewById(rootView, id);
      if (deviceSelector == null) {
        break missingId;
      }

      id = R.id.iconBack;
      ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.textDeviceName;
      TextView textDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (textDeviceName == null) {
        break missingId;
      }

      id = R.id.textInstruction;
      TextView textInstruction = ViewBindings.findChildViewById(rootView, id);
      if (textInstruction == null) {
        break missingId;
      }

      id = R.id.textShowOnboarding;
      TextView textShowOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (textShowOnboarding == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded.
      return new ActivityInstructionBinding((LinearLayout) rootView, deviceSelector, iconBack,
          textDeviceName, textInstruction, textShowOnboarding);
    }
    // id still holds the last id assigned, which is the one whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

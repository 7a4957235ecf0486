/*
 * Wraps a tab item whose FrameLayout root contains one AppCompatImageButton. inflate loads the
 * layout unattached, can add it to a parent, and hands it to bind. bind finds the button by ID or
 * throws with that ID's resource name.
 */
package com.lorrenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrenex.app.R;

public final class ItemDeviceTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Unlike the root, this is a child found by ID under rootView.
   */
  @NonNull
  public final AppCompatImageButton btnDevice;

  private ItemDeviceTabBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageButton btnDevice) {
    this.rootView = rootView;
    this.btnDevice = btnDevice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the FrameLayout itself is returned; a given parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_device_tab, parent, false);
    // A null parent with attachToParent true fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceTabBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.btnDevice;
      AppCompatImageButton btnDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnDevice == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after the button is found, so a wrong root type surfaces
      // here.
      return new ItemDeviceTabBinding((FrameLayout) rootView, btnDevice);
    }
    // The only break in the block is the btnDevice check, so id is always R.id.btnDevice at this
    // point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

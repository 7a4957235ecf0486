/*
 * Holds typed references for fragment_connect_device: a close image and two included screens, one
 * for connecting and one for the error state, each wrapped in its own binding. inflate builds a
 * detached tree and passes it to bind. bind fetches the close button, then each include in turn,
 * and throws with the resource name of the first one absent.
 */
package com.lorrenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrenex.app.R;

/**
 * Typed handles to the views of fragment_connect_device.
 */
public final class FragmentConnectDeviceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView actionClose;

  @NonNull
  public final ScreenConnectDeviceBinding ltScreenConnectDevice;

  @NonNull
  public final ScreenConnectDeviceErrorBinding ltScreenConnectDeviceError;

  private FragmentConnectDeviceBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView actionClose, @NonNull ScreenConnectDeviceBinding ltScreenConnectDevice,
      @NonNull ScreenConnectDeviceErrorBinding ltScreenConnectDeviceError) {
    this.rootView = rootView;
    this.actionClose = actionClose;
    this.ltScreenConnectDevice = ltScreenConnectDevice;
    this.ltScreenConnectDeviceError = ltScreenConnectDeviceError;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConnectDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConnectDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is forced to false so inflate returns the FrameLayout root itself; the attachToParent
    // flag is applied afterwards by addView.
    View root = inflater.inflate(R.layout.fragment_connect_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConnectDeviceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.actionClose;
      ImageView actionClose = ViewBindings.findChildViewById(rootView, id);
      if (actionClose == null) {
        break missingId;
      }

      id = R.id.ltScreenConnectDevice;
      // The include is located by its id here, then wrapped by ScreenConnectDeviceBinding.bind;
      // the field keeps only that binding.
      View ltScreenConnectDevice = ViewBindings.findChildViewById(rootView, id);
      if (ltScreenConnectDevice == null) {
        break missingId;
      }
      ScreenConnectDeviceBinding binding_ltScreenConnectDevice = ScreenConnectDeviceBinding.bind(ltScreenConnectDevice);

      id = R.id.ltScreenConnectDeviceError;
      View ltScreenConnectDeviceError = ViewBindings.findChildViewById(rootView, id);
      if (ltScreenConnectDeviceError == null) {
        break missingId;
      }
      ScreenConnectDeviceErrorBinding binding_ltScreenConnectDeviceError = ScreenConnectDeviceErrorBinding.bind(ltScreenConnectDeviceError);

      // Both screens are bound before construction, so the object always carries the normal and
      // error layouts together with the close button.
      return new FragmentConnectDeviceBinding((FrameLayout) rootView, actionClose,
          binding_ltScreenConnectDevice, binding_ltScreenConnectDeviceError);
    }
    // For example, a missing error screen gives a message ending in
    // com.lorrenex.app:id/ltScreenConnectDeviceError.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

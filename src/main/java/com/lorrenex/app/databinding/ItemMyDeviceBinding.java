/*
 * Binds the item_my_device layout, whose LinearLayout root is exposed both by getRoot and as
 * btnFeedback, along with an ImageView imageDevice and a TextView textDeviceName. bind casts the
 * root first, then finds the two children and throws on the first missing one. When both are found
 * it builds the instance.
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

public final class ItemMyDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, since bind casts the root instead of looking up a child.
   */
  @NonNull
  public final LinearLayout btnFeedback;

  @NonNull
  public final ImageView imageDevice;

  @NonNull
  public final TextView textDeviceName;

  private ItemMyDeviceBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnFeedback,
      @NonNull ImageView imageDevice, @NonNull TextView textDeviceName) {
    this.rootView = rootView;
    this.btnFeedback = btnFeedback;
    this.imageDevice = imageDevice;
    this.textDeviceName = textDeviceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout parameters are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters; attaching is done below only on request, with a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_my_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyDeviceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before missing children are reported.
      LinearLayout btnFeedback = (LinearLayout) rootView;

      // From here on id is set before each search, so a break names the missing child.
      id = R.id.imageDevice;
      ImageView imageDevice = ViewBindings.findChildViewById(rootView, id);
      if (imageDevice == null) {
        break missingId;
      }

      id = R.id.textDeviceName;
      TextView textDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (textDeviceName == null) {
        break missingId;
      }

      return new ItemMyDeviceBinding((LinearLayout) rootView, btnFeedback, imageDevice,
          textDeviceName);
    }
    // Turns the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the screen_connect_device_error layout: a ConstraintLayout root with a button, description
 * and title texts, and an image, plus the root exposed again as errorScreen. bind looks up
 * errorButton, errorDescription, errorImage and errorTitle by id in that order. It takes
 * errorScreen from the root by cast between the third and fourth lookups, and throws naming the
 * first absent id.
 */
package com.lorrenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrenex.app.R;

public final class ScreenConnectDeviceErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button errorButton;

  @NonNull
  public final TextView errorDescription;

  @NonNull
  public final ImageView errorImage;

  /**
   * Holds the same object as rootView; no separate lookup backs it.
   */
  @NonNull
  public final ConstraintLayout errorScreen;

  @NonNull
  public final TextView errorTitle;

  private ScreenConnectDeviceErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button errorButton, @NonNull TextView errorDescription,
      @NonNull ImageView errorImage, @NonNull ConstraintLayout errorScreen,
      @NonNull TextView errorTitle) {
    this.rootView = rootView;
    this.errorButton = errorButton;
    this.errorDescription = errorDescription;
    this.errorImage = errorImage;
    this.errorScreen = errorScreen;
    this.errorTitle = errorTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenConnectDeviceErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenConnectDeviceErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root; a true attachToParent then calls
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.screen_connect_device_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenConnectDeviceErrorBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.errorButton;
      Button errorButton = ViewBindings.findChildViewById(rootView, id);
      if (errorButton == null) {
        break missingId;
      }

      id = R.id.errorDescription;
      TextView errorDescription = ViewBindings.findChildViewById(rootView, id);
      if (errorDescription == null) {
        break missingId;
      }

      id = R.id.errorImage;
      ImageView errorImage = ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }

      // Because this cast happens before errorTitle is searched, a root of the wrong type throws
      // ClassCastException even when errorTitle is also missing.
      ConstraintLayout errorScreen = (ConstraintLayout) rootView;

      id = R.id.errorTitle;
      TextView errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      // rootView fills both the private root and errorScreen.
      return new ScreenConnectDeviceErrorBinding((ConstraintLayout) rootView, errorButton,
          errorDescription, errorImage, errorScreen, errorTitle);
    }
    // For a view whose only missing child is errorTitle, the first three lookups pass, id becomes
    // R.id.errorTitle and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the screen_connect_device layout. Its ConstraintLayout
 * root contains a device selector, a device image and name, a Lottie progress animation inside a
 * ViewSwitcher, a timer made of a circle image and number text, and title and instruction texts.
 * inflate builds the tree and passes it to bind, which resolves fifteen children by id in the same
 * order as the fields and exposes the root twice, as getRoot and connectDeviceScreen. Any absent
 * child aborts binding with a NullPointerException naming the first missing id, and no partly
 * filled holder is returned.
 */
package com.lorrenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lorrenex.app.R;
import com.lorrenex.app.utils.view.DeviceSelectorView;

public final class ScreenConnectDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bottomShape;

  /**
   * Same object as rootView, so changes made through either reference affect the one root view.
   */
  @NonNull
  public final ConstraintLayout connectDeviceScreen;

  @NonNull
  public final DeviceSelectorView deviceSelector;

  @NonNull
  public final ImageView imageDevice;

  @NonNull
  public final LottieAnimationView imageProgress;

  @NonNull
  public final TextView prepareSubtitle;

  @NonNull
  public final TextView prepareTitle;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final ViewSwitcher progressSwitcher;

  @NonNull
  public final TextView textChooseDevice;

  @NonNull
  public final TextView textDeviceName;

  @NonNull
  public final TextView textOpenInstruction;

  @NonNull
  public final ImageView timerCircle;

  @NonNull
  public final FrameLayout timerContainer;

  @NonNull
  public final TextView timerNumber;

  /**
   * A Guideline is a View in ConstraintLayout, so it is found and held like the visible children
   * even though it only positions them.
   */
  @NonNull
  public final Guideline verticalGuidelineHalf;

  private ScreenConnectDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bottomShape, @NonNull ConstraintLayout connectDeviceScreen,
      @NonNull DeviceSelectorView deviceSelector, @NonNull ImageView imageDevice,
      @NonNull LottieAnimationView imageProgress, @NonNull TextView prepareSubtitle,
      @NonNull TextView prepareTitle, @NonNull LinearLayout progressLayout,
      @NonNull ViewSwitcher progressSwitcher, @NonNull TextView textChooseDevice,
      @NonNull TextView textDeviceName, @NonNull TextView textOpenInstruction,
      @NonNull ImageView timerCircle, @NonNull FrameLayout timerContainer,
      @NonNull TextView timerNumber, @NonNull Guideline verticalGuidelineHalf) {
    this.rootView = rootView;
    this.bottomShape = bottomShape;
    this.connectDeviceScreen = connectDeviceScreen;
    this.deviceSelector = deviceSelector;
    this.imageDevice = imageDevice;
    this.imageProgress = imageProgress;
    this.prepareSubtitle = prepareSubtitle;
    this.prepareTitle = prepareTitle;
    this.progressLayout = progressLayout;
    this.progressSwitcher = progressSwitcher;
    this.textChooseDevice = textChooseDevice;
    this.textDeviceName = textDeviceName;
    this.textOpenInstruction = textOpenInstruction;
    this.timerCircle = timerCircle;
    this.timerContainer = timerContainer;
    this.timerNumber = timerNumber;
    this.verticalGuidelineHalf = verticalGuidelineHalf;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenConnectDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout params declared on the root are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenConnectDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the ConstraintLayout root itself; when
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.screen_connect_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenConnectDeviceBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.bottomShape;
      ImageView bottomShape = ViewBindings.findChildViewById(rootView, id);
      if (bottomShape == null) {
        break missingId;
      }

      // The root doubles as connectDeviceScreen and is taken by cast, not by lookup, so id still
      // holds R.id.bottomShape here. A root that is not a ConstraintLayout throws
      // ClassCastException before deviceSelector is searched.
      ConstraintLayout connectDeviceScreen = (ConstraintLayout) rootView;

      id = R.id.deviceSelector;
      // The lookup's result is cast to DeviceSelectorView on assignment, so a view of another type
      // under this id fails with ClassCastException rather than the missing-view error.
      DeviceSelectorView deviceSelector = ViewBindings.findChildViewById(rootView, id);
      if (deviceSelector == null) {
        break missingId;
      }

      id = R.id.imageDevice;
      ImageView imageDevice = ViewBindings.findChildViewById(rootView, id);
      if (imageDevice == null) {
        break missingId;
      }

      id = R.id.imageProgress;
      LottieAnimationView imageProgress = ViewBindings.findChildViewById(rootView, id);
      if (imageProgress == null) {
        break missingId;
      }

      id = R.id.prepareSubtitle;
      TextView prepareSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (prepareSubtitle == null) {
        break missingId;
      }

      id = R.id.prepareTitle;
      TextView prepareTitle = ViewBindings.findChildViewById(rootView, id);
      if (prepareTitle == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      // progressLayout and progressSwitcher are separate lookups; each must exist under rootView
      // on its own, whatever their nesting in the layout.
      LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.progressSwitcher;
      ViewSwitcher progressSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (progressSwitcher == null) {
        break missingId;
      }

      id = R.id.textChooseDevice;
      TextView textChooseDevice = ViewBindings.findChildViewById(rootView, id);
      if (textChooseDevice == null) {
        break missingId;
      }

      id = R.id.textDeviceName;
      TextView textDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (textDeviceName == null) {
        break missingId;
      }

      id = R.id.textOpenInstruction;
      TextView textOpenInstruction = ViewBindings.findChildViewById(rootView, id);
      if (textOpenInstruction == null) {
        break missingId;
      }

      id = R.id.timerCircle;
      ImageView timerCircle = ViewBindings.findChildViewById(rootView, id);
      if (timerCircle == null) {
        break missingId;
      }

      id = R.id.timerContainer;
      FrameLayout timerContainer = ViewBindings.findChildViewById(rootView, id);
      if (timerContainer == null) {
        break missingId;
      }

      id = R.id.timerNumber;
      TextView timerNumber = ViewBindings.findChildViewById(rootView, id);
      if (timerNumber == null) {
        break missingId;
      }

      id = R.id.verticalGuidelineHalf;
      // The guideline is the fifteenth and last lookup, reached only if the fourteen before it all
      // succeeded.
      Guideline verticalGuidelineHalf = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuidelineHalf == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as connectDeviceScreen, in the
      // constructor's argument order.
      return new ScreenConnectDeviceBinding((ConstraintLayout) rootView, bottomShape,
          connectDeviceScreen, deviceSelector, imageDevice, imageProgress, prepareSubtitle,
          prepareTitle, progressLayout, progressSwitcher, textChooseDevice, textDeviceName,
          textOpenInstruction, timerCircle, timerContainer, timerNumber, verticalGuidelineHalf);
    }
    // Example: if the timer views are absent, the break at timerCircle fires first, id holds
    // R.id.timerCircle, and the message ends with that id's resource name. timerContainer and
    // timerNumber are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the view tree inflated from R.layout.fragment_more in an object whose final fields point
 * to its ten required child views, one of them held as a nested ItemMoreProfileBinding. Control
 * flows from inflate to bind to the private constructor. inflate builds the tree, and bind looks
 * up each id under the root, then either builds the instance or throws naming the first id it
 * could not find. The constructor is private and bind checks every lookup, so a returned instance
 * has no null field.
 */
package com.lorrenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrenex.app.R;

public final class FragmentMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnAboutEngy;

  @NonNull
  public final LinearLayout btnFeedback;

  @NonNull
  public final LinearLayout layoutLogIn;

  @NonNull
  public final LinearLayout layoutProfile;

  /**
   * Holds a nested ItemMoreProfileBinding built from the view with id layoutProfileDetails, not
   * that view itself.
   */
  @NonNull
  public final ItemMoreProfileBinding layoutProfileDetails;

  @NonNull
  public final RecyclerView recyclerDevices;

  @NonNull
  public final ViewSwitcher switcherLoggedIn;

  @NonNull
  public final TextView textAppVersion;

  @NonNull
  public final TextView textDevicesTitle;

  @NonNull
  public final TextView textLogIn;

  private FragmentMoreBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnAboutEngy, @NonNull LinearLayout btnFeedback,
      @NonNull LinearLayout layoutLogIn, @NonNull LinearLayout layoutProfile,
      @NonNull ItemMoreProfileBinding layoutProfileDetails,
      @NonNull RecyclerView recyclerDevices, @NonNull ViewSwitcher switcherLoggedIn,
      @NonNull TextView textAppVersion, @NonNull TextView textDevicesTitle,
      @NonNull TextView textLogIn) {
    this.rootView = rootView;
    this.btnAboutEngy = btnAboutEngy;
    this.btnFeedback = btnFeedback;
    this.layoutLogIn = layoutLogIn;
    this.layoutProfile = layoutProfile;
    this.layoutProfileDetails = layoutProfileDetails;
    this.recyclerDevices = recyclerDevices;
    this.switcherLoggedIn = switcherLoggedIn;
    this.textAppVersion = textAppVersion;
    this.textDevicesTitle = textDevicesTitle;
    this.textLogIn = textLogIn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and the tree is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when attaching. The parent still supplies layout params, and
    // LayoutInflater then returns the layout's own root rather than the parent, which is the view
    // bind must receive.
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order and id always holds the last one tried. Breaking out of this
    // block on the first null therefore leaves id naming exactly the missing view, and later ids
    // are not checked.
    missingId: {
      id = R.id.btnAboutEngy;
      LinearLayout btnAboutEngy = ViewBindings.findChildViewById(rootView, id);
      if (btnAboutEngy == null) {
        break missingId;
      }

      id = R.id.btnFeedback;
      LinearLayout btnFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedback == null) {
        break missingId;
      }

      id = R.id.layoutLogIn;
      LinearLayout layoutLogIn = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogIn == null) {
        break missingId;
      }

      id = R.id.layoutProfile;
      LinearLayout layoutProfile = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfile == null) {
        break missingId;
      }

      id = R.id.layoutProfileDetails;
      View layoutProfileDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfileDetails == null) {
        break missingId;
      }
      // Wraps the found view with ItemMoreProfileBinding.bind right away, before the lookups that
      // follow, so the field stores that nested binding.
      ItemMoreProfileBinding binding_layoutProfileDetails = ItemMoreProfileBinding.bind(layoutProfileDetails);

      id = R.id.recyclerDevices;
      RecyclerView recyclerDevices = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDevices == null) {
        break missingId;
      }

      id = R.id.switcherLoggedIn;
      ViewSwitcher switcherLoggedIn = ViewBindings.findChildViewById(rootView, id);
      if (switcherLoggedIn == null) {
        break missingId;
      }

      id = R.id.textAppVersion;
      TextView textAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (textAppVersion == null) {
        break missingId;
      }

      id = R.id.textDevicesTitle;
      TextView textDevicesTitle = ViewBindings.findChildViewById(rootView, id);
      if (textDevicesTitle == null) {
        break missingId;
      }

      id = R.id.textLogIn;
      TextView textLogIn = ViewBindings.findChildViewById(rootView, id);
      if (textLogIn == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a LinearLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new FragmentMoreBinding((LinearLayout) rootView, btnAboutEngy, btnFeedback,
          layoutLogIn, layoutProfile, binding_layoutProfileDetails, recyclerDevices, switcherLoggedIn,
          textAppVersion, textDevicesTitle, textLogIn);
    }
    // Reached only by a break. getResourceName gives the full package:id/entry form, so a missing
    // textLogIn yields a message ending in :id/textLogIn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

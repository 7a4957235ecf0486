/*
 * Collects the views of fragment_edit_profile into one typed object: cancel and save text buttons,
 * three included sections for height, self data and weight with pressure, a swipe refresh
 * container, avatar and mobile texts and a toolbar. inflate creates the detached tree and
 * optionally attaches it. bind then resolves the nine ids in a fixed order, wraps each include in
 * its own binding class, and constructs the object only when every lookup succeeded. A missing
 * view stops the lookups at the first gap and throws a NullPointerException naming that id.
 */
package com.lorrenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrenex.app.R;

/**
 * Typed handles to the views of fragment_edit_profile.
 */
public final class FragmentEditProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final ItemEditProfileHeightBinding ltEditProfileHeight;

  @NonNull
  public final ItemEditProfileSelfDataBinding ltEditProfileSelfData;

  @NonNull
  public final ItemEditProfileWeightAndPressureBinding ltEditProfileWeightAndPressure;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshContainer;

  @NonNull
  public final TextView textAvatar;

  @NonNull
  public final TextView textMobile;

  @NonNull
  public final Toolbar toolbar;

  private FragmentEditProfileBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnSave, @NonNull ItemEditProfileHeightBinding ltEditProfileHeight,
      @NonNull ItemEditProfileSelfDataBinding ltEditProfileSelfData,
      @NonNull ItemEditProfileWeightAndPressureBinding ltEditProfileWeightAndPressure,
      @NonNull SwipeRefreshLayout swipeRefreshContainer, @NonNull TextView textAvatar,
      @NonNull TextView textMobile, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.ltEditProfileHeight = ltEditProfileHeight;
    this.ltEditProfileSelfData = ltEditProfileSelfData;
    this.ltEditProfileWeightAndPressure = ltEditProfileWeightAndPressure;
    this.swipeRefreshContainer = swipeRefreshContainer;
    this.textAvatar = textAvatar;
    this.textMobile = textMobile;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the result is always the layout root, which bind casts
    // to LinearLayout.
    View root = inflater.inflate(R.layout.fragment_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditProfileBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; the labeled block below relies on it to report which
    // view broke the chain.
    int id;
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSave;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // From here the three sections are includes: each is found as a plain View and immediately
      // passed to its binding's bind, so the stored fields are bindings rather than views.
      id = R.id.ltEditProfileHeight;
      View ltEditProfileHeight = ViewBindings.findChildViewById(rootView, id);
      if (ltEditProfileHeight == null) {
        break missingId;
      }
      ItemEditProfileHeightBinding binding_ltEditProfileHeight = ItemEditProfileHeightBinding.bind(ltEditProfileHeight);

      id = R.id.ltEditProfileSelfData;
      View ltEditProfileSelfData = ViewBindings.findChildViewById(rootView, id);
      if (ltEditProfileSelfData == null) {
        break missingId;
      }
      ItemEditProfileSelfDataBinding binding_ltEditProfileSelfData = ItemEditProfileSelfDataBinding.bind(ltEditProfileSelfData);

      id = R.id.ltEditProfileWeightAndPressure;
      View ltEditProfileWeightAndPressure = ViewBindings.findChildViewById(rootView, id);
      if (ltEditProfileWeightAndPressure == null) {
        break missingId;
      }
      ItemEditProfileWeightAndPressureBinding binding_ltEditProfileWeightAndPressure = ItemEditProfileWeightAndPressureBinding.bind(ltEditProfileWeightAndPressure);

      // The order of these checks matters only for the error message: with both
      // swipeRefreshContainer and toolbar absent, the exception names swipeRefreshContainer.
      id = R.id.swipeRefreshContainer;
      SwipeRefreshLayout swipeRefreshContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshContainer == null) {
        break missingId;
      }

      id = R.id.textAvatar;
      TextView textAvatar = ViewBindings.findChildViewById(rootView, id);
      if (textAvatar == null) {
        break missingId;
      }

      id = R.id.textMobile;
      TextView textMobile = ViewBindings.findChildViewById(rootView, id);
      if (textMobile == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The four TextView arguments share a type, so swapping any of btnCancel, btnSave,
      // textAvatar or textMobile here would still compile but wire the wrong view to a field.
      return new FragmentEditProfileBinding((LinearLayout) rootView, btnCancel, btnSave,
          binding_ltEditProfileHeight, binding_ltEditProfileSelfData,
          binding_ltEditProfileWeightAndPressure, swipeRefreshContainer, textAvatar, textMobile,
          toolbar);
    }
    // getResourceName throws Resources.NotFoundException if the id is unknown to these resources,
    // and that exception replaces the intended message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

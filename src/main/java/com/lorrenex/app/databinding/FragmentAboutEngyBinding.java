/*
 * Gives typed access to the two text buttons and the toolbar of fragment_about_engy. inflate
 * creates the tree without attaching it, optionally adds it to the parent, and hands it to bind.
 * bind must find all three views under a LinearLayout root or it throws.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrenex.app.R;

/**
 * Typed handles to the views of fragment_about_engy.
 */
public final class FragmentAboutEngyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnPrivacyPolicy;

  @NonNull
  public final TextView btnTermsOfUse;

  @NonNull
  public final Toolbar toolbar;

  private FragmentAboutEngyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnPrivacyPolicy, @NonNull TextView btnTermsOfUse,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnPrivacyPolicy = btnPrivacyPolicy;
    this.btnTermsOfUse = btnTermsOfUse;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutEngyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutEngyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards makes the inflater return the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_about_engy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutEngyBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it names the first missing view in the
    // order privacy policy, terms of use, toolbar.
    int id;
    missingId: {
      id = R.id.btnPrivacyPolicy;
      TextView btnPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.btnTermsOfUse;
      TextView btnTermsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (btnTermsOfUse == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentAboutEngyBinding((LinearLayout) rootView, btnPrivacyPolicy, btnTermsOfUse,
          toolbar);
    }
    // Turns the numeric id into its full resource name, such as com.lorrenex.app:id/toolbar, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

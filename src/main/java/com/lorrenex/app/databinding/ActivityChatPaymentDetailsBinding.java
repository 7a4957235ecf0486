/*
 * Gives typed access to the views of the activity_chat_payment_details layout. Both inflate
 * overloads inflate that layout unattached, optionally add it to a parent, and pass the root to
 * bind. bind looks up ten child views by id in a fixed order and builds the binding only when
 * every one is found, otherwise it throws. The root must be a CoordinatorLayout because bind casts
 * it; callers then use getRoot as the content view and the public fields for individual widgets.
 */
package com.lorrenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrenex.app.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Instances come only from bind, since the constructor is private; each public field holds one
 * view found under the same root and cannot be reassigned.
 */
public final class ActivityChatPaymentDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot so callers get the CoordinatorLayout type rather than
   * a plain View.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final CollapsingToolbarLayout headerArea;

  @NonNull
  public final LinearLayout privacyArea;

  @NonNull
  public final Switch switchPrivacy;

  @NonNull
  public final TextView textPrivacy;

  @NonNull
  public final TextView textSubscriptionDescription;

  @NonNull
  public final TextView textSubscriptionName;

  @NonNull
  public final TextView textSubscriptionPrice;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final Toolbar toolbar;

  private ActivityChatPaymentDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnPay, @NonNull CollapsingToolbarLayout headerArea,
      @NonNull LinearLayout privacyArea, @NonNull Switch switchPrivacy,
      @NonNull TextView textPrivacy, @NonNull TextView textSubscriptionDescription,
      @NonNull TextView textSubscriptionName, @NonNull TextView textSubscriptionPrice,
      @NonNull TextView textTitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.headerArea = headerArea;
    this.privacyArea = privacyArea;
    this.switchPrivacy = switchPrivacy;
    this.textPrivacy = textPrivacy;
    this.textSubscriptionDescription = textSubscriptionDescription;
    this.textSubscriptionName = textSubscriptionName;
    this.textSubscriptionPrice = textSubscriptionPrice;
    this.textTitle = textTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root is not attached and gets no layout
    // params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view afterwards; with attach true,
    // LayoutInflater would return the parent instead of the layout root, and bind needs the root.
    // Passing parent still lets the inflater build layout params for it.
    View root = inflater.inflate(R.layout.activity_chat_payment_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatPaymentDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Labeled block: id is assigned before each lookup, so after a break it holds the id of the
    // first view not found. Lookups run in field order; for example, if btnPay exists but
    // headerArea does not, id ends as R.id.headerArea and the later eight views are never
    // searched.
    missingId: {
      id = R.id.btnPay;
      // The generic result is cast to the declared type on assignment, so a view with this id but
      // another class throws ClassCastException rather than returning null.
      Button btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.headerArea;
      CollapsingToolbarLayout headerArea = ViewBindings.findChildViewById(rootView, id);
      if (headerArea == null) {
        break missingId;
      }

      id = R.id.privacyArea;
      LinearLayout privacyArea = ViewBindings.findChildViewById(rootView, id);
      if (privacyArea == null) {
        break missingId;
      }

      id = R.id.switchPrivacy;
      Switch switchPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (switchPrivacy == null) {
        break missingId;
      }

      id = R.id.textPrivacy;
      TextView textPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (textPrivacy == null) {
        break missingId;
      }

      id = R.id.textSubscriptionDescription;
      TextView textSubscriptionDescription = ViewBindings.findChildViewById(rootView, id);
      if (textSubscriptionDescription == null) {
        break missingId;
      }

      id = R.id.textSubscriptionName;
      TextView textSubscriptionName = ViewBindings.findChildViewById(rootView, id);
      if (textSubscriptionName == null) {
        break missingId;
      }

      id = R.id.textSubscriptionPrice;
      TextView textSubscriptionPrice = ViewBindings.findChildViewById(rootView, id);
      if (textSubscriptionPrice == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // root is not a CoordinatorLayout.
      return new ActivityChatPaymentDetailsBinding((CoordinatorLayout) rootView, btnPay,
          headerArea, privacyArea, switchPrivacy, textPrivacy, textSubscriptionDescription,
          textSubscriptionName, textSubscriptionPrice, textTitle, toolbar);
    }
    // Reached only through a break; turns the numeric id into its resource name so the exception
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

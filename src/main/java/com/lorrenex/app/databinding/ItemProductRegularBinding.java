/*
 * Inflates or binds the item_product_regular layout and exposes its FrameLayout root plus two
 * TextViews for a subscription's price and type. Both inflate overloads end in bind. bind looks
 * the two children up by id in a fixed order and either builds the holder or throws, naming the
 * first id it could not find.
 */
package com.lorrenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrenex.app.R;

public final class ItemProductRegularBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView textSubscriptionPrice;

  @NonNull
  public final TextView textSubscriptionType;

  private ItemProductRegularBinding(@NonNull FrameLayout rootView,
      @NonNull TextView textSubscriptionPrice, @NonNull TextView textSubscriptionType) {
    this.rootView = rootView;
    this.textSubscriptionPrice = textSubscriptionPrice;
    this.textSubscriptionType = textSubscriptionType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductRegularBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductRegularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, so bind
    // receives the FrameLayout. parent still supplies layout params, and when attachToParent is
    // true it must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.item_product_regular, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductRegularBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.textSubscriptionPrice;
      TextView textSubscriptionPrice = ViewBindings.findChildViewById(rootView, id);
      if (textSubscriptionPrice == null) {
        break missingId;
      }

      id = R.id.textSubscriptionType;
      TextView textSubscriptionType = ViewBindings.findChildViewById(rootView, id);
      if (textSubscriptionType == null) {
        break missingId;
      }

      return new ItemProductRegularBinding((FrameLayout) rootView, textSubscriptionPrice,
          textSubscriptionType);
    }
    // id still holds the last id tried, so if the price view exists but the type view does not,
    // the message names textSubscriptionType.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_typing_opposite layout: a LinearLayout root containing an author icon, a
 * typing-dots image and a nested LinearLayout named messageCloud. bind walks these three ids in
 * order, keeping the current one in id so the failure path can name whichever child was absent
 * first. Otherwise it returns a holder with all four views.
 */
package com.lorrenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrenex.app.R;

public final class ItemTypingOppositeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMessageAuthorIcon;

  @NonNull
  public final ImageView ivTypingDots;

  @NonNull
  public final LinearLayout messageCloud;

  private ItemTypingOppositeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMessageAuthorIcon, @NonNull ImageView ivTypingDots,
      @NonNull LinearLayout messageCloud) {
    this.rootView = rootView;
    this.ivMessageAuthorIcon = ivMessageAuthorIcon;
    this.ivTypingDots = ivTypingDots;
    this.messageCloud = messageCloud;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTypingOppositeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTypingOppositeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching yields the LinearLayout root that bind casts; attaching
    // afterwards through addView keeps that root as the returned view.
    View root = inflater.inflate(R.layout.item_typing_opposite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTypingOppositeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.ivMessageAuthorIcon;
      ImageView ivMessageAuthorIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageAuthorIcon == null) {
        break missingId;
      }

      id = R.id.ivTypingDots;
      ImageView ivTypingDots = ViewBindings.findChildViewById(rootView, id);
      if (ivTypingDots == null) {
        break missingId;
      }

      // messageCloud is resolved by id and assigned to a LinearLayout, so a view of another type
      // under this id fails with ClassCastException rather than the missing-view error.
      id = R.id.messageCloud;
      LinearLayout messageCloud = ViewBindings.findChildViewById(rootView, id);
      if (messageCloud == null) {
        break missingId;
      }

      return new ItemTypingOppositeBinding((LinearLayout) rootView, ivMessageAuthorIcon,
          ivTypingDots, messageCloud);
    }
    // With ivMessageAuthorIcon and ivTypingDots present but messageCloud absent, id holds
    // R.id.messageCloud and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

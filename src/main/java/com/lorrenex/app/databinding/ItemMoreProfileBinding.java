/*
 * Gives typed access to the item_more_profile layout: an ImageView arrowRight and the TextViews
 * textMobile, textProfileAvatar and textProfileName under a ConstraintLayout root. bind checks the
 * four children in declaration order and throws with the name of the first absent one. Otherwise
 * it passes them all to the private constructor. Both inflate overloads create the tree and end in
 * bind.
 */
package com.lorrenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrenex.app.R;

public final class ItemMoreProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final TextView textMobile;

  @NonNull
  public final TextView textProfileAvatar;

  @NonNull
  public final TextView textProfileName;

  /**
   * Private; only bind calls it, after every lookup has succeeded.
   */
  private ItemMoreProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowRight, @NonNull TextView textMobile,
      @NonNull TextView textProfileAvatar, @NonNull TextView textProfileName) {
    this.rootView = rootView;
    this.arrowRight = arrowRight;
    this.textMobile = textMobile;
    this.textProfileAvatar = textProfileAvatar;
    this.textProfileName = textProfileName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoreProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_* attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout parameters. The inflater never attaches; the addView
    // below does that only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_more_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreProfileBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each step stores its id before searching, so a break exits with the id of the missing child.
    missingId: {
      id = R.id.arrowRight;
      ImageView arrowRight = ViewBindings.findChildViewById(rootView, id);
      if (arrowRight == null) {
        break missingId;
      }

      id = R.id.textMobile;
      TextView textMobile = ViewBindings.findChildViewById(rootView, id);
      if (textMobile == null) {
        break missingId;
      }

      id = R.id.textProfileAvatar;
      // textProfileAvatar is bound as a TextView, so a view of an incompatible type under this id
      // throws ClassCastException instead of the missing-view error.
      TextView textProfileAvatar = ViewBindings.findChildViewById(rootView, id);
      if (textProfileAvatar == null) {
        break missingId;
      }

      id = R.id.textProfileName;
      TextView textProfileName = ViewBindings.findChildViewById(rootView, id);
      if (textProfileName == null) {
        break missingId;
      }

      // Throws ClassCastException if the top view is not a ConstraintLayout.
      return new ItemMoreProfileBinding((ConstraintLayout) rootView, arrowRight, textMobile,
          textProfileAvatar, textProfileName);
    }
    // Resource name of the missing id, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the item_unauthorized_chat_placeholder layout: a LinearLayout root holding
 * an authorize Button, two TextViews and two ImageViews. Callers inflate it, optionally into a
 * parent, or bind an existing view. Both paths reach bind, which finds the five children by id one
 * after another and either returns a holder with all of them or throws, naming the first that was
 * not found.
 */
package com.lorrenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrenex.app.R;

public final class ItemUnauthorizedChatPlaceholderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAuthorize;

  @NonNull
  public final TextView chatAuthorize;

  @NonNull
  public final TextView chatDescription;

  @NonNull
  public final ImageView icArrow;

  @NonNull
  public final ImageView ivDoctor;

  private ItemUnauthorizedChatPlaceholderBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAuthorize, @NonNull TextView chatAuthorize,
      @NonNull TextView chatDescription, @NonNull ImageView icArrow, @NonNull ImageView ivDoctor) {
    this.rootView = rootView;
    this.btnAuthorize = btnAuthorize;
    this.chatAuthorize = chatAuthorize;
    this.chatDescription = chatDescription;
    this.icArrow = icArrow;
    this.ivDoctor = ivDoctor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnauthorizedChatPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnauthorizedChatPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root, which bind expects to be a
    // LinearLayout. parent is still used for layout params, and must be non-null if attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_unauthorized_chat_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnauthorizedChatPlaceholderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run btnAuthorize, chatAuthorize, chatDescription, icArrow, ivDoctor; that order
      // decides which id is reported when several are absent.
      id = R.id.btnAuthorize;
      Button btnAuthorize = ViewBindings.findChildViewById(rootView, id);
      if (btnAuthorize == null) {
        break missingId;
      }

      id = R.id.chatAuthorize;
      TextView chatAuthorize = ViewBindings.findChildViewById(rootView, id);
      if (chatAuthorize == null) {
        break missingId;
      }

      id = R.id.chatDescription;
      TextView chatDescription = ViewBindings.findChildViewById(rootView, id);
      if (chatDescription == null) {
        break missingId;
      }

      id = R.id.icArrow;
      ImageView icArrow = ViewBindings.findChildViewById(rootView, id);
      if (icArrow == null) {
        break missingId;
      }

      id = R.id.ivDoctor;
      ImageView ivDoctor = ViewBindings.findChildViewById(rootView, id);
      if (ivDoctor == null) {
        break missingId;
      }

      // Every child has been found here; only the LinearLayout cast of the root can still fail,
      // with ClassCastException.
      return new ItemUnauthorizedChatPlaceholderBinding((LinearLayout) rootView, btnAuthorize,
          chatAuthorize, chatDescription, icArrow, ivDoctor);
    }
    // If both icArrow and ivDoctor are missing, the break at icArrow comes first, so the message
    // names icArrow only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

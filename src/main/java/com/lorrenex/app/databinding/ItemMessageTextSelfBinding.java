/*
 * Binds the item_message_text_self layout: a LinearLayout root holding a nested LinearLayout
 * messageCloud and the TextViews tvMessage and tvMessageTime. inflate builds the tree and calls
 * bind. bind checks the three children in that order, throws naming the first absent one, and only
 * then constructs the instance.
 */
package com.lorrenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrenex.app.R;

public final class ItemMessageTextSelfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout messageCloud;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvMessageTime;

  /**
   * Private; bind is the only caller, after all lookups return non-null.
   */
  private ItemMessageTextSelfBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout messageCloud, @NonNull TextView tvMessage,
      @NonNull TextView tvMessageTime) {
    this.rootView = rootView;
    this.messageCloud = messageCloud;
    this.tvMessage = tvMessage;
    this.tvMessageTime = tvMessageTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageTextSelfBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflation without a parent drops the root's XML layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageTextSelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout parameters; attaching is left to the check below, which requires
    // a non-null parent when true.
    View root = inflater.inflate(R.layout.item_message_text_self, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageTextSelfBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id tracks the view being searched for, so after a break it names the missing one.
    missingId: {
      id = R.id.messageCloud;
      LinearLayout messageCloud = ViewBindings.findChildViewById(rootView, id);
      if (messageCloud == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvMessageTime;
      TextView tvMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the top view is not a LinearLayout.
      return new ItemMessageTextSelfBinding((LinearLayout) rootView, messageCloud, tvMessage,
          tvMessageTime);
    }
    // Exception text uses the resource name of the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

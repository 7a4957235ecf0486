/*
 * Binds the five required views of the item_message_text_opposite layout: an ImageView, a
 * LinearLayout named messageCloud and three TextViews, all under a ConstraintLayout root. The
 * inflate overloads build the view tree and delegate to bind. bind resolves each child in order,
 * throws on the first one missing, and otherwise hands all of them to the private constructor.
 * Because of that, every public field of a returned instance holds a found view.
 */
package com.lorrenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrenex.app.R;

public final class ItemMessageTextOppositeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMessageAuthorIcon;

  @NonNull
  public final LinearLayout messageCloud;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvMessageAuthorName;

  @NonNull
  public final TextView tvMessageTime;

  /**
   * Private; bind calls it only after all five lookups succeed.
   */
  private ItemMessageTextOppositeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMessageAuthorIcon, @NonNull LinearLayout messageCloud,
      @NonNull TextView tvMessage, @NonNull TextView tvMessageAuthorName,
      @NonNull TextView tvMessageTime) {
    this.rootView = rootView;
    this.ivMessageAuthorIcon = ivMessageAuthorIcon;
    this.messageCloud = messageCloud;
    this.tvMessage = tvMessage;
    this.tvMessageAuthorName = tvMessageAuthorName;
    this.tvMessageTime = tvMessageTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageTextOppositeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so layout parameters from the root's XML are not kept.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageTextOppositeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used to build the root's layout parameters. The inflater never attaches, and
    // the addView below runs only when requested with a non-null parent.
    View root = inflater.inflate(R.layout.item_message_text_opposite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageTextOppositeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Order is icon, messageCloud, tvMessage, author name, time; the first null result breaks out
    // with id pointing at that view.
    missingId: {
      id = R.id.ivMessageAuthorIcon;
      ImageView ivMessageAuthorIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageAuthorIcon == null) {
        break missingId;
      }

      id = R.id.messageCloud;
      // messageCloud is looked up as a LinearLayout; a view with this id of another type fails
      // with ClassCastException rather than the missing-view error.
      LinearLayout messageCloud = ViewBindings.findChildViewById(rootView, id);
      if (messageCloud == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvMessageAuthorName;
      TextView tvMessageAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageAuthorName == null) {
        break missingId;
      }

      id = R.id.tvMessageTime;
      TextView tvMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the top view is not a ConstraintLayout.
      return new ItemMessageTextOppositeBinding((ConstraintLayout) rootView, ivMessageAuthorIcon,
          messageCloud, tvMessage, tvMessageAuthorName, tvMessageTime);
    }
    // Builds the exception message from the missing view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the item_message_input layout: two ImageButtons and an EditText under a
 * ConstraintLayout root. That root is exposed both by getRoot and as ltMessageInput. bind looks up
 * the three children in order, throws with the first missing one's name, and only then builds the
 * instance. The inflate overloads create the tree and pass it to bind.
 */
package com.lorrenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrenex.app.R;

public final class ItemMessageInputBinding implements ViewBinding {
  /**
   * Top view of the tree; the same object is stored in ltMessageInput.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnAttach;

  @NonNull
  public final ImageButton btnSend;

  @NonNull
  public final EditText etMessage;

  /**
   * Not looked up by id: bind assigns the root itself here.
   */
  @NonNull
  public final ConstraintLayout ltMessageInput;

  private ItemMessageInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnAttach, @NonNull ImageButton btnSend, @NonNull EditText etMessage,
      @NonNull ConstraintLayout ltMessageInput) {
    this.rootView = rootView;
    this.btnAttach = btnAttach;
    this.btnSend = btnSend;
    this.etMessage = etMessage;
    this.ltMessageInput = ltMessageInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageInputBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_* attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching happens afterwards by hand and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_message_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageInputBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each lookup records its id first, so a break carries the id of the first absent child out of
    // this block.
    missingId: {
      id = R.id.btnAttach;
      ImageButton btnAttach = ViewBindings.findChildViewById(rootView, id);
      if (btnAttach == null) {
        break missingId;
      }

      id = R.id.btnSend;
      ImageButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.etMessage;
      EditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      // The root stands in for ltMessageInput. A root that is not a ConstraintLayout throws
      // ClassCastException here, after the three lookups have passed.
      ConstraintLayout ltMessageInput = (ConstraintLayout) rootView;

      return new ItemMessageInputBinding((ConstraintLayout) rootView, btnAttach, btnSend, etMessage,
          ltMessageInput);
    }
    // Resource name of the missing id, used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

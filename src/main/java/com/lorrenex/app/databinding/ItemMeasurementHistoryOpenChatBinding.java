/*
 * Binds the ImageView btnClose, the Button btnOpenChat and the TextView textDescription of the
 * item_measurement_history_open_chat layout under a RelativeLayout root. The inflate overloads
 * build the tree and hand it to bind. bind finds each child, throws naming the first one absent,
 * and otherwise builds the instance through the private constructor.
 */
package com.lorrenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrenex.app.R;

public final class ItemMeasurementHistoryOpenChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final Button btnOpenChat;

  @NonNull
  public final TextView textDescription;

  /**
   * Only bind calls this, after all three views were found, so none of the public fields is null.
   */
  private ItemMeasurementHistoryOpenChatBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnClose, @NonNull Button btnOpenChat,
      @NonNull TextView textDescription) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnOpenChat = btnOpenChat;
    this.textDescription = textDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeasurementHistoryOpenChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: the root's XML layout_* attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeasurementHistoryOpenChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root that parent's layout parameters. false keeps the inflater from
    // attaching, so this method attaches only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_measurement_history_open_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeasurementHistoryOpenChatBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookup order is btnClose, btnOpenChat, textDescription; the first null one ends the block
    // with id still set to it.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnOpenChat;
      Button btnOpenChat = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenChat == null) {
        break missingId;
      }

      id = R.id.textDescription;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top view is not a RelativeLayout.
      return new ItemMeasurementHistoryOpenChatBinding((RelativeLayout) rootView, btnClose,
          btnOpenChat, textDescription);
    }
    // The message carries the resource name of the missing id, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

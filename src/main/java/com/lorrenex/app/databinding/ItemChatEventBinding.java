/*
 * Wraps a layout whose root TextView is also exposed as tvEvent. The root and the tvEvent field
 * are the same view, and bind performs no lookup.
 */
package com.lorrenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrenex.app.R;

public final class ItemChatEventBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The same object that getRoot returns, so setting text through either reference changes the one
   * view.
   */
  @NonNull
  public final TextView tvEvent;

  private ItemChatEventBinding(@NonNull TextView rootView, @NonNull TextView tvEvent) {
    this.rootView = rootView;
    this.tvEvent = tvEvent;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks for null explicitly because casting null does not throw. A root that is not a TextView
   * throws ClassCastException at the first cast.
   */
  @NonNull
  public static ItemChatEventBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself serves as tvEvent, so it is reused rather than searched for among children.
    TextView tvEvent = (TextView) rootView;

    return new ItemChatEventBinding((TextView) rootView, tvEvent);
  }
}

/*
 * Wraps fragment_chat: a view switcher, a progress bar, the message list and two included layouts
 * that get their own bindings. bind looks up each view in a fixed order and converts the two
 * includes by calling their binding classes' bind methods. It builds this object only at the end,
 * so a half-filled binding is never returned. The first missing id ends the block and is reported
 * in a NullPointerException.
 */
package com.lorrenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrenex.app.R;

/**
 * Typed handles to the views of fragment_chat.
 */
public final class FragmentChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewSwitcher chatSwitcher;

  @NonNull
  public final ItemMessageInputBinding inputLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvMessages;

  @NonNull
  public final ItemUnauthorizedChatPlaceholderBinding unauthorizedChatPlaceholder;

  private FragmentChatBinding(@NonNull LinearLayout rootView, @NonNull ViewSwitcher chatSwitcher,
      @NonNull ItemMessageInputBinding inputLayout, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvMessages,
      @NonNull ItemUnauthorizedChatPlaceholderBinding unauthorizedChatPlaceholder) {
    this.rootView = rootView;
    this.chatSwitcher = chatSwitcher;
    this.inputLayout = inputLayout;
    this.progressBar = progressBar;
    this.rvMessages = rvMessages;
    this.unauthorizedChatPlaceholder = unauthorizedChatPlaceholder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout's own root. addView is then called here
    // only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chatSwitcher;
      ViewSwitcher chatSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (chatSwitcher == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      // Kept as a plain View; the typed access comes from ItemMessageInputBinding.bind on the next
      // step, and the field stores that binding, not the view.
      View inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind escapes directly rather than through the missingId
      // path.
      ItemMessageInputBinding binding_inputLayout = ItemMessageInputBinding.bind(inputLayout);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvMessages;
      RecyclerView rvMessages = ViewBindings.findChildViewById(rootView, id);
      if (rvMessages == null) {
        break missingId;
      }

      // The placeholder is checked last, so if it and an earlier view are both missing, the
      // earlier id is the one reported.
      id = R.id.unauthorizedChatPlaceholder;
      View unauthorizedChatPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (unauthorizedChatPlaceholder == null) {
        break missingId;
      }
      ItemUnauthorizedChatPlaceholderBinding binding_unauthorizedChatPlaceholder = ItemUnauthorizedChatPlaceholderBinding.bind(unauthorizedChatPlaceholder);

      return new FragmentChatBinding((LinearLayout) rootView, chatSwitcher, binding_inputLayout,
          progressBar, rvMessages, binding_unauthorizedChatPlaceholder);
    }
    // Reached only through a break, when id holds the resource that findChildViewById did not
    // find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

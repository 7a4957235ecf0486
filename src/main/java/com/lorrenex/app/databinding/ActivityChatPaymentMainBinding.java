/*
 * Binds the activity_chat_payment_main layout, whose root must be a LinearLayout. Both inflate
 * overloads inflate it unattached, optionally add it to a parent, and pass the root to bind. bind
 * finds four required child views by id and returns them with the root. If any is missing, binding
 * stops with a NullPointerException that names the missing resource.
 */
package com.lorrenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrenex.app.R;

public final class ActivityChatPaymentMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RecyclerView rvSubscriptions;

  @NonNull
  public final TextView textConsultingDescription;

  /**
   * Private, so bind is the only way to build a binding with every view already resolved.
   */
  private ActivityChatPaymentMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull ProgressBar loading, @NonNull RecyclerView rvSubscriptions,
      @NonNull TextView textConsultingDescription) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.loading = loading;
    this.rvSubscriptions = rvSubscriptions;
    this.textConsultingDescription = textConsultingDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatPaymentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatPaymentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when attachToParent is true; adding the view afterwards keeps the
    // returned view the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_chat_payment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatPaymentMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // id is set before each lookup, so on a break it names the first missing view. For example, if
    // rvSubscriptions is absent, btnClose and loading were found and textConsultingDescription is
    // never searched.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.rvSubscriptions;
      RecyclerView rvSubscriptions = ViewBindings.findChildViewById(rootView, id);
      if (rvSubscriptions == null) {
        break missingId;
      }

      id = R.id.textConsultingDescription;
      TextView textConsultingDescription = ViewBindings.findChildViewById(rootView, id);
      if (textConsultingDescription == null) {
        break missingId;
      }

      // Only reached when all four views exist; a root of another type fails this cast.
      return new ActivityChatPaymentMainBinding((LinearLayout) rootView, btnClose, loading,
          rvSubscriptions, textConsultingDescription);
    }
    // Converts the id kept from the break into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

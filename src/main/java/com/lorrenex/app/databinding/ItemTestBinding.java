/*
 * Provides typed access to the item_test layout: a CardView root and four TextViews for a test's
 * duration, illness, recommendation and name. inflate produces the view tree and hands it to bind.
 * bind looks up the four children in that order and constructs the holder only when every one is
 * present.
 */
package com.lorrenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrenex.app.R;

public final class ItemTestBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView textDuration;

  @NonNull
  public final TextView textIllness;

  @NonNull
  public final TextView textRecommendation;

  @NonNull
  public final TextView textTestName;

  private ItemTestBinding(@NonNull CardView rootView, @NonNull TextView textDuration,
      @NonNull TextView textIllness, @NonNull TextView textRecommendation,
      @NonNull TextView textTestName) {
    this.rootView = rootView;
    this.textDuration = textDuration;
    this.textIllness = textIllness;
    this.textRecommendation = textRecommendation;
    this.textTestName = textTestName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attachToParent is true, so inflate returns the
    // CardView itself. Attachment is then done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTestBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.textDuration;
      TextView textDuration = ViewBindings.findChildViewById(rootView, id);
      if (textDuration == null) {
        break missingId;
      }

      id = R.id.textIllness;
      TextView textIllness = ViewBindings.findChildViewById(rootView, id);
      if (textIllness == null) {
        break missingId;
      }

      id = R.id.textRecommendation;
      TextView textRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (textRecommendation == null) {
        break missingId;
      }

      // Reaching this lookup means the first three were found; if textTestName is missing, the
      // error names it.
      id = R.id.textTestName;
      TextView textTestName = ViewBindings.findChildViewById(rootView, id);
      if (textTestName == null) {
        break missingId;
      }

      // The CardView cast is the last check, so a root of another type passes all four lookups and
      // then throws ClassCastException.
      return new ItemTestBinding((CardView) rootView, textDuration, textIllness,
          textRecommendation, textTestName);
    }
    // getResourceName turns the int id back into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

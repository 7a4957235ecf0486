/*
 * Holds typed references to the views of the item_main_article layout, so callers reach its card,
 * background image, chip group and two text views without doing their own lookups. Either inflate
 * overload builds the layout and hands the new view to bind. bind can also wrap a view inflated
 * elsewhere; it looks up each required child in a fixed order and fails on the first one that is
 * absent. The resulting object only stores these references and does nothing further with them.
 */
package com.lorrenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrenex.app.R;
import com.google.android.material.chip.ChipGroup;

public final class ItemMainArticleBinding implements ViewBinding {
  /**
   * bind casts whatever view it receives to CardView, so a layout whose top element has another
   * type fails with a ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageBackground;

  @NonNull
  public final ChipGroup tagsContainer;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textTitle;

  private ItemMainArticleBinding(@NonNull CardView rootView, @NonNull ImageView imageBackground,
      @NonNull ChipGroup tagsContainer, @NonNull TextView textDate,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.imageBackground = imageBackground;
    this.tagsContainer = tagsContainer;
    this.textDate = textDate;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no LayoutParams from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here, so the parent only supplies matching LayoutParams
    // and inflate returns the layout root instead of the parent; attaching is then done by hand.
    // When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_main_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainArticleBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // ViewBindings.findChildViewById searches below the root, not the root itself, and returns
    // null when rootView is not a ViewGroup, which also leads to the throw below.
    missingId: {
      id = R.id.imageBackground;
      ImageView imageBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageBackground == null) {
        break missingId;
      }

      id = R.id.tagsContainer;
      ChipGroup tagsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagsContainer == null) {
        break missingId;
      }

      id = R.id.textDate;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new ItemMainArticleBinding((CardView) rootView, imageBackground, tagsContainer,
          textDate, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

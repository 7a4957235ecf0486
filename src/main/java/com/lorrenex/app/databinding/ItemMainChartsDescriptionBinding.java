/*
 * Binds the item_main_charts_description layout, a ConstraintLayout holding a guideline and an
 * arrow image, to typed fields. The inflate overloads create the view and pass it to bind. bind
 * resolves the guideline first and the image second, and throws a NullPointerException naming
 * whichever id is missing first.
 */
package com.lorrenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrenex.app.R;

public final class ItemMainChartsDescriptionBinding implements ViewBinding {
  /**
   * The view given to bind is cast to this type, so the layout's top element must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a required field even though a Guideline only positions other views; if the layout
   * drops this id, bind throws before the image is looked up.
   */
  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final ImageView imageArrowToItems;

  private ItemMainChartsDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline4, @NonNull ImageView imageArrowToItems) {
    this.rootView = rootView;
    this.guideline4 = guideline4;
    this.imageArrowToItems = imageArrowToItems;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainChartsDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainChartsDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams; the root is added by hand below, and only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_main_charts_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainChartsDescriptionBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.imageArrowToItems;
      ImageView imageArrowToItems = ViewBindings.findChildViewById(rootView, id);
      if (imageArrowToItems == null) {
        break missingId;
      }

      return new ItemMainChartsDescriptionBinding((ConstraintLayout) rootView, guideline4,
          imageArrowToItems);
    }
    // getResourceName turns the numeric id into its full resource name for the message; for
    // example, a missing arrow image gives a name ending in id/imageArrowToItems.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the item_measurement_history layout so callers need no
 * repeated id lookups. Both inflate overloads build the view tree and pass it to bind, and a
 * caller can also hand bind a tree it already has. bind finds each required child in a fixed order
 * and throws on the first one that is absent. Only when all are present does it call the private
 * constructor, so each field of a returned instance was found non-null or is the root itself. The
 * top view is a SwipeLayout and is exposed twice, through getRoot and through
 * swipeLayoutContainer.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daimajia.swipe.SwipeLayout;
import com.lorrenex.app.R;

public final class ItemMeasurementHistoryBinding implements ViewBinding {
  /**
   * Top view of the bound tree; bind stores this same object in swipeLayoutContainer as well.
   */
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final CardView cardHidingBackground;

  @NonNull
  public final CardView cardHistory;

  @NonNull
  public final ImageView imageDevice;

  @NonNull
  public final ImageView imageMushIndicator;

  @NonNull
  public final ImageView imageTree;

  /**
   * Same object as rootView, because bind casts the root instead of searching for a child with
   * this id.
   */
  @NonNull
  public final SwipeLayout swipeLayoutContainer;

  @NonNull
  public final TextView textMush;

  @NonNull
  public final TextView textRemove;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final Guideline verticalGuidelineFourth;

  @NonNull
  public final Guideline verticalGuidelineHalf;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded; it only
   * stores the references it is given.
   */
  private ItemMeasurementHistoryBinding(@NonNull SwipeLayout rootView,
      @NonNull CardView cardHidingBackground, @NonNull CardView cardHistory,
      @NonNull ImageView imageDevice, @NonNull ImageView imageMushIndicator,
      @NonNull ImageView imageTree, @NonNull SwipeLayout swipeLayoutContainer,
      @NonNull TextView textMush, @NonNull TextView textRemove, @NonNull TextView textTime,
      @NonNull Guideline verticalGuidelineFourth, @NonNull Guideline verticalGuidelineHalf) {
    this.rootView = rootView;
    this.cardHidingBackground = cardHidingBackground;
    this.cardHistory = cardHistory;
    this.imageDevice = imageDevice;
    this.imageMushIndicator = imageMushIndicator;
    this.imageTree = imageTree;
    this.swipeLayoutContainer = swipeLayoutContainer;
    this.textMush = textMush;
    this.textRemove = textRemove;
    this.textTime = textTime;
    this.verticalGuidelineFourth = verticalGuidelineFourth;
    this.verticalGuidelineHalf = verticalGuidelineHalf;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeasurementHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no parent to build layout parameters from, so the root's
    // layout_* attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeasurementHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the root get layout parameters made by that parent. The attach flag is
    // always false here, so the inflater returns the new root rather than the parent, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_measurement_history, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeasurementHistoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each step sets id before it searches, so when a break leaves this block id holds exactly the
    // view that was missing; later lookups are skipped.
    missingId: {
      id = R.id.cardHidingBackground;
      CardView cardHidingBackground = ViewBindings.findChildViewById(rootView, id);
      if (cardHidingBackground == null) {
        break missingId;
      }

      id = R.id.cardHistory;
      CardView cardHistory = ViewBindings.findChildViewById(rootView, id);
      if (cardHistory == null) {
        break missingId;
      }

      id = R.id.imageDevice;
      ImageView imageDevice = ViewBindings.findChildViewById(rootView, id);
      if (imageDevice == null) {
        break missingId;
      }

      id = R.id.imageMushIndicator;
      ImageView imageMushIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imageMushIndicator == null) {
        break missingId;
      }

      id = R.id.imageTree;
      ImageView imageTree = ViewBindings.findChildViewById(rootView, id);
      if (imageTree == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the top view is not a SwipeLayout, and that happens
      // before textMush and the views after it are checked.
      SwipeLayout swipeLayoutContainer = (SwipeLayout) rootView;

      id = R.id.textMush;
      TextView textMush = ViewBindings.findChildViewById(rootView, id);
      if (textMush == null) {
        break missingId;
      }

      id = R.id.textRemove;
      TextView textRemove = ViewBindings.findChildViewById(rootView, id);
      if (textRemove == null) {
        break missingId;
      }

      id = R.id.textTime;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.verticalGuidelineFourth;
      Guideline verticalGuidelineFourth = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuidelineFourth == null) {
        break missingId;
      }

      id = R.id.verticalGuidelineHalf;
      Guideline verticalGuidelineHalf = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuidelineHalf == null) {
        break missingId;
      }

      // Reached only when all ten child lookups returned a view.
      return new ItemMeasurementHistoryBinding((SwipeLayout) rootView, cardHidingBackground,
          cardHistory, imageDevice, imageMushIndicator, imageTree, swipeLayoutContainer, textMush,
          textRemove, textTime, verticalGuidelineFourth, verticalGuidelineHalf);
    }
    // getResourceName turns the numeric id into its full resource name, so a missing textMush
    // gives a message ending in id/textMush instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

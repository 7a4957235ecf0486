/*
 * Binds the item_main_header layout to eleven public fields. That layout is a ConstraintLayout
 * holding a health-state card, a guideline, tree, background and toolbar images, an arrow, a
 * reserves/voltage row and several text views. inflate builds the layout and passes it to bind.
 * bind then looks up the eleven children one after another in the declared order, so it reports
 * only the first missing id even when several are gone. The object keeps the references for
 * callers to fill and style, and it holds no other state.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrenex.app.R;

public final class ItemMainHeaderBinding implements ViewBinding {
  /**
   * bind casts its argument to ConstraintLayout, so the header layout must keep that type at its
   * top element.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowToNewMeasurement;

  /**
   * Unlike the article item, this card is a nested child found by id, not the root of the layout.
   */
  @NonNull
  public final CardView cardHealthState;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageBackgroundForTrees;

  @NonNull
  public final ImageView imageToolbarCircle;

  @NonNull
  public final ImageView imageTree;

  /**
   * findChildViewById returns a generic type that is cast on assignment, so if the layout changes
   * this id's element to something other than a LinearLayout, bind throws a ClassCastException
   * instead of returning null.
   */
  @NonNull
  public final LinearLayout layoutReservesVoltage;

  @NonNull
  public final TextView textHealthState;

  @NonNull
  public final TextView textReserves;

  @NonNull
  public final TextView textScreenDescription;

  @NonNull
  public final TextView textVoltage;

  /**
   * The constructor is private, so bind is the only way in; every field is therefore non-null once
   * an instance exists.
   */
  private ItemMainHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowToNewMeasurement, @NonNull CardView cardHealthState,
      @NonNull Guideline guideline, @NonNull ImageView imageBackgroundForTrees,
      @NonNull ImageView imageToolbarCircle, @NonNull ImageView imageTree,
      @NonNull LinearLayout layoutReservesVoltage, @NonNull TextView textHealthState,
      @NonNull TextView textReserves, @NonNull TextView textScreenDescription,
      @NonNull TextView textVoltage) {
    this.rootView = rootView;
    this.arrowToNewMeasurement = arrowToNewMeasurement;
    this.cardHealthState = cardHealthState;
    this.guideline = guideline;
    this.imageBackgroundForTrees = imageBackgroundForTrees;
    this.imageToolbarCircle = imageToolbarCircle;
    this.imageTree = imageTree;
    this.layoutReservesVoltage = layoutReservesVoltage;
    this.textHealthState = textHealthState;
    this.textReserves = textReserves;
    this.textScreenDescription = textScreenDescription;
    this.textVoltage = textVoltage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached header with no parent LayoutParams; a caller that later adds it to a
    // container must supply its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the LayoutParams here, so inflate returns the header root itself
    // rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.item_main_header, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this call throws a NullPointerException, so
      // callers attaching must pass a real container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainHeaderBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // The checks run in the order the fields are declared; for example, if both cardHealthState
    // and textVoltage are absent, only cardHealthState appears in the error because the block is
    // left at that check.
    missingId: {
      id = R.id.arrowToNewMeasurement;
      ImageView arrowToNewMeasurement = ViewBindings.findChildViewById(rootView, id);
      if (arrowToNewMeasurement == null) {
        break missingId;
      }

      id = R.id.cardHealthState;
      CardView cardHealthState = ViewBindings.findChildViewById(rootView, id);
      if (cardHealthState == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imageBackgroundForTrees;
      ImageView imageBackgroundForTrees = ViewBindings.findChildViewById(rootView, id);
      if (imageBackgroundForTrees == null) {
        break missingId;
      }

      id = R.id.imageToolbarCircle;
      ImageView imageToolbarCircle = ViewBindings.findChildViewById(rootView, id);
      if (imageToolbarCircle == null) {
        break missingId;
      }

      id = R.id.imageTree;
      ImageView imageTree = ViewBindings.findChildViewById(rootView, id);
      if (imageTree == null) {
        break missingId;
      }

      id = R.id.layoutReservesVoltage;
      LinearLayout layoutReservesVoltage = ViewBindings.findChildViewById(rootView, id);
      if (layoutReservesVoltage == null) {
        break missingId;
      }

      id = R.id.textHealthState;
      TextView textHealthState = ViewBindings.findChildViewById(rootView, id);
      if (textHealthState == null) {
        break missingId;
      }

      id = R.id.textReserves;
      TextView textReserves = ViewBindings.findChildViewById(rootView, id);
      if (textReserves == null) {
        break missingId;
      }

      id = R.id.textScreenDescription;
      TextView textScreenDescription = ViewBindings.findChildViewById(rootView, id);
      if (textScreenDescription == null) {
        break missingId;
      }

      id = R.id.textVoltage;
      TextView textVoltage = ViewBindings.findChildViewById(rootView, id);
      if (textVoltage == null) {
        break missingId;
      }

      // The last check has passed here, so every argument is non-null and the constructor's
      // @NonNull contract holds.
      return new ItemMainHeaderBinding((ConstraintLayout) rootView, arrowToNewMeasurement,
          cardHealthState, guideline, imageBackgroundForTrees, imageToolbarCircle, imageTree,
          layoutReservesVoltage, textHealthState, textReserves, textScreenDescription, textVoltage);
    }
    // id still holds the value from the failing check, so the resource name matches the view that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

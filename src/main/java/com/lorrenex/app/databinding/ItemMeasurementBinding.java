/*
 * Binds the item_measurement layout, a CardView holding a clickable area, an indicator button
 * inside a frame, an icon, an arrow, a guideline and title and value texts, to typed fields. The
 * inflate overloads build the layout and pass it to bind. bind fills each field in declared order:
 * cardIndicator is the root itself, and every other field is looked up by id below it. The first
 * missing child ends the lookup with a NullPointerException naming its id.
 */
package com.lorrenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrenex.app.R;

public final class ItemMeasurementBinding implements ViewBinding {
  /**
   * bind casts the root to CardView twice, once for this field and once for cardIndicator, so the
   * layout's top element must be a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnIndicator;

  @NonNull
  public final FrameLayout btnIndicatorArea;

  /**
   * This refers to the same object as rootView, so changes made through either reference affect
   * the one card.
   */
  @NonNull
  public final CardView cardIndicator;

  /**
   * A ConstraintLayout child found by id; if the layout changes its type, the assignment in bind
   * throws a ClassCastException instead of reaching the missing-id path.
   */
  @NonNull
  public final ConstraintLayout clickArea;

  @NonNull
  public final Guideline guideIndicatorIcon;

  @NonNull
  public final ImageView imageIndicator;

  @NonNull
  public final ImageView imageIndicatorArrow;

  @NonNull
  public final TextView textIndicatorTitle;

  @NonNull
  public final TextView textIndicatorValue;

  private ItemMeasurementBinding(@NonNull CardView rootView, @NonNull Button btnIndicator,
      @NonNull FrameLayout btnIndicatorArea, @NonNull CardView cardIndicator,
      @NonNull ConstraintLayout clickArea, @NonNull Guideline guideIndicatorIcon,
      @NonNull ImageView imageIndicator, @NonNull ImageView imageIndicatorArrow,
      @NonNull TextView textIndicatorTitle, @NonNull TextView textIndicatorValue) {
    this.rootView = rootView;
    this.btnIndicator = btnIndicator;
    this.btnIndicatorArea = btnIndicatorArea;
    this.cardIndicator = cardIndicator;
    this.clickArea = clickArea;
    this.guideIndicatorIcon = guideIndicatorIcon;
    this.imageIndicator = imageIndicator;
    this.imageIndicatorArrow = imageIndicatorArrow;
    this.textIndicatorTitle = textIndicatorTitle;
    this.textIndicatorValue = textIndicatorValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeasurementBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the card root is returned detached and without container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeasurementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams, so the returned view is the card root that bind
    // casts; attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_measurement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeasurementBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Lookups follow field order; for example, if btnIndicator is missing, the block is left at
    // once and the message names btnIndicator even if later views are also absent.
    missingId: {
      id = R.id.btnIndicator;
      Button btnIndicator = ViewBindings.findChildViewById(rootView, id);
      if (btnIndicator == null) {
        break missingId;
      }

      id = R.id.btnIndicatorArea;
      FrameLayout btnIndicatorArea = ViewBindings.findChildViewById(rootView, id);
      if (btnIndicatorArea == null) {
        break missingId;
      }

      // cardIndicator comes from the root by cast, not by lookup, because findChildViewById only
      // searches the root's children. It cannot be null, so no break follows, and id keeps
      // R.id.btnIndicatorArea until the next assignment.
      CardView cardIndicator = (CardView) rootView;

      id = R.id.clickArea;
      ConstraintLayout clickArea = ViewBindings.findChildViewById(rootView, id);
      if (clickArea == null) {
        break missingId;
      }

      id = R.id.guideIndicatorIcon;
      Guideline guideIndicatorIcon = ViewBindings.findChildViewById(rootView, id);
      if (guideIndicatorIcon == null) {
        break missingId;
      }

      id = R.id.imageIndicator;
      ImageView imageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imageIndicator == null) {
        break missingId;
      }

      id = R.id.imageIndicatorArrow;
      ImageView imageIndicatorArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageIndicatorArrow == null) {
        break missingId;
      }

      id = R.id.textIndicatorTitle;
      TextView textIndicatorTitle = ViewBindings.findChildViewById(rootView, id);
      if (textIndicatorTitle == null) {
        break missingId;
      }

      id = R.id.textIndicatorValue;
      TextView textIndicatorValue = ViewBindings.findChildViewById(rootView, id);
      if (textIndicatorValue == null) {
        break missingId;
      }

      // All eight lookups have passed by this point, so every argument is non-null, and rootView
      // is passed for both the root and cardIndicator.
      return new ItemMeasurementBinding((CardView) rootView, btnIndicator, btnIndicatorArea,
          cardIndicator, clickArea, guideIndicatorIcon, imageIndicator, imageIndicatorArrow,
          textIndicatorTitle, textIndicatorValue);
    }
    // id holds the value from the last failed check, so the message names the view that was
    // actually missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_measurement_result layout, a CoordinatorLayout root with an app bar, buttons,
 * text fields, images, guidelines and a RecyclerView, into twenty-nine public final fields plus
 * the private root. inflate creates the tree and forwards its root to bind. bind looks up each
 * child by ID in alphabetical field order, stops at the first that is absent, and otherwise passes
 * all of them to the private constructor in one call. That constructor is reached only from bind,
 * so every field of a built binding refers to a view that was found, and none is reassigned
 * afterwards.
 */
package com.lorrenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrenex.app.R;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentMeasurementResultBinding implements ViewBinding {
  /**
   * Kept private and handed out by getRoot as the CoordinatorLayout type, so callers get the
   * concrete class without a cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView arrowReservesVoltage;

  @NonNull
  public final Button baevskyStateBtn;

  @NonNull
  public final Button btnNextStep;

  /**
   * A FrameLayout container separate from the btnNextStep Button; each is looked up on its own,
   * and both must exist.
   */
  @NonNull
  public final FrameLayout btnNextStepArea;

  @NonNull
  public final Button btnOpenChat;

  @NonNull
  public final Button btnRepeatMeasurement;

  /**
   * Typed as the AndroidX CardView, so a view of another class under this ID fails at its lookup
   * with ClassCastException rather than with the missing-view error.
   */
  @NonNull
  public final CardView cardReservesVoltage;

  @NonNull
  public final LinearLayout chatArea;

  @NonNull
  public final ImageView circleImage;

  @NonNull
  public final ConstraintLayout collapsingContent;

  @NonNull
  public final LinearLayout container;

  /**
   * Guidelines draw nothing, but bind still treats them as required, so removing one from the
   * layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline horizontalGuideline;

  @NonNull
  public final ImageView imageDevice;

  @NonNull
  public final ImageView imageMushIndicator;

  @NonNull
  public final RelativeLayout layoutMushIndicator;

  @NonNull
  public final Toolbar measurementToolbar;

  /**
   * Only the RecyclerView itself is bound here; its adapter and item views are not set up by this
   * class.
   */
  @NonNull
  public final RecyclerView recyclerIndicators;

  @NonNull
  public final TextView textCurrentPerformance;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textMushDescription;

  @NonNull
  public final TextView textReserves;

  /**
   * A separate TextView from textReserves and textVoltage; all three are looked up and stored
   * independently.
   */
  @NonNull
  public final TextView textReservesVoltage;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textVoltage;

  @NonNull
  public final Guideline verticalGuidelineHalf;

  /**
   * The arguments are positional, and nine TextView and three Guideline parameters share types, so
   * the compiler cannot catch two of them passed in swapped slots. The parameter list, the field
   * list and the order of arguments in bind must stay aligned.
   */
  private FragmentMeasurementResultBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ImageView arrowReservesVoltage,
      @NonNull Button baevskyStateBtn, @NonNull Button btnNextStep,
      @NonNull FrameLayout btnNextStepArea, @NonNull Button btnOpenChat,
      @NonNull Button btnRepeatMeasurement, @NonNull CardView cardReservesVoltage,
      @NonNull LinearLayout chatArea, @NonNull ImageView circleImage,
      @NonNull ConstraintLayout collapsingContent, @NonNull LinearLayout container,
      @NonNull Guideline guideline, @NonNull Guideline horizontalGuideline,
      @NonNull ImageView imageDevice, @NonNull ImageView imageMushIndicator,
      @NonNull RelativeLayout layoutMushIndicator, @NonNull Toolbar measurementToolbar,
      @NonNull RecyclerView recyclerIndicators, @NonNull TextView textCurrentPerformance,
      @NonNull TextView textDate, @NonNull TextView textDescription,
      @NonNull TextView textMushDescription, @NonNull TextView textReserves,
      @NonNull TextView textReservesVoltage, @NonNull TextView textSubtitle,
      @NonNull TextView textTitle, @NonNull TextView textVoltage,
      @NonNull Guideline verticalGuidelineHalf) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.arrowReservesVoltage = arrowReservesVoltage;
    this.baevskyStateBtn = baevskyStateBtn;
    this.btnNextStep = btnNextStep;
    this.btnNextStepArea = btnNextStepArea;
    this.btnOpenChat = btnOpenChat;
    this.btnRepeatMeasurement = btnRepeatMeasurement;
    this.cardReservesVoltage = cardReservesVoltage;
    this.chatArea = chatArea;
    this.circleImage = circleImage;
    this.collapsingContent = collapsingContent;
    this.container = container;
    this.guideline = guideline;
    this.horizontalGuideline = horizontalGuideline;
    this.imageDevice = imageDevice;
    this.imageMushIndicator = imageMushIndicator;
    this.layoutMushIndicator = layoutMushIndicator;
    this.measurementToolbar = measurementToolbar;
    this.recyclerIndicators = recyclerIndicators;
    this.textCurrentPerformance = textCurrentPerformance;
    this.textDate = textDate;
    this.textDescription = textDescription;
    this.textMushDescription = textMushDescription;
    this.textReserves = textReserves;
    this.textReservesVoltage = textReservesVoltage;
    this.textSubtitle = textSubtitle;
    this.textTitle = textTitle;
    this.textVoltage = textVoltage;
    this.verticalGuidelineHalf = verticalGuidelineHalf;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, leaving the caller to place getRoot into a
   * container.
   */
  @NonNull
  public static FragmentMeasurementResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeasurementResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root rather than parent; the addView
    // below attaches it when requested, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.fragment_measurement_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeasurementResultBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Each step writes id before its search, so a break leaves id naming the failed lookup, and
    // all views found up to that point are dropped. For example, if only textDate is missing, the
    // first twenty lookups succeed, the twenty-first breaks out, and the message ends with the
    // resource name of textDate.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.arrowReservesVoltage;
      ImageView arrowReservesVoltage = ViewBindings.findChildViewById(rootView, id);
      if (arrowReservesVoltage == null) {
        break missingId;
      }

      id = R.id.baevskyStateBtn;
      Button baevskyStateBtn = ViewBindings.findChildViewById(rootView, id);
      if (baevskyStateBtn == null) {
        break missingId;
      }

      id = R.id.btnNextStep;
      Button btnNextStep = ViewBindings.findChildViewById(rootView, id);
      if (btnNextStep == null) {
        break missingId;
      }

      id = R.id.btnNextStepArea;
      FrameLayout btnNextStepArea = ViewBindings.findChildViewById(rootView, id);
      if (btnNextStepArea == null) {
        break missingId;
      }

      id = R.id.btnOpenChat;
      Button btnOpenChat = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenChat == null) {
        break missingId;
      }

      id = R.id.btnRepeatMeasurement;
      Button btnRepeatMeasurement = ViewBindings.findChildViewById(rootView, id);
      if (btnRepeatMeasurement == null) {
        break missingId;
      }

      id = R.id.cardReservesVoltage;
      CardView cardReservesVoltage = ViewBindings.findChildViewById(rootView, id);
      if (cardReservesVoltage == null) {
        break missingId;
      }

      id = R.id.chatArea;
      LinearLayout chatArea = ViewBindings.findChildViewById(rootView, id);
      if (chatArea == null) {
        break missingId;
      }

      id = R.id.circleImage;
      ImageView circleImage = ViewBindings.findChildViewById(rootView, id);
      if (circleImage == null) {
        break missingId;
      }

      id = R.id.collapsingContent;
      ConstraintLayout collapsingContent = ViewBindings.findChildViewById(rootView, id);
      if (collapsingContent == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.horizontalGuideline;
      Guideline horizontalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGuideline == null) {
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

      id = R.id.layoutMushIndicator;
      RelativeLayout layoutMushIndicator = ViewBindings.findChildViewById(rootView, id);
      if (layoutMushIndicator == null) {
        break missingId;
      }

      // Uses the AndroidX appcompat Toolbar, not the platform android.widget.Toolbar, so the
      // layout element must be that class for the lookup to succeed.
      id = R.id.measurementToolbar;
      Toolbar measurementToolbar = ViewBindings.findChildViewById(rootView, id);
      if (measurementToolbar == null) {
        break missingId;
      }

      id = R.id.recyclerIndicators;
      RecyclerView recyclerIndicators = ViewBindings.findChildViewById(rootView, id);
      if (recyclerIndicators == null) {
        break missingId;
      }

      id = R.id.textCurrentPerformance;
      TextView textCurrentPerformance = ViewBindings.findChildViewById(rootView, id);
      if (textCurrentPerformance == null) {
        break missingId;
      }

      id = R.id.textDate;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      // R.id.textDescription is one app-wide constant also used by fragment_health_state_history.
      // Each lookup searches only below its own root, so the two layouts do not interfere.
      id = R.id.textDescription;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.textMushDescription;
      TextView textMushDescription = ViewBindings.findChildViewById(rootView, id);
      if (textMushDescription == null) {
        break missingId;
      }

      id = R.id.textReserves;
      TextView textReserves = ViewBindings.findChildViewById(rootView, id);
      if (textReserves == null) {
        break missingId;
      }

      id = R.id.textReservesVoltage;
      TextView textReservesVoltage = ViewBindings.findChildViewById(rootView, id);
      if (textReservesVoltage == null) {
        break missingId;
      }

      id = R.id.textSubtitle;
      TextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.textVoltage;
      TextView textVoltage = ViewBindings.findChildViewById(rootView, id);
      if (textVoltage == null) {
        break missingId;
      }

      // The last lookup; reaching the return below means all twenty-nine children were found.
      id = R.id.verticalGuidelineHalf;
      Guideline verticalGuidelineHalf = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuidelineHalf == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a CoordinatorLayout; another root class
      // throws ClassCastException here, even after all twenty-nine lookups have passed.
      return new FragmentMeasurementResultBinding((CoordinatorLayout) rootView, appbar,
          arrowReservesVoltage, baevskyStateBtn, btnNextStep, btnNextStepArea, btnOpenChat,
          btnRepeatMeasurement, cardReservesVoltage, chatArea, circleImage, collapsingContent,
          container, guideline, horizontalGuideline, imageDevice, imageMushIndicator,
          layoutMushIndicator, measurementToolbar, recyclerIndicators, textCurrentPerformance,
          textDate, textDescription, textMushDescription, textReserves, textReservesVoltage,
          textSubtitle, textTitle, textVoltage, verticalGuidelineHalf);
    }
    // Resolves the ID to a name such as com.lorrenex.app:id/appbar for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so inflate and bind never give callers a null binding.
    // Only the first missing ID appears in the message, even when several views are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Typed handles for the onboarding layout. inflate builds R.layout.activity_onboarding and bind
 * finds five children by id, among them a ViewPager and a TabLayout, before creating the binding
 * with the root cast to ConstraintLayout. The lookups run in a fixed order, and the first absent
 * view stops bind with a NullPointerException naming its id.
 */
package com.lorrenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

import com.lorrenex.app.R;

/**
 * Typed handles to the views of activity_onboarding.
 */
public final class ActivityOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowBack;

  @NonNull
  public final Button btnNextStep;

  @NonNull
  public final ViewPager onBoardingContainer;

  @NonNull
  public final TabLayout onBoardingNavigation;

  @NonNull
  public final TextView textSkip;

  private ActivityOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowBack, @NonNull Button btnNextStep,
      @NonNull ViewPager onBoardingContainer, @NonNull TabLayout onBoardingNavigation,
      @NonNull TextView textSkip) {
    this.rootView = rootView;
    this.arrowBack = arrowBack;
    this.btnNextStep = btnNextStep;
    this.onBoardingContainer = onBoardingContainer;
    this.onBoardingNavigation = onBoardingNavigation;
    this.textSkip = textSkip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root, not the parent, is what bind receives; the
    // parent is needed only when attachToParent is true, and must then be non-null.
    View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so the throw after the block knows which one failed; with
    // btnNextStep absent, for example, arrowBack is found, then the break leaves with id equal to
    // R.id.btnNextStep.
    missingId: {
      id = R.id.arrowBack;
      ImageView arrowBack = ViewBindings.findChildViewById(rootView, id);
      if (arrowBack == null) {
        break missingId;
      }

      id = R.id.btnNextStep;
      Button btnNextStep = ViewBindings.findChildViewById(rootView, id);
      if (btnNextStep == null) {
        break missingId;
      }

      id = R.id.onBoardingContainer;
      ViewPager onBoardingContainer = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingContainer == null) {
        break missingId;
      }

      id = R.id.onBoardingNavigation;
      TabLayout onBoardingNavigation = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingNavigation == null) {
        break missingId;
      }

      id = R.id.textSkip;
      TextView textSkip = ViewBindings.findChildViewById(rootView, id);
      if (textSkip == null) {
        break missingId;
      }

      // Reached only when all five views exist; the ConstraintLayout cast assumes the layout's top
      // element has that type.
      return new ActivityOnboardingBinding((ConstraintLayout) rootView, arrowBack, btnNextStep,
          onBoardingContainer, onBoardingNavigation, textSkip);
    }
    // Resolves the numeric id to its resource name, so the exception reads as a layout id rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

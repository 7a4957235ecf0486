/*
 * Holds typed handles for the indicator screen's layout. inflate builds the view tree from
 * R.layout.activity_indicator and hands it to bind, which looks up fourteen child views by id, one
 * at a time in a fixed order, and only then calls the private constructor. The root must be a
 * CoordinatorLayout, since bind casts it without checking. If any id finds no view, bind leaves
 * its labelled block and throws a NullPointerException naming that id's resource, so a layout edit
 * that drops or renames a view fails at bind time rather than later.
 */
package com.lorrenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;

import com.lorrenex.app.R;

/**
 * Typed handles to the views of activity_indicator.
 */
public final class ActivityIndicatorBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it typed as the CoordinatorLayout the
   * root is cast to in bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView imageRatesChart;

  @NonNull
  public final AppBarLayout indicatorAppBar;

  @NonNull
  public final TextView indicatorDescription;

  @NonNull
  public final TextView indicatorDescriptionTitle;

  @NonNull
  public final ImageView indicatorIcon;

  @NonNull
  public final TextView indicatorRecommendation;

  @NonNull
  public final TextView indicatorRecommendationTitle;

  @NonNull
  public final Toolbar indicatorToolbar;

  @NonNull
  public final TextView indicatorToolbarTitle;

  @NonNull
  public final TextView ratesValue;

  @NonNull
  public final TextView txtIndicatorConclusion;

  @NonNull
  public final TextView txtIndicatorValue;

  @NonNull
  public final TextView txtLearnMore;

  @NonNull
  public final TextView txtRatesTitle;

  /**
   * Private so that instances come only from bind, which has checked that every argument is
   * non-null before calling.
   */
  private ActivityIndicatorBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView imageRatesChart, @NonNull AppBarLayout indicatorAppBar,
      @NonNull TextView indicatorDescription, @NonNull TextView indicatorDescriptionTitle,
      @NonNull ImageView indicatorIcon, @NonNull TextView indicatorRecommendation,
      @NonNull TextView indicatorRecommendationTitle, @NonNull Toolbar indicatorToolbar,
      @NonNull TextView indicatorToolbarTitle, @NonNull TextView ratesValue,
      @NonNull TextView txtIndicatorConclusion, @NonNull TextView txtIndicatorValue,
      @NonNull TextView txtLearnMore, @NonNull TextView txtRatesTitle) {
    this.rootView = rootView;
    this.imageRatesChart = imageRatesChart;
    this.indicatorAppBar = indicatorAppBar;
    this.indicatorDescription = indicatorDescription;
    this.indicatorDescriptionTitle = indicatorDescriptionTitle;
    this.indicatorIcon = indicatorIcon;
    this.indicatorRecommendation = indicatorRecommendation;
    this.indicatorRecommendationTitle = indicatorRecommendationTitle;
    this.indicatorToolbar = indicatorToolbar;
    this.indicatorToolbarTitle = indicatorToolbarTitle;
    this.ratesValue = ratesValue;
    this.txtIndicatorConclusion = txtIndicatorConclusion;
    this.txtIndicatorValue = txtIndicatorValue;
    this.txtLearnMore = txtLearnMore;
    this.txtRatesTitle = txtRatesTitle;
  }

  /**
   * Satisfies ViewBinding with a narrower return type, so callers get the CoordinatorLayout
   * without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes from the XML are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching is done by hand below, so the same root is
    // returned and passed to bind either way.
    View root = inflater.inflate(R.layout.activity_indicator, parent, false);
    // When this is true, parent must not be null, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIndicatorBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that after a break it still names the view that was
    // missing.
    int id;
    // A labelled block used as a jump target: every failed lookup breaks out to the error path
    // below, and only the fully successful path returns from inside it.
    missingId: {
      id = R.id.imageRatesChart;
      // Looks up the id below the root; if imageRatesChart is absent, id still holds
      // R.id.imageRatesChart when the break leaves the block, and that name goes into the message.
      ImageView imageRatesChart = ViewBindings.findChildViewById(rootView, id);
      if (imageRatesChart == null) {
        break missingId;
      }

      id = R.id.indicatorAppBar;
      AppBarLayout indicatorAppBar = ViewBindings.findChildViewById(rootView, id);
      if (indicatorAppBar == null) {
        break missingId;
      }

      id = R.id.indicatorDescription;
      TextView indicatorDescription = ViewBindings.findChildViewById(rootView, id);
      if (indicatorDescription == null) {
        break missingId;
      }

      id = R.id.indicatorDescriptionTitle;
      TextView indicatorDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (indicatorDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.indicatorIcon;
      ImageView indicatorIcon = ViewBindings.findChildViewById(rootView, id);
      if (indicatorIcon == null) {
        break missingId;
      }

      id = R.id.indicatorRecommendation;
      TextView indicatorRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (indicatorRecommendation == null) {
        break missingId;
      }

      id = R.id.indicatorRecommendationTitle;
      TextView indicatorRecommendationTitle = ViewBindings.findChildViewById(rootView, id);
      if (indicatorRecommendationTitle == null) {
        break missingId;
      }

      id = R.id.indicatorToolbar;
      Toolbar indicatorToolbar = ViewBindings.findChildViewById(rootView, id);
      if (indicatorToolbar == null) {
        break missingId;
      }

      id = R.id.indicatorToolbarTitle;
      TextView indicatorToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (indicatorToolbarTitle == null) {
        break missingId;
      }

      id = R.id.ratesValue;
      TextView ratesValue = ViewBindings.findChildViewById(rootView, id);
      if (ratesValue == null) {
        break missingId;
      }

      id = R.id.txtIndicatorConclusion;
      TextView txtIndicatorConclusion = ViewBindings.findChildViewById(rootView, id);
      if (txtIndicatorConclusion == null) {
        break missingId;
      }

      id = R.id.txtIndicatorValue;
      TextView txtIndicatorValue = ViewBindings.findChildViewById(rootView, id);
      if (txtIndicatorValue == null) {
        break missingId;
      }

      id = R.id.txtLearnMore;
      TextView txtLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (txtLearnMore == null) {
        break missingId;
      }

      // Last lookup; the order only decides which id is reported when several views are absent at
      // once.
      id = R.id.txtRatesTitle;
      TextView txtRatesTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtRatesTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view; the root cast assumes the layout's
      // top element is a CoordinatorLayout.
      return new ActivityIndicatorBinding((CoordinatorLayout) rootView, imageRatesChart,
          indicatorAppBar, indicatorDescription, indicatorDescriptionTitle, indicatorIcon,
          indicatorRecommendation, indicatorRecommendationTitle, indicatorToolbar,
          indicatorToolbarTitle, ratesValue, txtIndicatorConclusion, txtIndicatorValue,
          txtLearnMore, txtRatesTitle);
    }
    // getResourceName gives the full package:type/entry name of the id, so the message shows which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partial binding, so no handle in a returned binding is ever
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Typed handles for the splash layout. bind finds three children by id, treats the root itself as
 * rootLayout, then finds splashBackground, and builds the binding with the root cast to
 * ConstraintLayout. rootLayout and getRoot therefore return the same view. The first child not
 * found stops bind with a NullPointerException naming its id.
 */
package com.lorrenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrenex.app.R;

/**
 * Typed handles to the views of activity_splash.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bottomCircle;

  @NonNull
  public final TextView logoSubtitle;

  @NonNull
  public final TextView logoTitle;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Typed only as View, so a view of any kind with this id in the layout satisfies the lookup.
   */
  @NonNull
  public final View splashBackground;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bottomCircle,
      @NonNull TextView logoSubtitle, @NonNull TextView logoTitle,
      @NonNull ConstraintLayout rootLayout, @NonNull View splashBackground) {
    this.rootView = rootView;
    this.bottomCircle = bottomCircle;
    this.logoSubtitle = logoSubtitle;
    this.logoTitle = logoTitle;
    this.rootLayout = rootLayout;
    this.splashBackground = splashBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; when attachToParent is true the root is added to parent below,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomCircle;
      ImageView bottomCircle = ViewBindings.findChildViewById(rootView, id);
      if (bottomCircle == null) {
        break missingId;
      }

      id = R.id.logoSubtitle;
      TextView logoSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (logoSubtitle == null) {
        break missingId;
      }

      id = R.id.logoTitle;
      TextView logoTitle = ViewBindings.findChildViewById(rootView, id);
      if (logoTitle == null) {
        break missingId;
      }

      // No lookup: the root is reused, so this step cannot fail as missing, and it does not touch
      // id.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.splashBackground;
      View splashBackground = ViewBindings.findChildViewById(rootView, id);
      if (splashBackground == null) {
        break missingId;
      }

      return new ActivitySplashBinding((ConstraintLayout) rootView, bottomCircle, logoSubtitle,
          logoTitle, rootLayout, splashBackground);
    }
    // Names the id whose lookup failed, for example R.id.splashBackground when only that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

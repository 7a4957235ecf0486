/*
 * Ties the three required views of R.layout.fragment_onboarding, an image and two text views under
 * a FrameLayout root, to final fields. inflate builds the tree and passes it to bind. bind looks
 * each id up under the root and either calls the private constructor or throws naming the missing
 * id, so a returned instance never has a null field.
 */
package com.lorrenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrenex.app.R;

public final class FragmentOnboardingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView onboardingPageImage;

  @NonNull
  public final TextView onboardingPageSubtitle;

  @NonNull
  public final TextView onboardingPageTitle;

  private FragmentOnboardingBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView onboardingPageImage, @NonNull TextView onboardingPageSubtitle,
      @NonNull TextView onboardingPageTitle) {
    this.rootView = rootView;
    this.onboardingPageImage = onboardingPageImage;
    this.onboardingPageSubtitle = onboardingPageSubtitle;
    this.onboardingPageTitle = onboardingPageTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout's own root, using parent only for layout
    // params; adding to the parent is done by hand below.
    View root = inflater.inflate(R.layout.fragment_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the current lookup, so after a break it names the first absent view. For example,
    // with onboardingPageSubtitle absent, the title is never looked up and the message names
    // onboardingPageSubtitle.
    missingId: {
      id = R.id.onboardingPageImage;
      ImageView onboardingPageImage = ViewBindings.findChildViewById(rootView, id);
      if (onboardingPageImage == null) {
        break missingId;
      }

      id = R.id.onboardingPageSubtitle;
      TextView onboardingPageSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (onboardingPageSubtitle == null) {
        break missingId;
      }

      id = R.id.onboardingPageTitle;
      TextView onboardingPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (onboardingPageTitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentOnboardingBinding((FrameLayout) rootView, onboardingPageImage,
          onboardingPageSubtitle, onboardingPageTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

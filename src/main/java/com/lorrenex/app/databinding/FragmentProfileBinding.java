/*
 * Binds R.layout.fragment_profile, a LinearLayout root holding a Toolbar and nine text views, to
 * final fields. inflate produces the view tree and calls bind. bind finds each id beneath the root
 * in a fixed order and throws a NullPointerException naming the first absent one; otherwise it
 * builds the instance through the private constructor. Every field is therefore non-null in any
 * instance callers receive.
 */
package com.lorrenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrenex.app.R;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textAvatar;

  @NonNull
  public final TextView textDateOfBirth;

  @NonNull
  public final TextView textGender;

  @NonNull
  public final TextView textHeight;

  @NonNull
  public final TextView textLogOut;

  @NonNull
  public final TextView textMobile;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textPressure;

  @NonNull
  public final TextView textWeight;

  /**
   * The view with id toolbar must be the androidx.appcompat Toolbar class or a subclass, since the
   * typed lookup in bind casts to it.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Nine of the arguments are TextViews, so the order in bind's call must match this list exactly;
   * the compiler cannot catch a swap among them.
   */
  private FragmentProfileBinding(@NonNull LinearLayout rootView, @NonNull TextView textAvatar,
      @NonNull TextView textDateOfBirth, @NonNull TextView textGender, @NonNull TextView textHeight,
      @NonNull TextView textLogOut, @NonNull TextView textMobile, @NonNull TextView textName,
      @NonNull TextView textPressure, @NonNull TextView textWeight, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.textAvatar = textAvatar;
    this.textDateOfBirth = textDateOfBirth;
    this.textGender = textGender;
    this.textHeight = textHeight;
    this.textLogOut = textLogOut;
    this.textMobile = textMobile;
    this.textName = textName;
    this.textPressure = textPressure;
    this.textWeight = textWeight;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and returns a detached tree whose root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root itself rather than parent, which is
    // what bind expects.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is reassigned before each lookup, a break leaves it at the first missing view.
    // With textMobile absent, five views are found first and the four after it, through toolbar,
    // are never looked up.
    missingId: {
      id = R.id.textAvatar;
      TextView textAvatar = ViewBindings.findChildViewById(rootView, id);
      if (textAvatar == null) {
        break missingId;
      }

      id = R.id.textDateOfBirth;
      TextView textDateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (textDateOfBirth == null) {
        break missingId;
      }

      id = R.id.textGender;
      TextView textGender = ViewBindings.findChildViewById(rootView, id);
      if (textGender == null) {
        break missingId;
      }

      id = R.id.textHeight;
      TextView textHeight = ViewBindings.findChildViewById(rootView, id);
      if (textHeight == null) {
        break missingId;
      }

      id = R.id.textLogOut;
      TextView textLogOut = ViewBindings.findChildViewById(rootView, id);
      if (textLogOut == null) {
        break missingId;
      }

      id = R.id.textMobile;
      TextView textMobile = ViewBindings.findChildViewById(rootView, id);
      if (textMobile == null) {
        break missingId;
      }

      id = R.id.textName;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textPressure;
      TextView textPressure = ViewBindings.findChildViewById(rootView, id);
      if (textPressure == null) {
        break missingId;
      }

      id = R.id.textWeight;
      TextView textWeight = ViewBindings.findChildViewById(rootView, id);
      if (textWeight == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout.
      return new FragmentProfileBinding((LinearLayout) rootView, textAvatar, textDateOfBirth,
          textGender, textHeight, textLogOut, textMobile, textName, textPressure, textWeight,
          toolbar);
    }
    // Only reached after a break; the message carries the full resource name of id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds R.layout.fragment_registration_code, a ConstraintLayout root with one EditText and four
 * text views, to final fields. inflate builds the tree and passes its root to bind. bind looks up
 * the five ids in order and either builds the instance through the private constructor or throws a
 * NullPointerException naming the first id it failed to find.
 */
package com.lorrenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrenex.app.R;

public final class FragmentRegistrationCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only editable view bound here. The layout view with this id must be an EditText or a
   * subclass for the typed lookup in bind to succeed.
   */
  @NonNull
  public final EditText confirmCodeInput;

  @NonNull
  public final TextView forthPageSubtitle;

  @NonNull
  public final TextView forthPageTitle;

  @NonNull
  public final TextView resendSmsCode;

  @NonNull
  public final TextView timer;

  private FragmentRegistrationCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText confirmCodeInput, @NonNull TextView forthPageSubtitle,
      @NonNull TextView forthPageTitle, @NonNull TextView resendSmsCode, @NonNull TextView timer) {
    this.rootView = rootView;
    this.confirmCodeInput = confirmCodeInput;
    this.forthPageSubtitle = forthPageSubtitle;
    this.forthPageTitle = forthPageTitle;
    this.resendSmsCode = resendSmsCode;
    this.timer = timer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself, while parent, if any, still sets
    // layout params; attaching is done afterwards.
    View root = inflater.inflate(R.layout.fragment_registration_code, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so after a break it names the first absent view. With
    // resendSmsCode missing, three views were found and timer is never checked.
    missingId: {
      id = R.id.confirmCodeInput;
      EditText confirmCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (confirmCodeInput == null) {
        break missingId;
      }

      id = R.id.forthPageSubtitle;
      TextView forthPageSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (forthPageSubtitle == null) {
        break missingId;
      }

      id = R.id.forthPageTitle;
      TextView forthPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (forthPageTitle == null) {
        break missingId;
      }

      id = R.id.resendSmsCode;
      TextView resendSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (resendSmsCode == null) {
        break missingId;
      }

      id = R.id.timer;
      TextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout, or it throws
      // ClassCastException after all lookups succeed.
      return new FragmentRegistrationCodeBinding((ConstraintLayout) rootView, confirmCodeInput,
          forthPageSubtitle, forthPageTitle, resendSmsCode, timer);
    }
    // getResourceName maps id back to its package:id/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the profile self-data block: a LinearLayout root with female and male buttons, plus name
 * and date-of-birth fields. Each field comes as a TextInputLayout and an AppCompatEditText.
 * inflate loads the layout unattached, can add it to a parent, and passes the root to bind. bind
 * requires all six children and looks them up in field order, throwing with the resource name of
 * the first absent one. The binding stores view references only and keeps no other state.
 */
package com.lorrenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrenex.app.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ItemEditProfileSelfDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFemale;

  @NonNull
  public final Button btnMale;

  /**
   * This field and inputDateOfBirth are found separately by ID. bind does not check that the edit
   * text sits inside this layout.
   */
  @NonNull
  public final TextInputLayout dateOfBirthInputLayout;

  @NonNull
  public final AppCompatEditText inputDateOfBirth;

  /**
   * Like inputDateOfBirth, this field is looked up on its own, independently of nameInputLayout.
   */
  @NonNull
  public final AppCompatEditText inputName;

  @NonNull
  public final TextInputLayout nameInputLayout;

  private ItemEditProfileSelfDataBinding(@NonNull LinearLayout rootView, @NonNull Button btnFemale,
      @NonNull Button btnMale, @NonNull TextInputLayout dateOfBirthInputLayout,
      @NonNull AppCompatEditText inputDateOfBirth, @NonNull AppCompatEditText inputName,
      @NonNull TextInputLayout nameInputLayout) {
    this.rootView = rootView;
    this.btnFemale = btnFemale;
    this.btnMale = btnMale;
    this.dateOfBirthInputLayout = dateOfBirthInputLayout;
    this.inputDateOfBirth = inputDateOfBirth;
    this.inputName = inputName;
    this.nameInputLayout = nameInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditProfileSelfDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditProfileSelfDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's LinearLayout root, which bind
    // casts.
    View root = inflater.inflate(R.layout.item_edit_profile_self_data, parent, false);
    // parent must not be null if attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditProfileSelfDataBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.btnFemale;
      Button btnFemale = ViewBindings.findChildViewById(rootView, id);
      if (btnFemale == null) {
        break missingId;
      }

      id = R.id.btnMale;
      Button btnMale = ViewBindings.findChildViewById(rootView, id);
      if (btnMale == null) {
        break missingId;
      }

      id = R.id.dateOfBirthInputLayout;
      TextInputLayout dateOfBirthInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateOfBirthInputLayout == null) {
        break missingId;
      }

      id = R.id.inputDateOfBirth;
      AppCompatEditText inputDateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (inputDateOfBirth == null) {
        break missingId;
      }

      id = R.id.inputName;
      AppCompatEditText inputName = ViewBindings.findChildViewById(rootView, id);
      if (inputName == null) {
        break missingId;
      }

      id = R.id.nameInputLayout;
      TextInputLayout nameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameInputLayout == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only once every child is found. A differently typed root
      // throws ClassCastException instead of the missing-view error.
      return new ItemEditProfileSelfDataBinding((LinearLayout) rootView, btnFemale, btnMale,
          dateOfBirthInputLayout, inputDateOfBirth, inputName, nameInputLayout);
    }
    // id holds the lookup that failed. For example, if both input layouts are missing,
    // dateOfBirthInputLayout (third) is named, not nameInputLayout (sixth).
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

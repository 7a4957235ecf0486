/*
 * Binds the fragment_registration_name layout, whose root is a ConstraintLayout, to nine typed
 * fields. inflate builds the tree and passes its root to bind, and bind can also be called on a
 * tree built elsewhere. bind resolves the required ids in a fixed order. It either returns a
 * binding holding all of them or throws with the name of the first absent id. One field,
 * ltBtnText, is a nested binding rather than a view.
 */
package com.lorrenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrenex.app.R;

/**
 * İsim sayfasının UI tasarımına karşılık gelen ViewBinding sınıfıdır.
 */
public final class FragmentRegistrationNameBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to ConstraintLayout, so the layout's root element
   * must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editUserName;

  @NonNull
  public final TextView firstPageTitle;

  @NonNull
  public final LinearLayout layoutPageIndicator;

  @NonNull
  public final TextView lineToPageThree;

  @NonNull
  public final TextView lineToPageTwo;

  /**
   * A nested binding for the included button layout, found under the id ltBtnText and wrapped by
   * BtnNextBinding.bind.
   */
  @NonNull
  public final BtnNextBinding ltBtnText;

  @NonNull
  public final TextView pageThree;

  @NonNull
  public final TextView pageTwo;

  @NonNull
  public final TextView textNameDescription;

  /**
   * Private; only bind calls it, and only after every view has been found.
   */
  private FragmentRegistrationNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editUserName, @NonNull TextView firstPageTitle,
      @NonNull LinearLayout layoutPageIndicator, @NonNull TextView lineToPageThree,
      @NonNull TextView lineToPageTwo, @NonNull BtnNextBinding ltBtnText,
      @NonNull TextView pageThree, @NonNull TextView pageTwo,
      @NonNull TextView textNameDescription) {
    this.rootView = rootView;
    this.editUserName = editUserName;
    this.firstPageTitle = firstPageTitle;
    this.layoutPageIndicator = layoutPageIndicator;
    this.lineToPageThree = lineToPageThree;
    this.lineToPageTwo = lineToPageTwo;
    this.ltBtnText = ltBtnText;
    this.pageThree = pageThree;
    this.pageTwo = pageTwo;
    this.textNameDescription = textNameDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Typed as ConstraintLayout, so callers can use constraint-specific APIs on the root without
    // casting.
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root itself; a given parent
    // still shapes the root's layout params before the root is added below.
    View root = inflater.inflate(R.layout.fragment_registration_name, parent, false);
    // A true attachToParent needs a non-null parent here, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationNameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, used in the error below.
    int id;
    // Lookups run in field order and the first missing id ends the block; for example, if
    // ltBtnText and pageTwo were both absent, only ltBtnText would be reported.
    missingId: {
      id = R.id.editUserName;
      EditText editUserName = ViewBindings.findChildViewById(rootView, id);
      if (editUserName == null) {
        break missingId;
      }

      id = R.id.firstPageTitle;
      TextView firstPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (firstPageTitle == null) {
        break missingId;
      }

      id = R.id.layoutPageIndicator;
      LinearLayout layoutPageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (layoutPageIndicator == null) {
        break missingId;
      }

      id = R.id.lineToPageThree;
      TextView lineToPageThree = ViewBindings.findChildViewById(rootView, id);
      if (lineToPageThree == null) {
        break missingId;
      }

      id = R.id.lineToPageTwo;
      TextView lineToPageTwo = ViewBindings.findChildViewById(rootView, id);
      if (lineToPageTwo == null) {
        break missingId;
      }

      id = R.id.ltBtnText;
      View ltBtnText = ViewBindings.findChildViewById(rootView, id);
      if (ltBtnText == null) {
        break missingId;
      }
      // Built only after the null check passes, so BtnNextBinding.bind always receives a found
      // view.
      BtnNextBinding binding_ltBtnText = BtnNextBinding.bind(ltBtnText);

      id = R.id.pageThree;
      TextView pageThree = ViewBindings.findChildViewById(rootView, id);
      if (pageThree == null) {
        break missingId;
      }

      id = R.id.pageTwo;
      TextView pageTwo = ViewBindings.findChildViewById(rootView, id);
      if (pageTwo == null) {
        break missingId;
      }

      // The final lookup; passing it means all nine views were found.
      id = R.id.textNameDescription;
      TextView textNameDescription = ViewBindings.findChildViewById(rootView, id);
      if (textNameDescription == null) {
        break missingId;
      }

      // The cast happens after all lookups, so a root of another type fails with
      // ClassCastException, not with the missing-view message.
      return new FragmentRegistrationNameBinding((ConstraintLayout) rootView, editUserName,
          firstPageTitle, layoutPageIndicator, lineToPageThree, lineToPageTwo, binding_ltBtnText,
          pageThree, pageTwo, textNameDescription);
    }
    // Converts the int id into a readable name such as com.lorrenex.app:id/editUserName for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    // A failed lookup always ends in this exception, so bind never returns a binding with some
    // fields unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the registration phone-entry layout to typed references. inflate builds the view tree from
 * R.layout.fragment_registration_phone and hands its root to bind, which finds fifteen required
 * views by id and stops at the first one that is absent. The resulting object keeps the root plus
 * one final field per view, and the view with id btnNextArea is wrapped in a BtnNextBinding of its
 * own. Nothing changes after construction, so a binding stays tied to the one view tree it was
 * made from, and inflating again gives a fresh tree and a fresh binding.
 */
package com.lorrenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrenex.app.R;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentRegistrationPhoneBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot. bind casts the given view to
   * ConstraintLayout, so this holds exactly the view that was passed there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout appleIcon;

  @NonNull
  public final ImageView btnClose;

  /**
   * Typed as plain View, so callers get only View methods here and must cast for anything more
   * specific. The same holds for the other three login fields.
   */
  @NonNull
  public final View btnLoginApple;

  @NonNull
  public final View btnLoginAppleOverlay;

  @NonNull
  public final View btnLoginGoogle;

  @NonNull
  public final View btnLoginGoogleOverlay;

  /**
   * A second binding built from the view with id btnNextArea rather than a raw view, so views
   * inside that area are reached as btnNextArea's own fields.
   */
  @NonNull
  public final BtnNextBinding btnNextArea;

  @NonNull
  public final AppCompatEditText editUserPhone;

  @NonNull
  public final TextInputLayout editUserPhoneInputLayout;

  @NonNull
  public final AppCompatImageView googleIcon;

  @NonNull
  public final LinearLayout privacyArea;

  @NonNull
  public final Switch switchPrivacy;

  @NonNull
  public final TextView textPhoneDescription;

  @NonNull
  public final TextView textPrivacy;

  @NonNull
  public final TextView thirdPageTitle;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null before this runs.
   */
  private FragmentRegistrationPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout appleIcon, @NonNull ImageView btnClose, @NonNull View btnLoginApple,
      @NonNull View btnLoginAppleOverlay, @NonNull View btnLoginGoogle,
      @NonNull View btnLoginGoogleOverlay, @NonNull BtnNextBinding btnNextArea,
      @NonNull AppCompatEditText editUserPhone,
      @NonNull TextInputLayout editUserPhoneInputLayout, @NonNull AppCompatImageView googleIcon,
      @NonNull LinearLayout privacyArea, @NonNull Switch switchPrivacy,
      @NonNull TextView textPhoneDescription, @NonNull TextView textPrivacy,
      @NonNull TextView thirdPageTitle) {
    this.rootView = rootView;
    this.appleIcon = appleIcon;
    this.btnClose = btnClose;
    this.btnLoginApple = btnLoginApple;
    this.btnLoginAppleOverlay = btnLoginAppleOverlay;
    this.btnLoginGoogle = btnLoginGoogle;
    this.btnLoginGoogleOverlay = btnLoginGoogleOverlay;
    this.btnNextArea = btnNextArea;
    this.editUserPhone = editUserPhone;
    this.editUserPhoneInputLayout = editUserPhoneInputLayout;
    this.googleIcon = googleIcon;
    this.privacyArea = privacyArea;
    this.switchPrivacy = switchPrivacy;
    this.textPhoneDescription = textPhoneDescription;
    this.textPrivacy = textPrivacy;
    this.thirdPageTitle = thirdPageTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching, so the root's layout_ attributes get
   * no container-specific layout parameters.
   */
  @NonNull
  public static FragmentRegistrationPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater but always with attach false. That way the root's layout
   * parameters are built for that parent, while the inflater still returns the layout's own root
   * rather than the parent. Attaching is then done by hand, so attachToParent true with a null
   * parent makes parent.addView throw NullPointerException.
   */
  @NonNull
  public static FragmentRegistrationPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_registration_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view in a fixed order, appleIcon first and thirdPageTitle last. For
   * example, if appleIcon is found but btnClose is not, the block is left with id equal to
   * R.id.btnClose, and the thrown message names that resource. Only when all fifteen lookups
   * succeed does the return inside the block run.
   */
  @NonNull
  public static FragmentRegistrationPhoneBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.appleIcon;
      // The assignment checks the found view's class, so a view with this id but of another type
      // throws ClassCastException here rather than taking the missing-view path. The same holds
      // for every typed lookup below.
      FrameLayout appleIcon = ViewBindings.findChildViewById(rootView, id);
      if (appleIcon == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnLoginApple;
      View btnLoginApple = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginApple == null) {
        break missingId;
      }

      id = R.id.btnLoginAppleOverlay;
      View btnLoginAppleOverlay = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginAppleOverlay == null) {
        break missingId;
      }

      id = R.id.btnLoginGoogle;
      View btnLoginGoogle = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginGoogle == null) {
        break missingId;
      }

      id = R.id.btnLoginGoogleOverlay;
      View btnLoginGoogleOverlay = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginGoogleOverlay == null) {
        break missingId;
      }

      id = R.id.btnNextArea;
      View btnNextArea = ViewBindings.findChildViewById(rootView, id);
      if (btnNextArea == null) {
        break missingId;
      }
      // The constructor receives this wrapper, not the raw view found just above.
      BtnNextBinding binding_btnNextArea = BtnNextBinding.bind(btnNextArea);

      id = R.id.editUserPhone;
      AppCompatEditText editUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (editUserPhone == null) {
        break missingId;
      }

      id = R.id.editUserPhoneInputLayout;
      TextInputLayout editUserPhoneInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (editUserPhoneInputLayout == null) {
        break missingId;
      }

      id = R.id.googleIcon;
      AppCompatImageView googleIcon = ViewBindings.findChildViewById(rootView, id);
      if (googleIcon == null) {
        break missingId;
      }

      id = R.id.privacyArea;
      LinearLayout privacyArea = ViewBindings.findChildViewById(rootView, id);
      if (privacyArea == null) {
        break missingId;
      }

      id = R.id.switchPrivacy;
      Switch switchPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (switchPrivacy == null) {
        break missingId;
      }

      id = R.id.textPhoneDescription;
      TextView textPhoneDescription = ViewBindings.findChildViewById(rootView, id);
      if (textPhoneDescription == null) {
        break missingId;
      }

      id = R.id.textPrivacy;
      TextView textPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (textPrivacy == null) {
        break missingId;
      }

      id = R.id.thirdPageTitle;
      TextView thirdPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (thirdPageTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after every child is found, and a layout whose root
      // is another type throws ClassCastException here.
      return new FragmentRegistrationPhoneBinding((ConstraintLayout) rootView, appleIcon, btnClose,
          btnLoginApple, btnLoginAppleOverlay, btnLoginGoogle, btnLoginGoogleOverlay,
          binding_btnNextArea, editUserPhone, editUserPhoneInputLayout, googleIcon, privacyArea,
          switchPrivacy, textPhoneDescription, textPrivacy, thirdPageTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into a full name of the
    // form package:id/entry, which is appended to the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

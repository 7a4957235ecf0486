/*
 * Binds the fragment_registration_data layout to fourteen typed view fields, so callers reach its
 * views without repeated lookups. A caller either calls inflate, which builds the view tree and
 * passes its root to bind, or calls bind on a tree built elsewhere. bind looks up each required id
 * in a fixed order. It then either builds the object with every view found or throws with the name
 * of the first id that is absent. All fields are final and set once in the private constructor, so
 * an instance never holds a partial set of views.
 */
package com.lorrenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aigestudio.wheelpicker.WheelPicker;
import com.lorrenex.app.R;

/**
 * Parametre sayfasının UI tasarımına karşılık gelen ViewBinding sınıfıdır.
 */
public final class FragmentRegistrationDataBinding implements ViewBinding {
  /**
   * The top of the layout, handed out by getRoot; bind casts the view it receives to ScrollView,
   * so the layout's root element must be one.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnFemale;

  @NonNull
  public final Button btnMale;

  /**
   * Unlike the other fields, this holds a nested binding for an included layout rather than a
   * view, so the included layout's inner views are reached through it.
   */
  @NonNull
  public final BtnNextBinding btnNextArea;

  @NonNull
  public final LinearLayout datePicker;

  @NonNull
  public final LinearLayout layoutPageIndicator;

  @NonNull
  public final TextView lineToPageThree;

  @NonNull
  public final TextView pageOne;

  @NonNull
  public final TextView pageThree;

  @NonNull
  public final TextView secondPageTitle;

  @NonNull
  public final TextView textBirthTitle;

  @NonNull
  public final TextView textDateDescription;

  @NonNull
  public final WheelPicker wheelDatePicker;

  @NonNull
  public final WheelPicker wheelMonthPicker;

  @NonNull
  public final WheelPicker wheelYearPicker;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null before calling it.
   */
  private FragmentRegistrationDataBinding(@NonNull ScrollView rootView, @NonNull Button btnFemale,
      @NonNull Button btnMale, @NonNull BtnNextBinding btnNextArea,
      @NonNull LinearLayout datePicker, @NonNull LinearLayout layoutPageIndicator,
      @NonNull TextView lineToPageThree, @NonNull TextView pageOne, @NonNull TextView pageThree,
      @NonNull TextView secondPageTitle, @NonNull TextView textBirthTitle,
      @NonNull TextView textDateDescription, @NonNull WheelPicker wheelDatePicker,
      @NonNull WheelPicker wheelMonthPicker, @NonNull WheelPicker wheelYearPicker) {
    this.rootView = rootView;
    this.btnFemale = btnFemale;
    this.btnMale = btnMale;
    this.btnNextArea = btnNextArea;
    this.datePicker = datePicker;
    this.layoutPageIndicator = layoutPageIndicator;
    this.lineToPageThree = lineToPageThree;
    this.pageOne = pageOne;
    this.pageThree = pageThree;
    this.secondPageTitle = secondPageTitle;
    this.textBirthTitle = textBirthTitle;
    this.textDateDescription = textDateDescription;
    this.wheelDatePicker = wheelDatePicker;
    this.wheelMonthPicker = wheelMonthPicker;
    this.wheelYearPicker = wheelYearPicker;
  }

  /**
   * Declared with the narrower ScrollView return type, so callers get the scroll container without
   * a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot even when attaching, because LayoutInflater would otherwise
    // return the parent instead of the layout's own root, and bind needs that root; a given parent
    // still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_registration_data, parent, false);
    // A true attachToParent requires a non-null parent, since the root is then added to it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationDataBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, used in the error below.
    int id;
    // Checks run in field order, so if btnMale and datePicker were both absent, id would hold
    // R.id.btnMale when the block is left, and only that id is reported.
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

      id = R.id.btnNextArea;
      View btnNextArea = ViewBindings.findChildViewById(rootView, id);
      if (btnNextArea == null) {
        break missingId;
      }
      // Runs right after the null check, so BtnNextBinding.bind always receives a view that was
      // found; the constructor takes the wrapped binding, not the raw view.
      BtnNextBinding binding_btnNextArea = BtnNextBinding.bind(btnNextArea);

      id = R.id.datePicker;
      LinearLayout datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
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

      id = R.id.pageOne;
      TextView pageOne = ViewBindings.findChildViewById(rootView, id);
      if (pageOne == null) {
        break missingId;
      }

      id = R.id.pageThree;
      TextView pageThree = ViewBindings.findChildViewById(rootView, id);
      if (pageThree == null) {
        break missingId;
      }

      id = R.id.secondPageTitle;
      TextView secondPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondPageTitle == null) {
        break missingId;
      }

      id = R.id.textBirthTitle;
      TextView textBirthTitle = ViewBindings.findChildViewById(rootView, id);
      if (textBirthTitle == null) {
        break missingId;
      }

      id = R.id.textDateDescription;
      TextView textDateDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDateDescription == null) {
        break missingId;
      }

      id = R.id.wheelDatePicker;
      WheelPicker wheelDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (wheelDatePicker == null) {
        break missingId;
      }

      id = R.id.wheelMonthPicker;
      WheelPicker wheelMonthPicker = ViewBindings.findChildViewById(rootView, id);
      if (wheelMonthPicker == null) {
        break missingId;
      }

      // The last lookup; getting past it means all fourteen child views exist.
      id = R.id.wheelYearPicker;
      WheelPicker wheelYearPicker = ViewBindings.findChildViewById(rootView, id);
      if (wheelYearPicker == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast comes last, so a root of another type
      // fails with ClassCastException rather than the missing-view message.
      return new FragmentRegistrationDataBinding((ScrollView) rootView, btnFemale, btnMale,
          binding_btnNextArea, datePicker, layoutPageIndicator, lineToPageThree, pageOne, pageThree,
          secondPageTitle, textBirthTitle, textDateDescription, wheelDatePicker, wheelMonthPicker,
          wheelYearPicker);
    }
    // getResourceName turns the numeric id into its package:type/entry form, such as
    // com.lorrenex.app:id/btnMale, so the message names the view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers of bind or inflate never receive a
    // binding with unset fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_registration_performance layout, which has a ScrollView root, to twenty typed
 * view fields: five buttons, four text inputs, one linear layout and ten text views. inflate
 * builds the view tree from the layout and hands its root to bind, which can also be called
 * directly on an existing tree. bind resolves each id in field order and stops at the first id
 * that is not found, throwing with that id's resource name. Otherwise it passes all the views to
 * the private constructor. Unlike the other two registration bindings here, every field is a plain
 * view, with no nested binding.
 */
package com.lorrenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrenex.app.R;

/**
 * Performans sayfasının UI tasarımına karşılık gelen ViewBinding sınıfıdır.
 */
public final class FragmentRegistrationPerformanceBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to ScrollView, so the layout root must be one.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnCentimeter;

  @NonNull
  public final Button btnFeetAndInches;

  @NonNull
  public final Button btnKilo;

  @NonNull
  public final Button btnNextStep;

  @NonNull
  public final Button btnPound;

  /**
   * The EditText fields are exposed as they are; this class neither reads nor checks their text,
   * so any parsing or range checks on their input happen in the code that uses the binding.
   */
  @NonNull
  public final EditText diastolicInput;

  /**
   * heightError, pressureError and weightError are plain TextViews; this class only locates them
   * and sets no text or visibility on them.
   */
  @NonNull
  public final TextView heightError;

  @NonNull
  public final EditText inputHeight;

  @NonNull
  public final EditText inputWeight;

  @NonNull
  public final LinearLayout layoutPageIndicator;

  @NonNull
  public final TextView pageOne;

  @NonNull
  public final TextView pageTwo;

  @NonNull
  public final TextView pressureError;

  @NonNull
  public final EditText systolicInput;

  @NonNull
  public final TextView textDivider;

  @NonNull
  public final TextView textPerformanceDescription;

  /**
   * Keeps the layout id textView3 as its name, because each field name matches the R.id name that
   * bind looks up.
   */
  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView thirdPageTitle;

  @NonNull
  public final TextView thirdPageTitleHeight;

  @NonNull
  public final TextView weightError;

  /**
   * Private, with twenty-one parameters in field order; bind is its only caller and passes each
   * view it found.
   */
  private FragmentRegistrationPerformanceBinding(@NonNull ScrollView rootView,
      @NonNull Button btnCentimeter, @NonNull Button btnFeetAndInches, @NonNull Button btnKilo,
      @NonNull Button btnNextStep, @NonNull Button btnPound, @NonNull EditText diastolicInput,
      @NonNull TextView heightError, @NonNull EditText inputHeight, @NonNull EditText inputWeight,
      @NonNull LinearLayout layoutPageIndicator, @NonNull TextView pageOne,
      @NonNull TextView pageTwo, @NonNull TextView pressureError, @NonNull EditText systolicInput,
      @NonNull TextView textDivider, @NonNull TextView textPerformanceDescription,
      @NonNull TextView textView3, @NonNull TextView thirdPageTitle,
      @NonNull TextView thirdPageTitleHeight, @NonNull TextView weightError) {
    this.rootView = rootView;
    this.btnCentimeter = btnCentimeter;
    this.btnFeetAndInches = btnFeetAndInches;
    this.btnKilo = btnKilo;
    this.btnNextStep = btnNextStep;
    this.btnPound = btnPound;
    this.diastolicInput = diastolicInput;
    this.heightError = heightError;
    this.inputHeight = inputHeight;
    this.inputWeight = inputWeight;
    this.layoutPageIndicator = layoutPageIndicator;
    this.pageOne = pageOne;
    this.pageTwo = pageTwo;
    this.pressureError = pressureError;
    this.systolicInput = systolicInput;
    this.textDivider = textDivider;
    this.textPerformanceDescription = textPerformanceDescription;
    this.textView3 = textView3;
    this.thirdPageTitle = thirdPageTitle;
    this.thirdPageTitleHeight = thirdPageTitleHeight;
    this.weightError = weightError;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView type directly, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationPerformanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationPerformanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root rather than the parent,
    // which is the view bind must search; a given parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_registration_performance, parent, false);
    // When true, parent must be non-null, since the root is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationPerformanceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, used in the error below.
    int id;
    // Because checks follow field order, if btnKilo and weightError were both absent, id would
    // still hold R.id.btnKilo when the block is left, as btnKilo is third of twenty, and only that
    // id would be named.
    missingId: {
      id = R.id.btnCentimeter;
      Button btnCentimeter = ViewBindings.findChildViewById(rootView, id);
      if (btnCentimeter == null) {
        break missingId;
      }

      id = R.id.btnFeetAndInches;
      Button btnFeetAndInches = ViewBindings.findChildViewById(rootView, id);
      if (btnFeetAndInches == null) {
        break missingId;
      }

      id = R.id.btnKilo;
      Button btnKilo = ViewBindings.findChildViewById(rootView, id);
      if (btnKilo == null) {
        break missingId;
      }

      id = R.id.btnNextStep;
      Button btnNextStep = ViewBindings.findChildViewById(rootView, id);
      if (btnNextStep == null) {
        break missingId;
      }

      id = R.id.btnPound;
      Button btnPound = ViewBindings.findChildViewById(rootView, id);
      if (btnPound == null) {
        break missingId;
      }

      // The first of the four EditText lookups; a TextView or Button found under this id would not
      // fail here, but assigning it to an EditText variable raises ClassCastException.
      id = R.id.diastolicInput;
      EditText diastolicInput = ViewBindings.findChildViewById(rootView, id);
      if (diastolicInput == null) {
        break missingId;
      }

      id = R.id.heightError;
      TextView heightError = ViewBindings.findChildViewById(rootView, id);
      if (heightError == null) {
        break missingId;
      }

      id = R.id.inputHeight;
      EditText inputHeight = ViewBindings.findChildViewById(rootView, id);
      if (inputHeight == null) {
        break missingId;
      }

      id = R.id.inputWeight;
      EditText inputWeight = ViewBindings.findChildViewById(rootView, id);
      if (inputWeight == null) {
        break missingId;
      }

      id = R.id.layoutPageIndicator;
      LinearLayout layoutPageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (layoutPageIndicator == null) {
        break missingId;
      }

      id = R.id.pageOne;
      TextView pageOne = ViewBindings.findChildViewById(rootView, id);
      if (pageOne == null) {
        break missingId;
      }

      id = R.id.pageTwo;
      TextView pageTwo = ViewBindings.findChildViewById(rootView, id);
      if (pageTwo == null) {
        break missingId;
      }

      id = R.id.pressureError;
      TextView pressureError = ViewBindings.findChildViewById(rootView, id);
      if (pressureError == null) {
        break missingId;
      }

      id = R.id.systolicInput;
      EditText systolicInput = ViewBindings.findChildViewById(rootView, id);
      if (systolicInput == null) {
        break missingId;
      }

      id = R.id.textDivider;
      TextView textDivider = ViewBindings.findChildViewById(rootView, id);
      if (textDivider == null) {
        break missingId;
      }

      id = R.id.textPerformanceDescription;
      TextView textPerformanceDescription = ViewBindings.findChildViewById(rootView, id);
      if (textPerformanceDescription == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.thirdPageTitle;
      TextView thirdPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (thirdPageTitle == null) {
        break missingId;
      }

      id = R.id.thirdPageTitleHeight;
      TextView thirdPageTitleHeight = ViewBindings.findChildViewById(rootView, id);
      if (thirdPageTitleHeight == null) {
        break missingId;
      }

      // The final lookup; getting past it means all twenty views exist under the root.
      id = R.id.weightError;
      TextView weightError = ViewBindings.findChildViewById(rootView, id);
      if (weightError == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so a root of another type fails with
      // ClassCastException rather than the missing-view message.
      return new FragmentRegistrationPerformanceBinding((ScrollView) rootView, btnCentimeter,
          btnFeetAndInches, btnKilo, btnNextStep, btnPound, diastolicInput, heightError,
          inputHeight, inputWeight, layoutPageIndicator, pageOne, pageTwo, pressureError,
          systolicInput, textDivider, textPerformanceDescription, textView3, thirdPageTitle,
          thirdPageTitleHeight, weightError);
    }
    // Turns the numeric id into a name such as com.lorrenex.app:id/weightError for the message
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never get a binding with unset fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds item_main_notifications_trigger, a CardView containing a button, two LinearLayouts and a
 * ViewSwitcher, to typed fields so callers can wire the button and work with the switcher. inflate
 * builds the layout and passes it to bind. bind looks up the button, then both layouts, then the
 * switcher, and stops at the first missing one. The binding keeps no state beyond these
 * references.
 */
package com.lorrenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrenex.app.R;

public final class ItemMainNotificationsTriggerBinding implements ViewBinding {
  /**
   * The root is cast to CardView in bind, so the layout's top element must be a CardView.
   */
  @NonNull
  private final CardView rootView;

  /**
   * The id is spelled btnTurnOnRemainder in both the field and the layout lookup, so renaming one
   * without the other makes bind fail to compile.
   */
  @NonNull
  public final Button btnTurnOnRemainder;

  @NonNull
  public final LinearLayout layoutRemindersOn;

  @NonNull
  public final LinearLayout layoutTurnOnReminders;

  /**
   * This field's type is ViewSwitcher, so the element under id switcher must be a ViewSwitcher or
   * subclass, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final ViewSwitcher switcher;

  private ItemMainNotificationsTriggerBinding(@NonNull CardView rootView,
      @NonNull Button btnTurnOnRemainder, @NonNull LinearLayout layoutRemindersOn,
      @NonNull LinearLayout layoutTurnOnReminders, @NonNull ViewSwitcher switcher) {
    this.rootView = rootView;
    this.btnTurnOnRemainder = btnTurnOnRemainder;
    this.layoutRemindersOn = layoutRemindersOn;
    this.layoutTurnOnReminders = layoutTurnOnReminders;
    this.switcher = switcher;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainNotificationsTriggerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainNotificationsTriggerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides LayoutParams, so the card root comes back unattached and is added
    // below only on request, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_main_notifications_trigger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainNotificationsTriggerBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // The order here sets which id is reported; for example, with both layouts missing, the
    // message names layoutRemindersOn, the first of the two checked.
    missingId: {
      id = R.id.btnTurnOnRemainder;
      Button btnTurnOnRemainder = ViewBindings.findChildViewById(rootView, id);
      if (btnTurnOnRemainder == null) {
        break missingId;
      }

      id = R.id.layoutRemindersOn;
      LinearLayout layoutRemindersOn = ViewBindings.findChildViewById(rootView, id);
      if (layoutRemindersOn == null) {
        break missingId;
      }

      id = R.id.layoutTurnOnReminders;
      LinearLayout layoutTurnOnReminders = ViewBindings.findChildViewById(rootView, id);
      if (layoutTurnOnReminders == null) {
        break missingId;
      }

      id = R.id.switcher;
      ViewSwitcher switcher = ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      return new ItemMainNotificationsTriggerBinding((CardView) rootView, btnTurnOnRemainder,
          layoutRemindersOn, layoutTurnOnReminders, switcher);
    }
    // getResourceName resolves id, which still holds the failing lookup's value, into a readable
    // resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

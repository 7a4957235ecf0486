/*
 * Binds the fragment_measurement_history layout, whose root is a SwipeRefreshLayout, into typed
 * fields, two of which are bindings of included item layouts rather than raw views. inflate
 * creates the tree and passes its root to bind. bind finds each child by ID, wraps the two
 * included views in their own binding classes, and builds the object only when all four lookups
 * succeed; otherwise it throws naming the first absent ID.
 */
package com.lorrenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrenex.app.R;

public final class FragmentMeasurementHistoryBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Holds a nested binding, so the included layout's widgets are reached through fields of
   * btnNewMeasurement rather than through this class.
   */
  @NonNull
  public final ItemMainNewMeasurementBtnBinding btnNewMeasurement;

  @NonNull
  public final ItemMeasurementHistoryPlaceholderBinding placeholder;

  @NonNull
  public final RecyclerView rvMeasurements;

  /**
   * Refers to the same object getRoot returns, since bind fills both from the one cast root view.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshContainer;

  @NonNull
  public final ViewSwitcher switcherMeasurementsPlaceholder;

  private FragmentMeasurementHistoryBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ItemMainNewMeasurementBtnBinding btnNewMeasurement,
      @NonNull ItemMeasurementHistoryPlaceholderBinding placeholder,
      @NonNull RecyclerView rvMeasurements, @NonNull SwipeRefreshLayout swipeRefreshContainer,
      @NonNull ViewSwitcher switcherMeasurementsPlaceholder) {
    this.rootView = rootView;
    this.btnNewMeasurement = btnNewMeasurement;
    this.placeholder = placeholder;
    this.rvMeasurements = rvMeasurements;
    this.swipeRefreshContainer = swipeRefreshContainer;
    this.switcherMeasurementsPlaceholder = switcherMeasurementsPlaceholder;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeasurementHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeasurementHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root rather than parent; the addView
    // below does the attaching when it is requested.
    View root = inflater.inflate(R.layout.fragment_measurement_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeasurementHistoryBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.btnNewMeasurement;
      View btnNewMeasurement = ViewBindings.findChildViewById(rootView, id);
      if (btnNewMeasurement == null) {
        break missingId;
      }
      // The found view is handed to the included layout's binding before the next lookup, so any
      // exception from that bind escapes before later IDs are checked.
      ItemMainNewMeasurementBtnBinding binding_btnNewMeasurement = ItemMainNewMeasurementBtnBinding.bind(btnNewMeasurement);

      id = R.id.placeholder;
      View placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }
      ItemMeasurementHistoryPlaceholderBinding binding_placeholder = ItemMeasurementHistoryPlaceholderBinding.bind(placeholder);

      id = R.id.rvMeasurements;
      RecyclerView rvMeasurements = ViewBindings.findChildViewById(rootView, id);
      if (rvMeasurements == null) {
        break missingId;
      }

      // No lookup here: this view is the root itself, and findChildViewById searches only beneath
      // the root, so the field comes from a cast of rootView instead.
      SwipeRefreshLayout swipeRefreshContainer = (SwipeRefreshLayout) rootView;

      id = R.id.switcherMeasurementsPlaceholder;
      ViewSwitcher switcherMeasurementsPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (switcherMeasurementsPlaceholder == null) {
        break missingId;
      }

      return new FragmentMeasurementHistoryBinding((SwipeRefreshLayout) rootView,
          binding_btnNewMeasurement, binding_placeholder, rvMeasurements, swipeRefreshContainer,
          switcherMeasurementsPlaceholder);
    }
    // Reached only through a break, so id is the last one assigned; if the recycler view is the
    // first absent view, for example, it holds R.id.rvMeasurements.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

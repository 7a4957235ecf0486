/*
 * Binds the fragment_measurement_main layout: a SwipeRefreshLayout root holding a RecyclerView and
 * an included button layout that gets its own nested binding. inflate produces the tree and passes
 * its root to bind. bind finds both children by ID, wraps the included one, and builds the object
 * only when both exist; otherwise it throws naming the first absent ID.
 */
package com.lorrenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrenex.app.R;

public final class FragmentMeasurementMainBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView rvMainItems;

  @NonNull
  public final ItemMainNewMeasurementBtnBinding stickyButton;

  /**
   * Points to the same object as rootView, since bind assigns both from the one cast root.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshContainer;

  private FragmentMeasurementMainBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView rvMainItems, @NonNull ItemMainNewMeasurementBtnBinding stickyButton,
      @NonNull SwipeRefreshLayout swipeRefreshContainer) {
    this.rootView = rootView;
    this.rvMainItems = rvMainItems;
    this.stickyButton = stickyButton;
    this.swipeRefreshContainer = swipeRefreshContainer;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeasurementMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeasurementMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root instead of parent, so the addView
    // below is what attaches it when asked.
    View root = inflater.inflate(R.layout.fragment_measurement_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeasurementMainBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.rvMainItems;
      RecyclerView rvMainItems = ViewBindings.findChildViewById(rootView, id);
      if (rvMainItems == null) {
        break missingId;
      }

      id = R.id.stickyButton;
      View stickyButton = ViewBindings.findChildViewById(rootView, id);
      if (stickyButton == null) {
        break missingId;
      }
      // Only the nested binding is kept; the raw view found under R.id.stickyButton gets no field
      // of its own.
      ItemMainNewMeasurementBtnBinding binding_stickyButton = ItemMainNewMeasurementBtnBinding.bind(stickyButton);

      SwipeRefreshLayout swipeRefreshContainer = (SwipeRefreshLayout) rootView;

      return new FragmentMeasurementMainBinding((SwipeRefreshLayout) rootView, rvMainItems,
          binding_stickyButton, swipeRefreshContainer);
    }
    // With two lookups, id here is either R.id.rvMainItems or R.id.stickyButton; the root cast
    // never breaks out, so it can never be the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

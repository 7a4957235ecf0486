/*
 * Binds the repositories list layout, whose ConstraintLayout root must contain a RecyclerView with
 * id repositoriesList. inflate builds the tree and passes it to bind, which looks the list up and
 * fails with its resource name if it is absent.
 */
package com.lorrenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrenex.app.R;

public final class FragmentRepositoriesListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only bound child. Nothing here configures it, so its adapter and layout manager are left
   * to callers.
   */
  @NonNull
  public final RecyclerView repositoriesList;

  private FragmentRepositoriesListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView repositoriesList) {
    this.rootView = rootView;
    this.repositoriesList = repositoriesList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRepositoriesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false and adds the root by hand, so the returned binding wraps the
   * layout's own view rather than parent. attachToParent true with a null parent throws at
   * addView.
   */
  @NonNull
  public static FragmentRepositoriesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_repositories_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRepositoriesListBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.repositoriesList;
      RecyclerView repositoriesList = ViewBindings.findChildViewById(rootView, id);
      if (repositoriesList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentRepositoriesListBinding((ConstraintLayout) rootView, repositoriesList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

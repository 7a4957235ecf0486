/*
 * Typed handles for the web layout. inflate builds R.layout.activity_web and bind finds the
 * SwipeRefreshLayout, the Toolbar and the CompatWebView by id, in that order, before building the
 * binding with the root cast to LinearLayout. Here swipeRefreshContainer is a child found by
 * lookup, not the root. A missing child makes bind throw a NullPointerException naming its id.
 */
package com.lorrenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrenex.app.R;
import com.lorrenex.app.screens.common.web.CompatWebView;

/**
 * Typed handles to the views of activity_web.
 */
public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CompatWebView webContent;

  private ActivityWebBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRefreshLayout swipeRefreshContainer, @NonNull Toolbar toolbar,
      @NonNull CompatWebView webContent) {
    this.rootView = rootView;
    this.swipeRefreshContainer = swipeRefreshContainer;
    this.toolbar = toolbar;
    this.webContent = webContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next lines, which call addView on parent and so need it non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.swipeRefreshContainer;
      SwipeRefreshLayout swipeRefreshContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webContent;
      // The CompatWebView type comes from the variable, so a view with this id of another class
      // gives a ClassCastException rather than the missing-view error.
      CompatWebView webContent = ViewBindings.findChildViewById(rootView, id);
      if (webContent == null) {
        break missingId;
      }

      return new ActivityWebBinding((LinearLayout) rootView, swipeRefreshContainer, toolbar,
          webContent);
    }
    // id holds the id of the lookup that failed, for example R.id.toolbar when the toolbar is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Builds the root screen component, which exposes app-wide dependencies read through from a
 * supplied AppComponent, plus the hosting RootFragmentActivity. Callers start with builder(), set
 * both the activity and the AppComponent in either order, then call build(), which rejects a
 * builder missing either one. The resulting RootComponentImpl caches nothing of its own. Every
 * dependency getter asks the AppComponent again on each call and fails with a NullPointerException
 * if it gets null back.
 */
package com.lorrenex.app.screens;

import com.lorrenex.app.App;
import com.lorrenex.app.common.rx.RxWorkers;
import com.lorrenex.app.data.LocalRepository;
import com.lorrenex.app.di.AppComponent;
import com.lorrenex.app.utils.analytics.AnalyticsManager;
import com.lorrenex.app.utils.auth.AuthHelper;
import com.lorrenex.app.utils.chat.ChatSessionHolder;

import dagger.internal.Preconditions;

public final class DaggerRootComponent {
  private DaggerRootComponent() {
  }

  public static RootComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements RootComponent.Builder {
    private AppComponent appComponent;

    private RootFragmentActivity activity;

    @Override
    public Builder activity(RootFragmentActivity activity) {
      // A null activity is rejected here with a NullPointerException, not later in build().
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public RootComponent build() {
      // Each check throws IllegalStateException naming the missing type, so an unset activity or
      // AppComponent fails at build time rather than as a null getter result later.
      Preconditions.checkBuilderRequirement(activity, RootFragmentActivity.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new RootComponentImpl(appComponent, activity);
    }
  }

  private static final class RootComponentImpl implements RootComponent {
    private final RootFragmentActivity activity;

    private final RootComponentImpl rootComponentImpl = this;

    private RootComponentImpl(AppComponent appComponentParam,
        RootFragmentActivity activityParam) {
      this.appComponent = appComponentParam;
      this.activity = activityParam;
    }

    private final AppComponent appComponent;

    @Override
    public App app() {
      return Preconditions.checkNotNullFromComponent(appComponent.app());
    }

    @Override
    public RxWorkers workers() {
      return Preconditions.checkNotNullFromComponent(appComponent.workers());
    }

    @Override
    public LocalRepository localRepository() {
      return Preconditions.checkNotNullFromComponent(appComponent.localRepository());
    }

    @Override
    public AnalyticsManager analyticsManager() {
      return Preconditions.checkNotNullFromComponent(appComponent.analyticsManager());
    }

    @Override
    public AuthHelper authHelper() {
      return Preconditions.checkNotNullFromComponent(appComponent.authHelper());
    }

    @Override
    public ChatSessionHolder chatSessionHolder() {
      return Preconditions.checkNotNullFromComponent(appComponent.chatSessionHolder());
    }

    @Override
    public RootFragmentActivity activity() {
      // Returned as stored, with no null check, because the builder already refused null.
      return activity;
    }
  }
}

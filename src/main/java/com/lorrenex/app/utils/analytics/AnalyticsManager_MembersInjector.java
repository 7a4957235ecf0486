/*
 * Fills the three sink fields of an AnalyticsManager from their providers. injectMembers fetches
 * one instance from each provider, Amplitude, then Facebook, then Firebase, and stores it via the
 * matching static setter. Those setters can also be used on their own to assign a single sink.
 */
package com.lorrenex.app.utils.analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the three analytics sinks by direct field assignment, so those fields must stay visible
 * from this package.
 */
public final class AnalyticsManager_MembersInjector implements MembersInjector<AnalyticsManager> {
  private final Provider<AmplitudeAnalytics> amplitudeAnalyticsProvider;

  private final Provider<FacebookAnalytics> facebookAnalyticsProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  /**
   * The providers are stored, not called, so nothing is obtained from them until injectMembers
   * runs.
   */
  public AnalyticsManager_MembersInjector(
      Provider<AmplitudeAnalytics> amplitudeAnalyticsProvider,
      Provider<FacebookAnalytics> facebookAnalyticsProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.amplitudeAnalyticsProvider = amplitudeAnalyticsProvider;
    this.facebookAnalyticsProvider = facebookAnalyticsProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  public static MembersInjector<AnalyticsManager> create(
      Provider<AmplitudeAnalytics> amplitudeAnalyticsProvider,
      Provider<FacebookAnalytics> facebookAnalyticsProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new AnalyticsManager_MembersInjector(
        amplitudeAnalyticsProvider, facebookAnalyticsProvider, firebaseAnalyticsProvider);
  }

  @Override
  public void injectMembers(AnalyticsManager instance) {
    // Each get() happens at injection time; if an earlier provider throws, the later fields stay
    // unset on this instance.
    injectAmplitudeAnalytics(instance, amplitudeAnalyticsProvider.get());
    injectFacebookAnalytics(instance, facebookAnalyticsProvider.get());
    injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
  }

  public static void injectAmplitudeAnalytics(
      AnalyticsManager instance, AmplitudeAnalytics amplitudeAnalytics) {
    // Plain assignment with no null check, so whatever the provider returned, including null, ends
    // up in the field.
    instance.amplitudeAnalytics = amplitudeAnalytics;
  }

  public static void injectFacebookAnalytics(
      AnalyticsManager instance, FacebookAnalytics facebookAnalytics) {
    instance.facebookAnalytics = facebookAnalytics;
  }

  public static void injectFirebaseAnalytics(
      AnalyticsManager instance, FirebaseAnalytics firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }
}

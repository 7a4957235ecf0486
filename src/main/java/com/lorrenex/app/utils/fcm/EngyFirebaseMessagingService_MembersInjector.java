/*
 * Supplies EngyFirebaseMessagingService with a LocalRepository. injectMembers gets one from the
 * provider and stores it through the static injectRepository, which can also be used on its own to
 * set the field directly.
 */
package com.lorrenex.app.utils.fcm;

import com.lorrenex.app.data.LocalRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the service's repository field by direct assignment, so that field must stay visible from
 * this package.
 */
public final class EngyFirebaseMessagingService_MembersInjector
    implements MembersInjector<EngyFirebaseMessagingService> {
  private final Provider<LocalRepository> repositoryProvider;

  public EngyFirebaseMessagingService_MembersInjector(
      Provider<LocalRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<EngyFirebaseMessagingService> create(
      Provider<LocalRepository> repositoryProvider) {
    return new EngyFirebaseMessagingService_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(EngyFirebaseMessagingService instance) {
    // The provider is consulted at injection time, not at construction, so a repository that
    // becomes available late is still picked up.
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(
      EngyFirebaseMessagingService instance, LocalRepository repository) {
    instance.repository = repository;
  }
}

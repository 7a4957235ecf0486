/*
 * Implements Dagger's MembersInjector for MeasurementSynchService by writing one
 * MeasurementSynchInteractor into the service's interactor field. injectMembers pulls a value from
 * the held provider on each call and passes it to the static injectInteractor, which a component
 * can also call directly with a value it already has.
 */
package com.lorrenex.app.services.measurementsynch;

import com.lorrenex.app.services.measurementsynch.domain.MeasurementSynchInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeasurementSynchService_MembersInjector implements MembersInjector<MeasurementSynchService> {
    private final Provider<MeasurementSynchInteractor> interactorProvider;

    public MeasurementSynchService_MembersInjector(
            Provider<MeasurementSynchInteractor> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    public static MembersInjector<MeasurementSynchService> create(
            Provider<MeasurementSynchInteractor> interactorProvider) {
        return new MeasurementSynchService_MembersInjector(interactorProvider);
    }

    @Override
    public void injectMembers(MeasurementSynchService instance) {
        MeasurementSynchService_MembersInjector.injectInteractor(instance, interactorProvider.get());
    }

    public static void injectInteractor(MeasurementSynchService instance, MeasurementSynchInteractor interactor) {
        // Assigns the field directly, so the field must stay visible from this package.
        instance.interactor = interactor;
    }
}

/*
 * Supplies a DeviceManager by calling MeasurementModule.deviceManager with the activity taken from
 * its provider on each get. The static deviceManager method makes that call and can be used
 * without a factory instance. The component wraps this factory in DoubleCheck, so there the module
 * method runs once.
 */
package com.lorrenex.app.screens.measurement.di;

import com.lorrenex.app.screens.measurement.MeasurementActivity;
import com.lorrenex.app.utils.DeviceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MeasurementModule_DeviceManagerFactory implements Factory<DeviceManager> {
  private final MeasurementModule module;

  private final Provider<MeasurementActivity> activityProvider;

  public MeasurementModule_DeviceManagerFactory(MeasurementModule module,
      Provider<MeasurementActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public DeviceManager get() {
    return deviceManager(module, activityProvider.get());
  }

  public static MeasurementModule_DeviceManagerFactory create(MeasurementModule module,
      Provider<MeasurementActivity> activityProvider) {
    return new MeasurementModule_DeviceManagerFactory(module, activityProvider);
  }

  public static DeviceManager deviceManager(MeasurementModule instance,
      MeasurementActivity activity) {
    // A null return from the module method becomes a NullPointerException here instead of being
    // handed on.
    return Preconditions.checkNotNullFromProvides(instance.deviceManager(activity));
  }
}

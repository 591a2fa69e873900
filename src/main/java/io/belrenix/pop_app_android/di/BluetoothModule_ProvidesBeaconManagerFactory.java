package io.belrenix.pop_app_android.di;

import android.content.Context;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import javax.inject.Provider;
import org.altbeacon.beacon.BeaconManager;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BluetoothModule_ProvidesBeaconManagerFactory implements Factory<BeaconManager> {
  private final Provider<Context> contextProvider;

  public BluetoothModule_ProvidesBeaconManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BeaconManager get() {
    return providesBeaconManager(contextProvider.get());
  }

  public static BluetoothModule_ProvidesBeaconManagerFactory create(
      Provider<Context> contextProvider) {
    return new BluetoothModule_ProvidesBeaconManagerFactory(contextProvider);
  }

  public static BeaconManager providesBeaconManager(Context context) {
    return Preconditions.checkNotNullFromProvides(BluetoothModule.INSTANCE.providesBeaconManager(context));
  }
}

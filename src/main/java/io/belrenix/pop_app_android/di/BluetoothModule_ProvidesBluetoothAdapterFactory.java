package io.belrenix.pop_app_android.di;

import android.bluetooth.BluetoothAdapter;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import org.jetbrains.annotations.Nullable;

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
public final class BluetoothModule_ProvidesBluetoothAdapterFactory implements Factory<BluetoothAdapter> {
  @Override
  @Nullable
  public BluetoothAdapter get() {
    return providesBluetoothAdapter();
  }

  public static BluetoothModule_ProvidesBluetoothAdapterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  @Nullable
  public static BluetoothAdapter providesBluetoothAdapter() {
    return BluetoothModule.INSTANCE.providesBluetoothAdapter();
  }

  private static final class InstanceHolder {
    private static final BluetoothModule_ProvidesBluetoothAdapterFactory INSTANCE = new BluetoothModule_ProvidesBluetoothAdapterFactory();
  }
}

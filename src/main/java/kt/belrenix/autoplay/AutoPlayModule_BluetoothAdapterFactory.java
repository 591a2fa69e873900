/*
 * Exposes the module's BluetoothAdapter through the Dagger Factory interface, needing only the
 * module and no Context.
 */
package kt.belrenix.autoplay;

import android.bluetooth.BluetoothAdapter;

import dagger.internal.Factory;

public final class AutoPlayModule_BluetoothAdapterFactory implements Factory<BluetoothAdapter> {
  private final AutoPlayModule module;

  public AutoPlayModule_BluetoothAdapterFactory(AutoPlayModule module) {
    this.module = module;
  }

  @Override
  public BluetoothAdapter get() {
    return bluetoothAdapter(module);
  }

  public static AutoPlayModule_BluetoothAdapterFactory create(AutoPlayModule module) {
    return new AutoPlayModule_BluetoothAdapterFactory(module);
  }

  public static BluetoothAdapter bluetoothAdapter(AutoPlayModule instance) {
    // No null check is applied here, so a null adapter from the module passes through to the
    // caller unchanged.
    return instance.bluetoothAdapter();
  }
}

/*
 * Assembles an AutoPlayLocationInteractor from seven dependencies: auto-play item storage, a
 * beacon manager, the Bluetooth adapter, a circular-mean calculator, a state repository, and fused
 * and Android location managers. The constructor only stores the seven Providers, and nothing is
 * resolved until get(). get() asks each Provider once per call and hands the results to
 * newInstance, so every call builds a separate interactor. create() wraps given Providers in a
 * factory, while newInstance lets a caller that already holds the objects skip Providers entirely.
 */
package kt.belrenix.autoplay;

import android.bluetooth.BluetoothAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

import kt.belrenix.autoplay.locationmanagers.AndroidLocationManager;
import kt.belrenix.autoplay.locationmanagers.FusedLocationManager;

import org.altbeacon.beacon.BeaconManager;

public final class AutoPlayLocationInteractor_Factory implements Factory<AutoPlayLocationInteractor> {
  private final Provider<AutoPlayItemsStorage> autoPlayStorageProvider;

  private final Provider<BeaconManager> beaconManagerProvider;

  private final Provider<BluetoothAdapter> bluetoothAdapterProvider;

  private final Provider<CircularMeanCalculator> circularMeanCalculatorProvider;

  private final Provider<AutoPlayStateRepository> autoPlayStateRepositoryProvider;

  private final Provider<FusedLocationManager> fusedLocationManagerProvider;

  private final Provider<AndroidLocationManager> androidLocationManagerProvider;

  /**
   * All seven parameter types differ, so passing the Providers in the wrong order fails to compile
   * rather than wiring one dependency into another's slot.
   */
  public AutoPlayLocationInteractor_Factory(
      Provider<AutoPlayItemsStorage> autoPlayStorageProvider,
      Provider<BeaconManager> beaconManagerProvider,
      Provider<BluetoothAdapter> bluetoothAdapterProvider,
      Provider<CircularMeanCalculator> circularMeanCalculatorProvider,
      Provider<AutoPlayStateRepository> autoPlayStateRepositoryProvider,
      Provider<FusedLocationManager> fusedLocationManagerProvider,
      Provider<AndroidLocationManager> androidLocationManagerProvider) {
    this.autoPlayStorageProvider = autoPlayStorageProvider;
    this.beaconManagerProvider = beaconManagerProvider;
    this.bluetoothAdapterProvider = bluetoothAdapterProvider;
    this.circularMeanCalculatorProvider = circularMeanCalculatorProvider;
    this.autoPlayStateRepositoryProvider = autoPlayStateRepositoryProvider;
    this.fusedLocationManagerProvider = fusedLocationManagerProvider;
    this.androidLocationManagerProvider = androidLocationManagerProvider;
  }

  @Override
  public AutoPlayLocationInteractor get() {
    // Java evaluates these arguments left to right, so the Providers are called in constructor
    // order. If any Provider throws, construction stops before an interactor exists.
    return newInstance(autoPlayStorageProvider.get(), beaconManagerProvider.get(), bluetoothAdapterProvider.get(), circularMeanCalculatorProvider.get(), autoPlayStateRepositoryProvider.get(), fusedLocationManagerProvider.get(), androidLocationManagerProvider.get());
  }

  public static AutoPlayLocationInteractor_Factory create(
      Provider<AutoPlayItemsStorage> autoPlayStorageProvider,
      Provider<BeaconManager> beaconManagerProvider,
      Provider<BluetoothAdapter> bluetoothAdapterProvider,
      Provider<CircularMeanCalculator> circularMeanCalculatorProvider,
      Provider<AutoPlayStateRepository> autoPlayStateRepositoryProvider,
      Provider<FusedLocationManager> fusedLocationManagerProvider,
      Provider<AndroidLocationManager> androidLocationManagerProvider) {
    return new AutoPlayLocationInteractor_Factory(autoPlayStorageProvider, beaconManagerProvider, bluetoothAdapterProvider, circularMeanCalculatorProvider, autoPlayStateRepositoryProvider, fusedLocationManagerProvider, androidLocationManagerProvider);
  }

  /**
   * The argument order here is the AutoPlayLocationInteractor constructor's order. Both get() and
   * outside callers must follow it, and adding a dependency means changing this signature,
   * create(), the constructor and the fields together.
   */
  public static AutoPlayLocationInteractor newInstance(AutoPlayItemsStorage autoPlayStorage,
      BeaconManager beaconManager, BluetoothAdapter bluetoothAdapter,
      CircularMeanCalculator circularMeanCalculator,
      AutoPlayStateRepository autoPlayStateRepository, FusedLocationManager fusedLocationManager,
      AndroidLocationManager androidLocationManager) {
    return new AutoPlayLocationInteractor(autoPlayStorage, beaconManager, bluetoothAdapter, circularMeanCalculator, autoPlayStateRepository, fusedLocationManager, androidLocationManager);
  }
}

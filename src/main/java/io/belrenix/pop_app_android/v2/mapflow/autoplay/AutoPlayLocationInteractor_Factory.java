/*
 * Builds AutoPlayLocationInteractor objects for dependency injection. It holds one Provider for
 * each of the six constructor dependencies: the context, the maps repository, the beacon manager,
 * the Bluetooth adapter, the fused location client and the circular mean calculator. On each get()
 * it asks every provider for a value and passes the values to newInstance, which calls the
 * constructor. create is a static way to build the factory from the same six providers.
 */
package io.belrenix.pop_app_android.v2.mapflow.autoplay;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.internal.Factory;

import kt.belrenix.autoplay.CircularMeanCalculator;
import io.belrenix.pop_app_android.repositories.PopMapsRepository;

import javax.inject.Provider;

import org.altbeacon.beacon.BeaconManager;

public final class AutoPlayLocationInteractor_Factory implements Factory<AutoPlayLocationInteractor> {
  /**
   * Each provider field is final and set once in the constructor, and the factory keeps no other
   * state, so one instance can serve repeated get() calls.
   */
  private final Provider<Context> contextProvider;

  private final Provider<PopMapsRepository> repositoryProvider;

  private final Provider<BeaconManager> beaconManagerProvider;

  private final Provider<BluetoothAdapter> bluetoothAdapterProvider;

  private final Provider<FusedLocationProviderClient> fusedLocationClientProvider;

  private final Provider<CircularMeanCalculator> circularMeanCalculatorProvider;

  public AutoPlayLocationInteractor_Factory(Provider<Context> contextProvider,
      Provider<PopMapsRepository> repositoryProvider,
      Provider<BeaconManager> beaconManagerProvider,
      Provider<BluetoothAdapter> bluetoothAdapterProvider,
      Provider<FusedLocationProviderClient> fusedLocationClientProvider,
      Provider<CircularMeanCalculator> circularMeanCalculatorProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.beaconManagerProvider = beaconManagerProvider;
    this.bluetoothAdapterProvider = bluetoothAdapterProvider;
    this.fusedLocationClientProvider = fusedLocationClientProvider;
    this.circularMeanCalculatorProvider = circularMeanCalculatorProvider;
  }

  @Override
  public AutoPlayLocationInteractor get() {
    // The providers are asked in constructor order on every call, so each get() builds a new
    // interactor. Whether the dependencies themselves are shared or fresh depends on the providers
    // passed in, not on this factory.
    return newInstance(contextProvider.get(), repositoryProvider.get(), beaconManagerProvider.get(), bluetoothAdapterProvider.get(), fusedLocationClientProvider.get(), circularMeanCalculatorProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the providers in the same order.
   */
  public static AutoPlayLocationInteractor_Factory create(Provider<Context> contextProvider,
      Provider<PopMapsRepository> repositoryProvider,
      Provider<BeaconManager> beaconManagerProvider,
      Provider<BluetoothAdapter> bluetoothAdapterProvider,
      Provider<FusedLocationProviderClient> fusedLocationClientProvider,
      Provider<CircularMeanCalculator> circularMeanCalculatorProvider) {
    return new AutoPlayLocationInteractor_Factory(contextProvider, repositoryProvider, beaconManagerProvider, bluetoothAdapterProvider, fusedLocationClientProvider, circularMeanCalculatorProvider);
  }

  /**
   * Builds an interactor directly from ready values, without providers, passing them through in
   * the order the constructor declares.
   */
  public static AutoPlayLocationInteractor newInstance(Context context,
      PopMapsRepository repository, BeaconManager beaconManager, BluetoothAdapter bluetoothAdapter,
      FusedLocationProviderClient fusedLocationClient,
      CircularMeanCalculator circularMeanCalculator) {
    return new AutoPlayLocationInteractor(context, repository, beaconManager, bluetoothAdapter, fusedLocationClient, circularMeanCalculator);
  }
}

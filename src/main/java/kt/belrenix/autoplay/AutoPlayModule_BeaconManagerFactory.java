/*
 * Yields the BeaconManager by calling AutoPlayModule.beaconManager with a Context from its
 * Provider. Each get() calls the module method again, so whether one manager is shared is decided
 * by that method alone.
 */
package kt.belrenix.autoplay;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.altbeacon.beacon.BeaconManager;

public final class AutoPlayModule_BeaconManagerFactory implements Factory<BeaconManager> {
  private final AutoPlayModule module;

  private final Provider<Context> contextProvider;

  public AutoPlayModule_BeaconManagerFactory(AutoPlayModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public BeaconManager get() {
    return beaconManager(module, contextProvider.get());
  }

  public static AutoPlayModule_BeaconManagerFactory create(AutoPlayModule module,
      Provider<Context> contextProvider) {
    return new AutoPlayModule_BeaconManagerFactory(module, contextProvider);
  }

  public static BeaconManager beaconManager(AutoPlayModule instance, Context context) {
    // A null from the module throws NullPointerException at this point rather than surfacing later
    // as a failed beacon call.
    return Preconditions.checkNotNullFromProvides(instance.beaconManager(context));
  }
}

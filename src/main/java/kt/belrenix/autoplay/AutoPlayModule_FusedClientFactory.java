/*
 * Produces the FusedLocationManager by passing a Context from its Provider to
 * AutoPlayModule.fusedClient, in the same shape as the Android location manager factory.
 */
package kt.belrenix.autoplay;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kt.belrenix.autoplay.locationmanagers.FusedLocationManager;

public final class AutoPlayModule_FusedClientFactory implements Factory<FusedLocationManager> {
  private final AutoPlayModule module;

  private final Provider<Context> contextProvider;

  public AutoPlayModule_FusedClientFactory(AutoPlayModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FusedLocationManager get() {
    // The Context is fetched on every get(), so a Provider that returns different Contexts yields
    // managers bound to different Contexts.
    return fusedClient(module, contextProvider.get());
  }

  public static AutoPlayModule_FusedClientFactory create(AutoPlayModule module,
      Provider<Context> contextProvider) {
    return new AutoPlayModule_FusedClientFactory(module, contextProvider);
  }

  public static FusedLocationManager fusedClient(AutoPlayModule instance, Context context) {
    // A null return from fusedClient fails fast with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.fusedClient(context));
  }
}

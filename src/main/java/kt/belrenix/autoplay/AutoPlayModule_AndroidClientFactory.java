/*
 * Obtains an AndroidLocationManager by calling AutoPlayModule.androidClient with a Context taken
 * from its Provider. The module is held directly rather than through a Provider, so one module
 * object serves every get().
 */
package kt.belrenix.autoplay;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kt.belrenix.autoplay.locationmanagers.AndroidLocationManager;

public final class AutoPlayModule_AndroidClientFactory implements Factory<AndroidLocationManager> {
  private final AutoPlayModule module;

  private final Provider<Context> contextProvider;

  public AutoPlayModule_AndroidClientFactory(AutoPlayModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AndroidLocationManager get() {
    return androidClient(module, contextProvider.get());
  }

  public static AutoPlayModule_AndroidClientFactory create(AutoPlayModule module,
      Provider<Context> contextProvider) {
    return new AutoPlayModule_AndroidClientFactory(module, contextProvider);
  }

  public static AndroidLocationManager androidClient(AutoPlayModule instance, Context context) {
    // checkNotNullFromProvides turns a null return from the module method into a
    // NullPointerException here, instead of letting null reach whatever injects the manager.
    return Preconditions.checkNotNullFromProvides(instance.androidClient(context));
  }
}

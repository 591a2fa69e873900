/*
 * Provides FirebaseInstanceId through AppModule: get() forwards to the static helper, which calls
 * the module's method and refuses a null result.
 */
package io.belrenix.pop_app_android.di;

import com.google.firebase.iid.FirebaseInstanceId;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_FireBaseInstanceIdFactory implements Factory<FirebaseInstanceId> {
  private final AppModule module;

  public AppModule_FireBaseInstanceIdFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public FirebaseInstanceId get() {
    return fireBaseInstanceId(module);
  }

  public static AppModule_FireBaseInstanceIdFactory create(AppModule module) {
    return new AppModule_FireBaseInstanceIdFactory(module);
  }

  public static FirebaseInstanceId fireBaseInstanceId(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.fireBaseInstanceId());
  }
}

package io.belrenix.pop_app_android.di;

import com.google.firebase.messaging.FirebaseMessaging;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;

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
public final class AppModule_FireBaseMessagingFactory implements Factory<FirebaseMessaging> {
  private final AppModule module;

  public AppModule_FireBaseMessagingFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public FirebaseMessaging get() {
    return fireBaseMessaging(module);
  }

  public static AppModule_FireBaseMessagingFactory create(AppModule module) {
    return new AppModule_FireBaseMessagingFactory(module);
  }

  public static FirebaseMessaging fireBaseMessaging(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.fireBaseMessaging());
  }
}

package io.belrenix.pop_app_android.di;

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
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
public final class AppModule_FireBaseDynamicLinksManagerFactory implements Factory<FirebaseDynamicLinks> {
  private final AppModule module;

  public AppModule_FireBaseDynamicLinksManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public FirebaseDynamicLinks get() {
    return fireBaseDynamicLinksManager(module);
  }

  public static AppModule_FireBaseDynamicLinksManagerFactory create(AppModule module) {
    return new AppModule_FireBaseDynamicLinksManagerFactory(module);
  }

  public static FirebaseDynamicLinks fireBaseDynamicLinksManager(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.fireBaseDynamicLinksManager());
  }
}

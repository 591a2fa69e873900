package io.belrenix.pop_app_android.di;

import android.content.Context;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import io.belrenix.pop_app_android.repositories.AppResourceRepository;
import javax.annotation.processing.Generated;
import javax.inject.Provider;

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
public final class AppModule_AppResourceRepositoryFactory implements Factory<AppResourceRepository> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_AppResourceRepositoryFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppResourceRepository get() {
    return appResourceRepository(module, contextProvider.get());
  }

  public static AppModule_AppResourceRepositoryFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_AppResourceRepositoryFactory(module, contextProvider);
  }

  public static AppResourceRepository appResourceRepository(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.appResourceRepository(context));
  }
}

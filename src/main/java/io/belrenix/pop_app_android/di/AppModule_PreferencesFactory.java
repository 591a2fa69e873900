package io.belrenix.pop_app_android.di;

import android.content.Context;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import io.belrenix.pop_app_android.storage.prefs.Prefs;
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
public final class AppModule_PreferencesFactory implements Factory<Prefs> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_PreferencesFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Prefs get() {
    return preferences(module, contextProvider.get());
  }

  public static AppModule_PreferencesFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_PreferencesFactory(module, contextProvider);
  }

  public static Prefs preferences(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.preferences(context));
  }
}

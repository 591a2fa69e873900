package io.belrenix.pop_app_android.repositories;

import android.content.Context;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import javax.inject.Provider;

@ScopeMetadata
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
public final class AppResourceRepository_Factory implements Factory<AppResourceRepository> {
  private final Provider<Context> contextProvider;

  public AppResourceRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppResourceRepository get() {
    return newInstance(contextProvider.get());
  }

  public static AppResourceRepository_Factory create(Provider<Context> contextProvider) {
    return new AppResourceRepository_Factory(contextProvider);
  }

  public static AppResourceRepository newInstance(Context context) {
    return new AppResourceRepository(context);
  }
}

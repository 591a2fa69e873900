package io.belrenix.pop_app_android.di;

import android.content.Context;
import com.guardanis.applock.AppLock;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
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
public final class AppModule_AppLockFactory implements Factory<AppLock> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_AppLockFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppLock get() {
    return appLock(module, contextProvider.get());
  }

  public static AppModule_AppLockFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_AppLockFactory(module, contextProvider);
  }

  public static AppLock appLock(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.appLock(context));
  }
}

package io.belrenix.pop_app_android.di;

import android.content.Context;
import com.player.musicservice.MediaBrowserHelper;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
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
public final class AppModule_PlayerHelperFactory implements Factory<MediaBrowserHelper> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_PlayerHelperFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MediaBrowserHelper get() {
    return playerHelper(module, contextProvider.get());
  }

  public static AppModule_PlayerHelperFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_PlayerHelperFactory(module, contextProvider);
  }

  public static MediaBrowserHelper playerHelper(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.playerHelper(context));
  }
}

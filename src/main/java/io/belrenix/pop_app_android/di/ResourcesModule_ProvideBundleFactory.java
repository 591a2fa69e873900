package io.belrenix.pop_app_android.di;

import android.os.Bundle;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;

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
public final class ResourcesModule_ProvideBundleFactory implements Factory<Bundle> {
  private final ResourcesModule module;

  public ResourcesModule_ProvideBundleFactory(ResourcesModule module) {
    this.module = module;
  }

  @Override
  public Bundle get() {
    return provideBundle(module);
  }

  public static ResourcesModule_ProvideBundleFactory create(ResourcesModule module) {
    return new ResourcesModule_ProvideBundleFactory(module);
  }

  public static Bundle provideBundle(ResourcesModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideBundle());
  }
}

package io.belrenix.pop_app_android.storage.detailstorage;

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
public final class PopMapDetailsStorage_Factory implements Factory<PopMapDetailsStorage> {
  private final Provider<Context> contextProvider;

  public PopMapDetailsStorage_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PopMapDetailsStorage get() {
    return newInstance(contextProvider.get());
  }

  public static PopMapDetailsStorage_Factory create(Provider<Context> contextProvider) {
    return new PopMapDetailsStorage_Factory(contextProvider);
  }

  public static PopMapDetailsStorage newInstance(Context context) {
    return new PopMapDetailsStorage(context);
  }
}

package io.belrenix.pop_app_android.storage.database;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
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
public final class DatabaseProvider_Factory implements Factory<DatabaseProvider> {
  @Override
  public DatabaseProvider get() {
    return newInstance();
  }

  public static DatabaseProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DatabaseProvider newInstance() {
    return new DatabaseProvider();
  }

  private static final class InstanceHolder {
    private static final DatabaseProvider_Factory INSTANCE = new DatabaseProvider_Factory();
  }
}

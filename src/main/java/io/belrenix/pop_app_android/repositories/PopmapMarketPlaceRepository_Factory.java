package io.belrenix.pop_app_android.repositories;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import io.belrenix.pop_app_android.storage.database.DatabaseProvider;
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
public final class PopmapMarketPlaceRepository_Factory implements Factory<PopmapMarketPlaceRepository> {
  private final Provider<DatabaseProvider> databaseProvider;

  public PopmapMarketPlaceRepository_Factory(Provider<DatabaseProvider> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public PopmapMarketPlaceRepository get() {
    return newInstance(databaseProvider.get());
  }

  public static PopmapMarketPlaceRepository_Factory create(
      Provider<DatabaseProvider> databaseProvider) {
    return new PopmapMarketPlaceRepository_Factory(databaseProvider);
  }

  public static PopmapMarketPlaceRepository newInstance(DatabaseProvider database) {
    return new PopmapMarketPlaceRepository(database);
  }
}

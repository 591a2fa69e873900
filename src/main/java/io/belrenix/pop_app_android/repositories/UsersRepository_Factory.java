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
public final class UsersRepository_Factory implements Factory<UsersRepository> {
  private final Provider<DatabaseProvider> databaseProvider;

  public UsersRepository_Factory(Provider<DatabaseProvider> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public UsersRepository get() {
    return newInstance(databaseProvider.get());
  }

  public static UsersRepository_Factory create(Provider<DatabaseProvider> databaseProvider) {
    return new UsersRepository_Factory(databaseProvider);
  }

  public static UsersRepository newInstance(DatabaseProvider database) {
    return new UsersRepository(database);
  }
}

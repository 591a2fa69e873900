/*
 * Creates HandshakeRepository objects whose single dependency is a DatabaseProvider. The get
 * method obtains the database from its provider on every call and builds a new repository, and
 * create wraps the provider.
 */
package io.belrenix.pop_app_android.repositories;

import dagger.internal.Factory;

import io.belrenix.pop_app_android.storage.database.DatabaseProvider;

import javax.inject.Provider;

public final class HandshakeRepository_Factory implements Factory<HandshakeRepository> {
  private final Provider<DatabaseProvider> databaseProvider;

  public HandshakeRepository_Factory(Provider<DatabaseProvider> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public HandshakeRepository get() {
    // Nothing is cached here, so two get calls yield two repositories, which may still share one
    // database object.
    return newInstance(databaseProvider.get());
  }

  public static HandshakeRepository_Factory create(Provider<DatabaseProvider> databaseProvider) {
    return new HandshakeRepository_Factory(databaseProvider);
  }

  public static HandshakeRepository newInstance(DatabaseProvider database) {
    return new HandshakeRepository(database);
  }
}

/*
 * Produces PopMapsRepository objects from a Context and a DatabaseProvider. The get method asks
 * both providers for current values and constructs a new repository each time, create stores the
 * providers, and newInstance calls the constructor directly.
 */
package io.belrenix.pop_app_android.repositories;

import android.content.Context;

import dagger.internal.Factory;

import io.belrenix.pop_app_android.storage.database.DatabaseProvider;

import javax.inject.Provider;

public final class PopMapsRepository_Factory implements Factory<PopMapsRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<DatabaseProvider> databaseProvider;

  public PopMapsRepository_Factory(Provider<Context> contextProvider,
      Provider<DatabaseProvider> databaseProvider) {
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public PopMapsRepository get() {
    // The Context is fetched before the database, matching the constructor's parameter order.
    return newInstance(contextProvider.get(), databaseProvider.get());
  }

  public static PopMapsRepository_Factory create(Provider<Context> contextProvider,
      Provider<DatabaseProvider> databaseProvider) {
    return new PopMapsRepository_Factory(contextProvider, databaseProvider);
  }

  /**
   * Can be called without any providers when both dependencies are already at hand.
   */
  public static PopMapsRepository newInstance(Context context, DatabaseProvider databaseProvider) {
    return new PopMapsRepository(context, databaseProvider);
  }
}

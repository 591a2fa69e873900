/*
 * Builds LoginRepository instances from a Context, a DatabaseProvider and an AccountsRepository,
 * each taken from its own provider when get runs. Because the AccountsRepository provider is
 * called inside get, building a LoginRepository also builds or fetches an AccountsRepository along
 * with that repository's own dependencies.
 */
package io.belrenix.pop_app_android.repositories;

import android.content.Context;

import dagger.internal.Factory;

import io.belrenix.pop_app_android.storage.database.DatabaseProvider;

import javax.inject.Provider;

public final class LoginRepository_Factory implements Factory<LoginRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<DatabaseProvider> databaseProvider;

  private final Provider<AccountsRepository> accountsRepositoryProvider;

  public LoginRepository_Factory(Provider<Context> contextProvider,
      Provider<DatabaseProvider> databaseProvider,
      Provider<AccountsRepository> accountsRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
    this.accountsRepositoryProvider = accountsRepositoryProvider;
  }

  @Override
  public LoginRepository get() {
    // Arguments are evaluated left to right, so the context provider runs first and the
    // AccountsRepository provider runs last.
    return newInstance(contextProvider.get(), databaseProvider.get(), accountsRepositoryProvider.get());
  }

  public static LoginRepository_Factory create(Provider<Context> contextProvider,
      Provider<DatabaseProvider> databaseProvider,
      Provider<AccountsRepository> accountsRepositoryProvider) {
    return new LoginRepository_Factory(contextProvider, databaseProvider, accountsRepositoryProvider);
  }

  /**
   * Order matches the LoginRepository constructor: context, database, then accounts repository.
   */
  public static LoginRepository newInstance(Context context, DatabaseProvider databaseProvider,
      AccountsRepository accountsRepository) {
    return new LoginRepository(context, databaseProvider, accountsRepository);
  }
}

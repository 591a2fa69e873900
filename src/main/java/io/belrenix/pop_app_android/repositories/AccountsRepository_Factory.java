/*
 * Assembles AccountsRepository instances from three providers: Context, Prefs and
 * DatabaseProvider. All three are resolved on each get call and passed to the constructor through
 * newInstance. The create method is the entry point for wiring the providers, and newInstance also
 * serves callers that already hold the dependencies.
 */
package io.belrenix.pop_app_android.repositories;

import android.content.Context;

import dagger.internal.Factory;

import io.belrenix.pop_app_android.storage.database.DatabaseProvider;
import io.belrenix.pop_app_android.storage.prefs.Prefs;

import javax.inject.Provider;

public final class AccountsRepository_Factory implements Factory<AccountsRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<DatabaseProvider> databaseProvider;

  public AccountsRepository_Factory(Provider<Context> contextProvider,
      Provider<Prefs> prefsProvider, Provider<DatabaseProvider> databaseProvider) {
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AccountsRepository get() {
    // Providers are resolved in constructor order: context, then preferences, then database.
    return newInstance(contextProvider.get(), prefsProvider.get(), databaseProvider.get());
  }

  public static AccountsRepository_Factory create(Provider<Context> contextProvider,
      Provider<Prefs> prefsProvider, Provider<DatabaseProvider> databaseProvider) {
    return new AccountsRepository_Factory(contextProvider, prefsProvider, databaseProvider);
  }

  /**
   * Parameter order mirrors the AccountsRepository constructor and must change along with it.
   */
  public static AccountsRepository newInstance(Context context, Prefs prefs,
      DatabaseProvider database) {
    return new AccountsRepository(context, prefs, database);
  }
}

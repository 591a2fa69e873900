/*
 * Creates LaunchRepository instances from providers of Context, Prefs and AccountsRepository. The
 * factory holds the three providers, and get resolves them in that order. It passes the values to
 * newInstance, which calls the LaunchRepository constructor in the same argument order.
 */
package io.belrenix.pop_app_android.repositories;

import android.content.Context;

import dagger.internal.Factory;

import io.belrenix.pop_app_android.storage.Prefs;

import javax.inject.Provider;

public final class LaunchRepository_Factory implements Factory<LaunchRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<AccountsRepository> accountsRepositoryProvider;

  public LaunchRepository_Factory(Provider<Context> contextProvider,
      Provider<Prefs> prefsProvider, Provider<AccountsRepository> accountsRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
    this.accountsRepositoryProvider = accountsRepositoryProvider;
  }

  @Override
  public LaunchRepository get() {
    // The AccountsRepository passed in is whatever its provider returns at this moment. This
    // factory keeps no instance of its own between calls, so any sharing comes from the provider.
    return newInstance(contextProvider.get(), prefsProvider.get(), accountsRepositoryProvider.get());
  }

  public static LaunchRepository_Factory create(Provider<Context> contextProvider,
      Provider<Prefs> prefsProvider, Provider<AccountsRepository> accountsRepositoryProvider) {
    return new LaunchRepository_Factory(contextProvider, prefsProvider, accountsRepositoryProvider);
  }

  public static LaunchRepository newInstance(Context context, Prefs prefs,
      AccountsRepository accountsRepository) {
    return new LaunchRepository(context, prefs, accountsRepository);
  }
}

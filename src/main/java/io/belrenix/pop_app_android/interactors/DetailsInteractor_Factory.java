/*
 * Lets Dagger create DetailsInteractor objects, which need an Android Context as well as the SDK
 * and the accounts, pop maps, users, star points and marketplace repositories. The providers are
 * captured when the factory is built and read only inside get(), so each dependency is created or
 * looked up at the moment an interactor is requested. newInstance is the single place that calls
 * the interactor's constructor, and it is used both by get() and by any caller that already holds
 * the seven values.
 */
package io.belrenix.pop_app_android.interactors;

import android.content.Context;

import dagger.internal.Factory;

import io.belrenix.pop_app_android.repositories.AccountsRepository;
import io.belrenix.pop_app_android.repositories.PopMapsRepository;
import io.belrenix.pop_app_android.repositories.PopmapMarketPlaceRepository;
import io.belrenix.pop_app_android.repositories.StarpointsRepository;
import io.belrenix.pop_app_android.repositories.UsersRepository;
import io.belrenix.sdk.BelrenixSdk;

import javax.inject.Provider;

/**
 * Builds a new DetailsInteractor from a Context, the BelrenixSdk and five repositories on every
 * get(); sharing of those objects depends on how their providers are scoped.
 */
public final class DetailsInteractor_Factory implements Factory<DetailsInteractor> {
  /**
   * Which kind of Context this yields is decided by the binding that supplies it, not by this
   * class.
   */
  private final Provider<Context> contextProvider;

  private final Provider<BelrenixSdk> belrenixSdkProvider;

  private final Provider<AccountsRepository> accountRepositoryProvider;

  private final Provider<PopMapsRepository> popMapsRepositoryProvider;

  private final Provider<UsersRepository> usersRepositoryProvider;

  private final Provider<StarpointsRepository> starpointsRepositoryProvider;

  private final Provider<PopmapMarketPlaceRepository> popmapMarketPlaceRepositoryProvider;

  /**
   * Only stores the seven providers; none of them is queried here, so building the factory creates
   * no repository or SDK object.
   */
  public DetailsInteractor_Factory(Provider<Context> contextProvider,
      Provider<BelrenixSdk> belrenixSdkProvider,
      Provider<AccountsRepository> accountRepositoryProvider,
      Provider<PopMapsRepository> popMapsRepositoryProvider,
      Provider<UsersRepository> usersRepositoryProvider,
      Provider<StarpointsRepository> starpointsRepositoryProvider,
      Provider<PopmapMarketPlaceRepository> popmapMarketPlaceRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.belrenixSdkProvider = belrenixSdkProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.popMapsRepositoryProvider = popMapsRepositoryProvider;
    this.usersRepositoryProvider = usersRepositoryProvider;
    this.starpointsRepositoryProvider = starpointsRepositoryProvider;
    this.popmapMarketPlaceRepositoryProvider = popmapMarketPlaceRepositoryProvider;
  }

  @Override
  public DetailsInteractor get() {
    // Performs seven provider lookups in field order, Context first and marketplace repository
    // last. If one of them throws, the earlier lookups have already run and no interactor is
    // built.
    return newInstance(contextProvider.get(), belrenixSdkProvider.get(), accountRepositoryProvider.get(), popMapsRepositoryProvider.get(), usersRepositoryProvider.get(), starpointsRepositoryProvider.get(), popmapMarketPlaceRepositoryProvider.get());
  }

  /**
   * Returns a fresh factory wrapping the seven providers, none of which is resolved at this point.
   */
  public static DetailsInteractor_Factory create(Provider<Context> contextProvider,
      Provider<BelrenixSdk> belrenixSdkProvider,
      Provider<AccountsRepository> accountRepositoryProvider,
      Provider<PopMapsRepository> popMapsRepositoryProvider,
      Provider<UsersRepository> usersRepositoryProvider,
      Provider<StarpointsRepository> starpointsRepositoryProvider,
      Provider<PopmapMarketPlaceRepository> popmapMarketPlaceRepositoryProvider) {
    return new DetailsInteractor_Factory(contextProvider, belrenixSdkProvider, accountRepositoryProvider, popMapsRepositoryProvider, usersRepositoryProvider, starpointsRepositoryProvider, popmapMarketPlaceRepositoryProvider);
  }

  /**
   * Passes its arguments straight to the constructor in the same order, so the Context comes first
   * and the marketplace repository last.
   */
  public static DetailsInteractor newInstance(Context context, BelrenixSdk belrenixSdk,
      AccountsRepository accountRepository, PopMapsRepository popMapsRepository,
      UsersRepository usersRepository, StarpointsRepository starpointsRepository,
      PopmapMarketPlaceRepository popmapMarketPlaceRepository) {
    return new DetailsInteractor(context, belrenixSdk, accountRepository, popMapsRepository, usersRepository, starpointsRepository, popmapMarketPlaceRepository);
  }
}

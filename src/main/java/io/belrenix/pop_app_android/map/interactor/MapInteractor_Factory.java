/*
 * Builds MapInteractor objects for Dagger from ten dependencies: eight map use cases plus the
 * accounts and app resource repositories. The factory keeps one Provider per dependency, set once
 * in the constructor, and create() is a static wrapper around that constructor. get() asks every
 * provider for a value and hands the ten results, in a fixed order, to newInstance(), which calls
 * the MapInteractor constructor. Nothing is cached here, so each get() produces a separate
 * interactor.
 */
package io.belrenix.pop_app_android.map.interactor;

import dagger.internal.Factory;

import io.belrenix.pop_app_android.map.usecases.CreateUnityConfigUseCase;
import io.belrenix.pop_app_android.map.usecases.MapCreateUserPoiUseCase;
import io.belrenix.pop_app_android.map.usecases.MapFindAdvertSpotUseCase;
import io.belrenix.pop_app_android.map.usecases.MapFindPointByNumUseCase;
import io.belrenix.pop_app_android.map.usecases.MapGuideLivePositionsUseCase;
import io.belrenix.pop_app_android.map.usecases.MapModeContentUseCase;
import io.belrenix.pop_app_android.map.usecases.MapSaveUserPoiUseCase;
import io.belrenix.pop_app_android.map.usecases.BelrenixFetchLocalPopMapDetailsUseCase;
import io.belrenix.pop_app_android.repositories.AccountsRepository;
import io.belrenix.pop_app_android.repositories.AppResourceRepository;

import javax.inject.Provider;

public final class MapInteractor_Factory implements Factory<MapInteractor> {
  /**
   * The factory holds providers, not their values, so each dependency is resolved on every get()
   * rather than once when the factory is created.
   */
  private final Provider<BelrenixFetchLocalPopMapDetailsUseCase> belrenixFetchLocalPopMapDetailsUseCaseProvider;

  private final Provider<MapSaveUserPoiUseCase> mapSaveUserPoiUseCaseProvider;

  private final Provider<MapCreateUserPoiUseCase> mapCreateUserPoiUseCaseProvider;

  private final Provider<MapModeContentUseCase> mapModeContentUseCaseProvider;

  /**
   * Supplies the fifth constructor argument, the MapGuideLivePositionsUseCase, despite the shorter
   * field name.
   */
  private final Provider<MapGuideLivePositionsUseCase> mapGuideLivePositionsProvider;

  private final Provider<MapFindPointByNumUseCase> mapFindPointByNumUseCaseProvider;

  private final Provider<MapFindAdvertSpotUseCase> mapFindAdvertSpotUseCaseProvider;

  private final Provider<CreateUnityConfigUseCase> createUnityConfigUseCaseProvider;

  private final Provider<AccountsRepository> accountsRepositoryProvider;

  private final Provider<AppResourceRepository> appResourceRepositoryProvider;

  /**
   * This parameter order is the order create() forwards and the order get() later passes values to
   * MapInteractor. All ten types are distinct, so any mix-up in wiring shows up as a compile error
   * rather than a silent swap.
   */
  public MapInteractor_Factory(
      Provider<BelrenixFetchLocalPopMapDetailsUseCase> belrenixFetchLocalPopMapDetailsUseCaseProvider,
      Provider<MapSaveUserPoiUseCase> mapSaveUserPoiUseCaseProvider,
      Provider<MapCreateUserPoiUseCase> mapCreateUserPoiUseCaseProvider,
      Provider<MapModeContentUseCase> mapModeContentUseCaseProvider,
      Provider<MapGuideLivePositionsUseCase> mapGuideLivePositionsProvider,
      Provider<MapFindPointByNumUseCase> mapFindPointByNumUseCaseProvider,
      Provider<MapFindAdvertSpotUseCase> mapFindAdvertSpotUseCaseProvider,
      Provider<CreateUnityConfigUseCase> createUnityConfigUseCaseProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<AppResourceRepository> appResourceRepositoryProvider) {
    this.belrenixFetchLocalPopMapDetailsUseCaseProvider = belrenixFetchLocalPopMapDetailsUseCaseProvider;
    this.mapSaveUserPoiUseCaseProvider = mapSaveUserPoiUseCaseProvider;
    this.mapCreateUserPoiUseCaseProvider = mapCreateUserPoiUseCaseProvider;
    this.mapModeContentUseCaseProvider = mapModeContentUseCaseProvider;
    this.mapGuideLivePositionsProvider = mapGuideLivePositionsProvider;
    this.mapFindPointByNumUseCaseProvider = mapFindPointByNumUseCaseProvider;
    this.mapFindAdvertSpotUseCaseProvider = mapFindAdvertSpotUseCaseProvider;
    this.createUnityConfigUseCaseProvider = createUnityConfigUseCaseProvider;
    this.accountsRepositoryProvider = accountsRepositoryProvider;
    this.appResourceRepositoryProvider = appResourceRepositoryProvider;
  }

  @Override
  public MapInteractor get() {
    // Java evaluates arguments left to right, so each provider is called exactly once per get(),
    // in list order. If one throws, the exception escapes, no interactor is built, and the
    // providers after it are never called.
    return newInstance(belrenixFetchLocalPopMapDetailsUseCaseProvider.get(), mapSaveUserPoiUseCaseProvider.get(), mapCreateUserPoiUseCaseProvider.get(), mapModeContentUseCaseProvider.get(), mapGuideLivePositionsProvider.get(), mapFindPointByNumUseCaseProvider.get(), mapFindAdvertSpotUseCaseProvider.get(), createUnityConfigUseCaseProvider.get(), accountsRepositoryProvider.get(), appResourceRepositoryProvider.get());
  }

  /**
   * Maps one to one onto the constructor and does no checks. A null provider is stored as is and
   * only fails when get() dereferences it.
   */
  public static MapInteractor_Factory create(
      Provider<BelrenixFetchLocalPopMapDetailsUseCase> belrenixFetchLocalPopMapDetailsUseCaseProvider,
      Provider<MapSaveUserPoiUseCase> mapSaveUserPoiUseCaseProvider,
      Provider<MapCreateUserPoiUseCase> mapCreateUserPoiUseCaseProvider,
      Provider<MapModeContentUseCase> mapModeContentUseCaseProvider,
      Provider<MapGuideLivePositionsUseCase> mapGuideLivePositionsProvider,
      Provider<MapFindPointByNumUseCase> mapFindPointByNumUseCaseProvider,
      Provider<MapFindAdvertSpotUseCase> mapFindAdvertSpotUseCaseProvider,
      Provider<CreateUnityConfigUseCase> createUnityConfigUseCaseProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<AppResourceRepository> appResourceRepositoryProvider) {
    return new MapInteractor_Factory(belrenixFetchLocalPopMapDetailsUseCaseProvider, mapSaveUserPoiUseCaseProvider, mapCreateUserPoiUseCaseProvider, mapModeContentUseCaseProvider, mapGuideLivePositionsProvider, mapFindPointByNumUseCaseProvider, mapFindAdvertSpotUseCaseProvider, createUnityConfigUseCaseProvider, accountsRepositoryProvider, appResourceRepositoryProvider);
  }

  /**
   * Builds an interactor from ready values without touching any provider. get() also routes
   * through here, so both paths construct the object the same way.
   */
  public static MapInteractor newInstance(
      BelrenixFetchLocalPopMapDetailsUseCase belrenixFetchLocalPopMapDetailsUseCase,
      MapSaveUserPoiUseCase mapSaveUserPoiUseCase, MapCreateUserPoiUseCase mapCreateUserPoiUseCase,
      MapModeContentUseCase mapModeContentUseCase,
      MapGuideLivePositionsUseCase mapGuideLivePositionsUseCase,
      MapFindPointByNumUseCase mapFindPointByNumUseCase,
      MapFindAdvertSpotUseCase mapFindAdvertSpotUseCase,
      CreateUnityConfigUseCase createUnityConfigUseCase,
      AccountsRepository accountsRepository, AppResourceRepository appResourceRepository) {
    return new MapInteractor(belrenixFetchLocalPopMapDetailsUseCase, mapSaveUserPoiUseCase, mapCreateUserPoiUseCase, mapModeContentUseCase, mapGuideLivePositionsUseCase, mapFindPointByNumUseCase, mapFindAdvertSpotUseCase, createUnityConfigUseCase, accountsRepository, appResourceRepository);
  }
}

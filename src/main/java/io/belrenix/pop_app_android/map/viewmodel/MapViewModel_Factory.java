/*
 * Creates MapViewModel instances for dependency injection by holding one Provider per constructor
 * argument and pulling a fresh value from each of them on every get(). The constructor and the
 * static create() only store the ten providers. get() resolves them and hands the results to
 * newInstance(), the one place here that calls the MapViewModel constructor. Nothing is cached, so
 * whether two view models share a collaborator depends only on the scope of the provider passed
 * in.
 */
package io.belrenix.pop_app_android.map.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.player.musicservice.MediaBrowserHelper;

import dagger.internal.Factory;

import io.belrenix.pop_app_android.map.BackHistoryManager;
import io.belrenix.pop_app_android.map.interactor.MapInteractor;
import io.belrenix.pop_app_android.map.managers.GlobusNavigationManager;
import io.belrenix.pop_app_android.map.managers.MapBoxLibreResourcesManager;
import io.belrenix.pop_app_android.museum.MuseumInteractor;
import io.belrenix.pop_app_android.navigation.entities.NavManager;
import io.belrenix.pop_app_android.dallarel.DallaRelManager;

import javax.inject.Provider;

import kt.belrenix.autoplay.AutoPlayLocationInteractor;

public final class MapViewModel_Factory implements Factory<MapViewModel> {
  /**
   * Each provider field is read once per get() call and never replaced, so the factory keeps no
   * state from one call to the next.
   */
  private final Provider<MapInteractor> mapInteractorProvider;

  private final Provider<MuseumInteractor> museumInteractorProvider;

  /**
   * Supplies the MediaBrowserHelper, which get() and newInstance() pass as the third MapViewModel
   * constructor argument.
   */
  private final Provider<MediaBrowserHelper> mediaProvider;

  private final Provider<GlobusNavigationManager> globusNavigationManagerProvider;

  private final Provider<MapBoxLibreResourcesManager> mapBoxLibreResourcesManagerProvider;

  private final Provider<BackHistoryManager> backHistoryManagerProvider;

  private final Provider<AutoPlayLocationInteractor> autoPlayLocationInteractorProvider;

  /**
   * Supplies the DallaRelManager, passed as the eighth constructor argument.
   */
  private final Provider<DallaRelManager> voxManagerProvider;

  private final Provider<NavManager> navManagerProvider;

  /**
   * Supplies the SavedStateHandle, the last argument; the view model receives whatever handle this
   * provider returns at the moment get() runs.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public MapViewModel_Factory(Provider<MapInteractor> mapInteractorProvider,
      Provider<MuseumInteractor> museumInteractorProvider,
      Provider<MediaBrowserHelper> mediaProvider,
      Provider<GlobusNavigationManager> globusNavigationManagerProvider,
      Provider<MapBoxLibreResourcesManager> mapBoxLibreResourcesManagerProvider,
      Provider<BackHistoryManager> backHistoryManagerProvider,
      Provider<AutoPlayLocationInteractor> autoPlayLocationInteractorProvider,
      Provider<DallaRelManager> voxManagerProvider, Provider<NavManager> navManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    // Providers are stored as given; a null one is not rejected here and only surfaces as a
    // NullPointerException when get() calls it.
    this.mapInteractorProvider = mapInteractorProvider;
    this.museumInteractorProvider = museumInteractorProvider;
    this.mediaProvider = mediaProvider;
    this.globusNavigationManagerProvider = globusNavigationManagerProvider;
    this.mapBoxLibreResourcesManagerProvider = mapBoxLibreResourcesManagerProvider;
    this.backHistoryManagerProvider = backHistoryManagerProvider;
    this.autoPlayLocationInteractorProvider = autoPlayLocationInteractorProvider;
    this.voxManagerProvider = voxManagerProvider;
    this.navManagerProvider = navManagerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public MapViewModel get() {
    // Java evaluates these arguments left to right, so the providers are queried in declaration
    // order from mapInteractor to savedStateHandle. If one of them throws, the later ones are not
    // queried and no view model is built.
    return newInstance(mapInteractorProvider.get(), museumInteractorProvider.get(), mediaProvider.get(), globusNavigationManagerProvider.get(), mapBoxLibreResourcesManagerProvider.get(), backHistoryManagerProvider.get(), autoPlayLocationInteractorProvider.get(), voxManagerProvider.get(), navManagerProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same ten providers in the same order.
   */
  public static MapViewModel_Factory create(Provider<MapInteractor> mapInteractorProvider,
      Provider<MuseumInteractor> museumInteractorProvider,
      Provider<MediaBrowserHelper> mediaProvider,
      Provider<GlobusNavigationManager> globusNavigationManagerProvider,
      Provider<MapBoxLibreResourcesManager> mapBoxLibreResourcesManagerProvider,
      Provider<BackHistoryManager> backHistoryManagerProvider,
      Provider<AutoPlayLocationInteractor> autoPlayLocationInteractorProvider,
      Provider<DallaRelManager> voxManagerProvider, Provider<NavManager> navManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new MapViewModel_Factory(mapInteractorProvider, museumInteractorProvider, mediaProvider, globusNavigationManagerProvider, mapBoxLibreResourcesManagerProvider, backHistoryManagerProvider, autoPlayLocationInteractorProvider, voxManagerProvider, navManagerProvider, savedStateHandleProvider);
  }

  /**
   * Builds a MapViewModel straight from already resolved dependencies with no provider lookup;
   * get() delegates here.
   */
  public static MapViewModel newInstance(MapInteractor mapInteractor,
      MuseumInteractor museumInteractor, MediaBrowserHelper media,
      GlobusNavigationManager globusNavigationManager,
      MapBoxLibreResourcesManager mapBoxLibreResourcesManager,
      BackHistoryManager backHistoryManager,
      AutoPlayLocationInteractor autoPlayLocationInteractor, DallaRelManager voxManager,
      NavManager navManager, SavedStateHandle savedStateHandle) {
    return new MapViewModel(mapInteractor, museumInteractor, media, globusNavigationManager, mapBoxLibreResourcesManager, backHistoryManager, autoPlayLocationInteractor, voxManager, navManager, savedStateHandle);
  }
}

package io.belrenix.pop_app_android.di;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModel;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.guardanis.applock.AppLock;
import com.player.musicservice.MediaBrowserHelper;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import io.belrenix.pop_app_android.interactors.AccountsInteractor;
import io.belrenix.pop_app_android.interactors.AccountsInteractor_Factory;
import io.belrenix.pop_app_android.interactors.AppSettingsInteractor;
import io.belrenix.pop_app_android.interactors.AppSettingsInteractor_Factory;
import io.belrenix.pop_app_android.interactors.CameraInteractor;
import io.belrenix.pop_app_android.interactors.CameraInteractor_Factory;
import io.belrenix.pop_app_android.interactors.DetailsInteractor;
import io.belrenix.pop_app_android.interactors.DetailsInteractor_Factory;
import io.belrenix.pop_app_android.interactors.HomeInteractor;
import io.belrenix.pop_app_android.interactors.HomeInteractor_Factory;
import io.belrenix.pop_app_android.interactors.LaunchInteractor;
import io.belrenix.pop_app_android.interactors.LaunchInteractor_Factory;
import io.belrenix.pop_app_android.interactors.LoginInteractor;
import io.belrenix.pop_app_android.interactors.LoginInteractor_Factory;
import io.belrenix.pop_app_android.interactors.MapInteractor;
import io.belrenix.pop_app_android.interactors.MapInteractor_Factory;
import io.belrenix.pop_app_android.repositories.AccountsRepository;
import io.belrenix.pop_app_android.repositories.AccountsRepository_Factory;
import io.belrenix.pop_app_android.repositories.AppResourceRepository;
import io.belrenix.pop_app_android.repositories.AppSettingsRepository;
import io.belrenix.pop_app_android.repositories.AppSettingsRepository_Factory;
import io.belrenix.pop_app_android.repositories.FirebaseRepository;
import io.belrenix.pop_app_android.repositories.FirebaseRepository_Factory;
import io.belrenix.pop_app_android.repositories.HandShakeRepository;
import io.belrenix.pop_app_android.repositories.HereMapResourcesRepository;
import io.belrenix.pop_app_android.repositories.LaunchRepository;
import io.belrenix.pop_app_android.repositories.LaunchRepository_Factory;
import io.belrenix.pop_app_android.repositories.LoginRepository;
import io.belrenix.pop_app_android.repositories.LoginRepository_Factory;
import io.belrenix.pop_app_android.repositories.MapBoxResourcesRepository;
import io.belrenix.pop_app_android.repositories.PopMapsRepository;
import io.belrenix.pop_app_android.repositories.PopmapMarketPlaceRepository;
import io.belrenix.pop_app_android.repositories.PopmapMarketPlaceRepository_Factory;
import io.belrenix.pop_app_android.repositories.SkobblerMapResourcesRepository;
import io.belrenix.pop_app_android.repositories.StarpointsRepository;
import io.belrenix.pop_app_android.repositories.StarpointsRepository_Factory;
import io.belrenix.pop_app_android.repositories.UsersRepository;
import io.belrenix.pop_app_android.repositories.UsersRepository_Factory;
import io.belrenix.pop_app_android.storage.Prefs;
import io.belrenix.pop_app_android.storage.database.DatabaseProvider_Factory;
import io.belrenix.pop_app_android.storage.detailstorage.PopMapDetailsStorage;
import io.belrenix.pop_app_android.v2.BaseFragment_MembersInjector;
import io.belrenix.pop_app_android.v2.cameraflow.CameraViewModel;
import io.belrenix.pop_app_android.v2.cameraflow.CameraViewModel_Factory;
import io.belrenix.pop_app_android.v2.detailsflow.DetailsViewModel;
import io.belrenix.pop_app_android.v2.detailsflow.DetailsViewModel_Factory;
import io.belrenix.pop_app_android.v2.detailsflow.videoplayer.VideoFullscreenViewModel;
import io.belrenix.pop_app_android.v2.detailsflow.videoplayer.VideoFullscreenViewModel_Factory;
import io.belrenix.pop_app_android.v2.homeflow.accounts.AccountsViewModel;
import io.belrenix.pop_app_android.v2.homeflow.accounts.AccountsViewModel_Factory;
import io.belrenix.pop_app_android.v2.homeflow.home.HomeViewModel;
import io.belrenix.pop_app_android.v2.homeflow.home.HomeViewModel_Factory;
import io.belrenix.pop_app_android.v2.homeflow.settings.SettingsViewModel;
import io.belrenix.pop_app_android.v2.homeflow.settings.SettingsViewModel_Factory;
import io.belrenix.pop_app_android.v2.launchflow.lauch.LaunchViewModel;
import io.belrenix.pop_app_android.v2.launchflow.lauch.LaunchViewModel_Factory;
import io.belrenix.pop_app_android.v2.launchflow.login.ForgetPassViewModel;
import io.belrenix.pop_app_android.v2.launchflow.login.ForgetPassViewModel_Factory;
import io.belrenix.pop_app_android.v2.launchflow.login.LoginViewModel;
import io.belrenix.pop_app_android.v2.launchflow.login.LoginViewModel_Factory;
import io.belrenix.pop_app_android.v2.mapflow.MapViewModel;
import io.belrenix.pop_app_android.v2.mapflow.MapViewModel_Factory;
import io.belrenix.pop_app_android.v2.mapflow.mapbox.MapBoxOutdoorMapFragment;
import io.belrenix.pop_app_android.v2.mapflow.stream.StreamInteractor;
import io.belrenix.pop_app_android.v2.marketplaceflow.MarketPlaceInteractor;
import io.belrenix.pop_app_android.v2.marketplaceflow.MarketPlaceInteractor_Factory;
import io.belrenix.pop_app_android.v2.marketplaceflow.MarketPlaceViewModel;
import io.belrenix.pop_app_android.v2.marketplaceflow.MarketPlaceViewModel_Factory;
import java.util.Map;

import javax.inject.Provider;

import kt.LogEventFirebaseTracker;
import kt.belrenix.common.repositories.ResourcesRepository;
import kt.belrenix.common.schedulers.SchedulersProvider_Factory;
import kt.belrenix.marketplace.MarketPlaceNetworkClient;
import kt.belrenix.server.NetworkClient;

/*
 * Generated Dagger component that wires the application graph, including the
 * subcomponent that builds the map-box outdoor map fragment with its view model
 * map and its member injection.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * These providers belong to the application-level component. Every fragment subcomponent reads
   * the same instances rather than creating its own.
   */
  private Provider<AppLock> appLockProvider;
  private Provider<AppResourceRepository> appResourceRepositoryProvider;
  private Provider<Context> bindContextProvider;
  private Provider<LogEventFirebaseTracker> logEventsTrackerProvider;
  private Provider<FirebaseDynamicLinks> fireBaseDynamicLinksManagerProvider;
  private Provider<FirebaseInstanceId> fireBaseInstanceIdProvider;
  private Provider<FirebaseMessaging> fireBaseMessagingProvider;
  private Provider<HandShakeRepository> handShakeRepositoryProvider;
  private Provider<HereMapResourcesRepository> hereMapResourcesRepositoryProvider;
  private Provider<MapBoxResourcesRepository> mapBoxResourcesRepositoryProvider;
  private Provider<SkobblerMapResourcesRepository> skobblerMapResourcesRepositoryProvider;
  private Provider<Prefs> preferencesProvider;
  private Provider<PopMapDetailsStorage> popMapDetailsStorageProvider;
  private Provider<PopMapsRepository> popMapsRepositoryProvider;
  private Provider<Bundle> provideBundleProvider;
  private Provider<MarketPlaceNetworkClient> providesMarketPlaceNetworkClientProvider;
  private Provider<ResourcesRepository> resourcesRepositoryProvider;
  private Provider<NetworkClient> providesNetworkClientProvider;
  private Provider<MediaBrowserHelper> playerHelperProvider;
  private Provider<StreamInteractor> streamInteractorProvider;

  /**
   * A new instance is created for every MapBoxOutdoorMapFragment passed to the factory below. Its
   * providers are therefore private to that fragment's injection. Everything reached through
   * DaggerAppComponent.this is shared by all fragments.
   */
  private final class MapBoxOutdoorMapFragmentSubcomponentImpl implements FragmentModule_ContributesMapBoxFragment.MapBoxOutdoorMapFragmentSubcomponent {
    private Provider<AccountsInteractor> accountsInteractorProvider;

    private Provider<AccountsRepository> accountsRepositoryProvider;

    private Provider<AccountsViewModel> accountsViewModelProvider;

    private Provider<AppSettingsInteractor> appSettingsInteractorProvider;

    private Provider<AppSettingsRepository> appSettingsRepositoryProvider;

    private Provider<CameraInteractor> cameraInteractorProvider;

    private Provider<CameraViewModel> cameraViewModelProvider;

    private Provider<DetailsInteractor> detailsInteractorProvider;

    private Provider<DetailsViewModel> detailsViewModelProvider;

    private Provider<FirebaseRepository> firebaseRepositoryProvider;

    private Provider<ForgetPassViewModel> forgetPassViewModelProvider;

    private Provider<HomeInteractor> homeInteractorProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<LaunchInteractor> launchInteractorProvider;

    private Provider<LaunchRepository> launchRepositoryProvider;

    private Provider<LaunchViewModel> launchViewModelProvider;

    private Provider<LoginInteractor> loginInteractorProvider;

    private Provider<LoginRepository> loginRepositoryProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<MapInteractor> mapInteractorProvider;

    private Provider<MapViewModel> mapViewModelProvider;

    private Provider<MarketPlaceInteractor> marketPlaceInteractorProvider;

    private Provider<MarketPlaceViewModel> marketPlaceViewModelProvider;

    private Provider<PopmapMarketPlaceRepository> popmapMarketPlaceRepositoryProvider;

    private Provider<SettingsViewModel> settingsViewModelProvider;

    private Provider<StarpointsRepository> starpointsRepositoryProvider;

    private Provider<UsersRepository> usersRepositoryProvider;

    private Provider<VideoFullscreenViewModel> videoFullscreenViewModelProvider;

    /**
     * All provider fields are assigned once, during construction, and are not reassigned
     * afterwards.
     */
    private MapBoxOutdoorMapFragmentSubcomponentImpl(MapBoxOutdoorMapFragment fragment) {

      initialize(fragment);

    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // The size hint of 11 matches the number of put calls below. A view model added to or
      // removed from this map should change both together. Each key is the concrete view model
      // class, so a class with no entry here has no provider in this map.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(11).put(HomeViewModel.class, homeViewModelProvider).put(AccountsViewModel.class, accountsViewModelProvider).put(SettingsViewModel.class, settingsViewModelProvider).put(LoginViewModel.class, loginViewModelProvider).put(LaunchViewModel.class, launchViewModelProvider).put(CameraViewModel.class, cameraViewModelProvider).put(MapViewModel.class, mapViewModelProvider).put(DetailsViewModel.class, detailsViewModelProvider).put(VideoFullscreenViewModel.class, videoFullscreenViewModelProvider).put(MarketPlaceViewModel.class, marketPlaceViewModelProvider).put(ForgetPassViewModel.class, forgetPassViewModelProvider).build();
    }

    /**
     * Each call builds a fresh map and a fresh factory. No view model is created here, because the
     * map holds providers that are only invoked on lookup.
     */
    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Order matters here. Each factory captures the provider objects it is given at this moment. A
     * field read before its own assignment would be captured as null and fail only on the first
     * get(). For example, appSettingsInteractorProvider must be set before
     * marketPlaceInteractorProvider, which must be set before the view models that take it.
     * Parent-level providers are read through DaggerAppComponent.this and must already be
     * initialized by the outer component.
     */
    private void initialize(final MapBoxOutdoorMapFragment fragment) {
      // The providers built in this method are plain factory results. Nothing wraps them in a
      // caching provider, so within this subcomponent a repository or interactor is built afresh
      // each time a dependant asks for it, rather than shared.
      this.accountsRepositoryProvider = AccountsRepository_Factory.create(DaggerAppComponent.this.bindContextProvider, DaggerAppComponent.this.preferencesProvider, DatabaseProvider_Factory.create(), DaggerAppComponent.this.popMapDetailsStorageProvider, DaggerAppComponent.this.resourcesRepositoryProvider);
      this.starpointsRepositoryProvider = StarpointsRepository_Factory.create(DaggerAppComponent.this.bindContextProvider, DaggerAppComponent.this.preferencesProvider, DatabaseProvider_Factory.create());
      this.popmapMarketPlaceRepositoryProvider = PopmapMarketPlaceRepository_Factory.create(DatabaseProvider_Factory.create());
      this.firebaseRepositoryProvider = FirebaseRepository_Factory.create(DaggerAppComponent.this.fireBaseDynamicLinksManagerProvider, DaggerAppComponent.this.fireBaseMessagingProvider, DaggerAppComponent.this.fireBaseInstanceIdProvider);
      // This is the widest dependant in the graph. It needs the four subcomponent repositories
      // assigned above, plus the parent's network client, handshake and map-resource providers.
      this.homeInteractorProvider = HomeInteractor_Factory.create(DaggerAppComponent.this.bindContextProvider, DaggerAppComponent.this.popMapsRepositoryProvider, accountsRepositoryProvider, DaggerAppComponent.this.resourcesRepositoryProvider, starpointsRepositoryProvider, popmapMarketPlaceRepositoryProvider, DaggerAppComponent.this.hereMapResourcesRepositoryProvider, DaggerAppComponent.this.skobblerMapResourcesRepositoryProvider, DaggerAppComponent.this.mapBoxResourcesRepositoryProvider, firebaseRepositoryProvider, DaggerAppComponent.this.appResourceRepositoryProvider, DaggerAppComponent.this.logEventsTrackerProvider, DaggerAppComponent.this.providesNetworkClientProvider, DaggerAppComponent.this.handShakeRepositoryProvider);
      this.appSettingsRepositoryProvider = AppSettingsRepository_Factory.create(DaggerAppComponent.this.bindContextProvider, DaggerAppComponent.this.preferencesProvider);
      this.appSettingsInteractorProvider = AppSettingsInteractor_Factory.create(DaggerAppComponent.this.bindContextProvider, DaggerAppComponent.this.appLockProvider, appSettingsRepositoryProvider, accountsRepositoryProvider, DaggerAppComponent.this.appResourceRepositoryProvider, DaggerAppComponent.this.logEventsTrackerProvider);
      // This depends on appSettingsInteractorProvider, which is why that line comes first. It is
      // in turn shared by the home, accounts, launch, map, marketplace and forgot-password view
      // models.
      this.marketPlaceInteractorProvider = MarketPlaceInteractor_Factory.create(DaggerAppComponent.this.bindContextProvider, DaggerAppComponent.this.providesMarketPlaceNetworkClientProvider, accountsRepositoryProvider, popmapMarketPlaceRepositoryProvider, appSettingsInteractorProvider, DaggerAppComponent.this.logEventsTrackerProvider, DaggerAppComponent.this.appResourceRepositoryProvider);
      // The Bundle comes from the parent component's provider, so every HomeViewModel built here
      // receives whatever that provider supplies.
      this.homeViewModelProvider = HomeViewModel_Factory.create(homeInteractorProvider, marketPlaceInteractorProvider, appSettingsInteractorProvider, SchedulersProvider_Factory.create(), DaggerAppComponent.this.provideBundleProvider);
      this.accountsInteractorProvider = AccountsInteractor_Factory.create(accountsRepositoryProvider, firebaseRepositoryProvider, DaggerAppComponent.this.logEventsTrackerProvider, DaggerAppComponent.this.appResourceRepositoryProvider);
      this.accountsViewModelProvider = AccountsViewModel_Factory.create(accountsInteractorProvider, marketPlaceInteractorProvider, SchedulersProvider_Factory.create(), DaggerAppComponent.this.logEventsTrackerProvider);
      this.settingsViewModelProvider = SettingsViewModel_Factory.create(appSettingsInteractorProvider, SchedulersProvider_Factory.create());
      this.loginRepositoryProvider = LoginRepository_Factory.create(DaggerAppComponent.this.bindContextProvider, DaggerAppComponent.this.preferencesProvider, DatabaseProvider_Factory.create());
      this.loginInteractorProvider = LoginInteractor_Factory.create(DaggerAppComponent.this.bindContextProvider, firebaseRepositoryProvider, DaggerAppComponent.this.providesNetworkClientProvider, DaggerAppComponent.this.providesMarketPlaceNetworkClientProvider, loginRepositoryProvider, DaggerAppComponent.this.appResourceRepositoryProvider, DaggerAppComponent.this.logEventsTrackerProvider, popmapMarketPlaceRepositoryProvider);
      this.loginViewModelProvider = LoginViewModel_Factory.create(loginInteractorProvider, DaggerAppComponent.this.appResourceRepositoryProvider, appSettingsInteractorProvider, SchedulersProvider_Factory.create());
      this.launchRepositoryProvider = LaunchRepository_Factory.create(DaggerAppComponent.this.bindContextProvider, DaggerAppComponent.this.preferencesProvider, accountsRepositoryProvider);
      this.launchInteractorProvider = LaunchInteractor_Factory.create(launchRepositoryProvider, accountsRepositoryProvider, DaggerAppComponent.this.appResourceRepositoryProvider, DaggerAppComponent.this.logEventsTrackerProvider);
      this.launchViewModelProvider = LaunchViewModel_Factory.create(launchInteractorProvider, marketPlaceInteractorProvider, appSettingsInteractorProvider, SchedulersProvider_Factory.create());
      // This repository takes only the database provider, yet the camera, map and details
      // interactors all depend on it. It must therefore be assigned before any of them.
      this.usersRepositoryProvider = UsersRepository_Factory.create(DatabaseProvider_Factory.create());
      this.cameraInteractorProvider = CameraInteractor_Factory.create(DaggerAppComponent.this.bindContextProvider, DaggerAppComponent.this.popMapsRepositoryProvider, accountsRepositoryProvider, appSettingsInteractorProvider, usersRepositoryProvider, DaggerAppComponent.this.appResourceRepositoryProvider, DaggerAppComponent.this.logEventsTrackerProvider);
      this.cameraViewModelProvider = CameraViewModel_Factory.create(cameraInteractorProvider, SchedulersProvider_Factory.create());
      this.mapInteractorProvider = MapInteractor_Factory.create(DaggerAppComponent.this.bindContextProvider, accountsRepositoryProvider, DaggerAppComponent.this.popMapsRepositoryProvider, usersRepositoryProvider, starpointsRepositoryProvider, DaggerAppComponent.this.resourcesRepositoryProvider, popmapMarketPlaceRepositoryProvider, DaggerAppComponent.this.appResourceRepositoryProvider, DaggerAppComponent.this.providesNetworkClientProvider, marketPlaceInteractorProvider, DaggerAppComponent.this.logEventsTrackerProvider);
      // The player helper and stream interactor are parent-level providers. The map view model
      // shares them with the details view model rather than receiving its own.
      this.mapViewModelProvider = MapViewModel_Factory.create(SchedulersProvider_Factory.create(), mapInteractorProvider, appSettingsInteractorProvider, DaggerAppComponent.this.appResourceRepositoryProvider, DaggerAppComponent.this.playerHelperProvider, DaggerAppComponent.this.streamInteractorProvider, DaggerAppComponent.this.logEventsTrackerProvider);
      this.detailsInteractorProvider = DetailsInteractor_Factory.create(DaggerAppComponent.this.bindContextProvider, accountsRepositoryProvider, DaggerAppComponent.this.popMapsRepositoryProvider, usersRepositoryProvider, starpointsRepositoryProvider, popmapMarketPlaceRepositoryProvider, DaggerAppComponent.this.providesNetworkClientProvider, DaggerAppComponent.this.appResourceRepositoryProvider);
      this.detailsViewModelProvider = DetailsViewModel_Factory.create(SchedulersProvider_Factory.create(), DaggerAppComponent.this.playerHelperProvider, detailsInteractorProvider, DaggerAppComponent.this.appResourceRepositoryProvider, appSettingsRepositoryProvider, DaggerAppComponent.this.logEventsTrackerProvider);
      this.videoFullscreenViewModelProvider = VideoFullscreenViewModel_Factory.create(SchedulersProvider_Factory.create(), DaggerAppComponent.this.logEventsTrackerProvider, DaggerAppComponent.this.appResourceRepositoryProvider);
      this.marketPlaceViewModelProvider = MarketPlaceViewModel_Factory.create(marketPlaceInteractorProvider, DaggerAppComponent.this.appResourceRepositoryProvider, DaggerAppComponent.this.logEventsTrackerProvider, DaggerAppComponent.this.resourcesRepositoryProvider, SchedulersProvider_Factory.create());
      this.forgetPassViewModelProvider = ForgetPassViewModel_Factory.create(marketPlaceInteractorProvider, SchedulersProvider_Factory.create());
    }

    /**
     * This is the entry point used to inject a MapBoxOutdoorMapFragment. It delegates to the
     * member injector and discards the returned instance.
     */
    @Override
    public void inject(MapBoxOutdoorMapFragment fragment) {
      injectMapBoxOutdoorMapFragment(fragment);
    }

    /**
     * This sets the injected members on the given instance and returns the same object. It does
     * not replace or copy it.
     */
    private MapBoxOutdoorMapFragment injectMapBoxOutdoorMapFragment(MapBoxOutdoorMapFragment instance) {
      // The android injector is taken from the parent component, so this fragment can in turn
      // inject its own children. Fields declared by DaggerFragment are set before those of
      // BaseFragment.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
      // The fragment obtains its view models only through this factory. The factory therefore has
      // to be in place before the fragment asks for any view model.
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  /**
   * This is bound as the factory for the map-box fragment subcomponent. Each create call yields a
   * separate subcomponent, with no caching across fragments.
   */
  private final class MapBoxOutdoorMapFragmentSubcomponentFactory implements FragmentModule_ContributesMapBoxFragment.MapBoxOutdoorMapFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributesMapBoxFragment.MapBoxOutdoorMapFragmentSubcomponent create(MapBoxOutdoorMapFragment fragment) {
      // A null fragment fails here with a NullPointerException, before any subcomponent or
      // provider is built.
      Preconditions.checkNotNull(fragment);
      return new MapBoxOutdoorMapFragmentSubcomponentImpl(fragment);
    }
  }
}

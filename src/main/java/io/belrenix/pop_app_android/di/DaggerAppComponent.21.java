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
import io.belrenix.pop_app_android.v2.mapflow.here.HereOutdoorMapFragment;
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

/**
 * Implements AppComponent with providers held at component level. Subcomponents created from this
 * class read these fields directly, so each must be assigned before a subcomponent is created, or
 * the factories built there capture null.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<Context> bindContextProvider;

  private Provider<FirebaseDynamicLinks> fireBaseDynamicLinksManagerProvider;

  private Provider<FirebaseInstanceId> fireBaseInstanceIdProvider;

  private Provider<FirebaseMessaging> fireBaseMessagingProvider;

  private Provider<Prefs> preferencesProvider;

  private Provider<AppResourceRepository> appResourceRepositoryProvider;

  private Provider<AppLock> appLockProvider;

  private Provider<MarketPlaceNetworkClient> providesMarketPlaceNetworkClientProvider;

  private Provider<LogEventFirebaseTracker> logEventsTrackerProvider;

  private Provider<NetworkClient> providesNetworkClientProvider;

  private Provider<MediaBrowserHelper> playerHelperProvider;

  private Provider<StreamInteractor> streamInteractorProvider;

  private Provider<PopMapsRepository> popMapsRepositoryProvider;

  private Provider<ResourcesRepository> resourcesRepositoryProvider;

  private Provider<Bundle> provideBundleProvider;

  private Provider<PopMapDetailsStorage> popMapDetailsStorageProvider;

  private Provider<HereMapResourcesRepository> hereMapResourcesRepositoryProvider;

  private Provider<SkobblerMapResourcesRepository> skobblerMapResourcesRepositoryProvider;

  private Provider<MapBoxResourcesRepository> mapBoxResourcesRepositoryProvider;

  private Provider<HandShakeRepository> handShakeRepositoryProvider;

  /**
   * Builds one subcomponent per HereOutdoorMapFragment instance. A fresh set of view-model
   * providers is wired for each fragment handed in.
   */
  private final class HereOutdoorMapFragmentSubcomponentFactory implements FragmentModule_ContributesHereFragment.HereOutdoorMapFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributesHereFragment.HereOutdoorMapFragmentSubcomponent create(
        HereOutdoorMapFragment instance) {
      // A null fragment fails here with NullPointerException, before any providers are wired.
      Preconditions.checkNotNull(instance);
      return new HereOutdoorMapFragmentSubcomponentImpl(instance);
    }
  }

  /**
   * Subcomponent that wires the interactors, repositories and view models for one
   * HereOutdoorMapFragment. It reuses the outer component's providers for context, prefs, network
   * clients, Firebase services and map resources.
   */
  private final class HereOutdoorMapFragmentSubcomponentImpl implements FragmentModule_ContributesHereFragment.HereOutdoorMapFragmentSubcomponent {
    private Provider<MarketPlaceInteractor> marketPlaceInteractorProvider;

    private Provider<AccountsRepository> accountsRepositoryProvider;

    private Provider<StarpointsRepository> starpointsRepositoryProvider;

    private Provider<PopmapMarketPlaceRepository> popmapMarketPlaceRepositoryProvider;

    private Provider<FirebaseRepository> firebaseRepositoryProvider;

    private Provider<HomeInteractor> homeInteractorProvider;

    private Provider<AppSettingsRepository> appSettingsRepositoryProvider;

    private Provider<AppSettingsInteractor> appSettingsInteractorProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<AccountsInteractor> accountsInteractorProvider;

    private Provider<AccountsViewModel> accountsViewModelProvider;

    private Provider<SettingsViewModel> settingsViewModelProvider;

    private Provider<LoginRepository> loginRepositoryProvider;

    private Provider<LoginInteractor> loginInteractorProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<LaunchRepository> launchRepositoryProvider;

    private Provider<LaunchInteractor> launchInteractorProvider;

    private Provider<LaunchViewModel> launchViewModelProvider;

    private Provider<UsersRepository> usersRepositoryProvider;

    private Provider<CameraInteractor> cameraInteractorProvider;

    private Provider<CameraViewModel> cameraViewModelProvider;

    private Provider<MapInteractor> mapInteractorProvider;

    private Provider<MapViewModel> mapViewModelProvider;

    private Provider<DetailsInteractor> detailsInteractorProvider;

    private Provider<DetailsViewModel> detailsViewModelProvider;

    private Provider<VideoFullscreenViewModel> videoFullscreenViewModelProvider;

    private Provider<MarketPlaceViewModel> marketPlaceViewModelProvider;

    private Provider<ForgetPassViewModel> forgetPassViewModelProvider;

    /**
     * All providers are wired once, at construction, so inject can be called repeatedly without
     * rebuilding the graph.
     */
    private HereOutdoorMapFragmentSubcomponentImpl(HereOutdoorMapFragment fragment) {

      initialize(fragment);

    }

    /**
     * Keys each ViewModel class to its provider for ViewModelFactory. The size hint 11 equals the
     * number of put calls, so adding or removing a view model means changing both. The raw
     * Provider casts are what let a Provider<HomeViewModel> sit in a Map whose values are
     * Provider<ViewModel>. Each call builds a new map.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(11).put(HomeViewModel.class, ((Provider) (Provider<HomeViewModel>) homeViewModelProvider)).put(AccountsViewModel.class, ((Provider) (Provider<AccountsViewModel>) accountsViewModelProvider)).put(SettingsViewModel.class, ((Provider) (Provider<SettingsViewModel>) settingsViewModelProvider)).put(LoginViewModel.class, ((Provider) (Provider<LoginViewModel>) loginViewModelProvider)).put(LaunchViewModel.class, ((Provider) (Provider<LaunchViewModel>) launchViewModelProvider)).put(CameraViewModel.class, ((Provider) (Provider<CameraViewModel>) cameraViewModelProvider)).put(MapViewModel.class, ((Provider) (Provider<MapViewModel>) mapViewModelProvider)).put(DetailsViewModel.class, ((Provider) (Provider<DetailsViewModel>) detailsViewModelProvider)).put(VideoFullscreenViewModel.class, ((Provider) (Provider<VideoFullscreenViewModel>) videoFullscreenViewModelProvider)).put(MarketPlaceViewModel.class, ((Provider) (Provider<MarketPlaceViewModel>) marketPlaceViewModelProvider)).put(ForgetPassViewModel.class, ((Provider) (Provider<ForgetPassViewModel>) forgetPassViewModelProvider)).build();
    }

    /**
     * Each call wraps a newly built map, so every injection gets its own factory over the same
     * shared providers.
     */
    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Order matters. Each factory captures the provider references it is given at create time, so
     * every field passed along must already be assigned. For example, accountsRepositoryProvider
     * comes first because most later factories take it. The fragment argument is not used here.
     * Nothing in this method wraps a provider in a caching provider.
     */
    private void initialize(HereOutdoorMapFragment fragment) {
      this.accountsRepositoryProvider = AccountsRepository_Factory.create(bindContextProvider, preferencesProvider, DatabaseProvider_Factory.create(), popMapDetailsStorageProvider, resourcesRepositoryProvider);
      this.starpointsRepositoryProvider = StarpointsRepository_Factory.create(bindContextProvider, preferencesProvider, DatabaseProvider_Factory.create());
      this.popmapMarketPlaceRepositoryProvider = PopmapMarketPlaceRepository_Factory.create(DatabaseProvider_Factory.create());
      this.firebaseRepositoryProvider = FirebaseRepository_Factory.create(fireBaseDynamicLinksManagerProvider, fireBaseMessagingProvider, fireBaseInstanceIdProvider);
      // After this declaration, uses of homeInteractorProvider within this method refer to the
      // local, not the field. Both hold the same object once the next line runs.
      HomeInteractor_Factory homeInteractorProvider = HomeInteractor_Factory.create(bindContextProvider, popMapsRepositoryProvider, accountsRepositoryProvider, resourcesRepositoryProvider, starpointsRepositoryProvider, popmapMarketPlaceRepositoryProvider, hereMapResourcesRepositoryProvider, skobblerMapResourcesRepositoryProvider, mapBoxResourcesRepositoryProvider, firebaseRepositoryProvider, appResourceRepositoryProvider, logEventsTrackerProvider, providesNetworkClientProvider, handShakeRepositoryProvider
          );
      this.homeInteractorProvider = (Provider) homeInteractorProvider;
      this.appSettingsRepositoryProvider = AppSettingsRepository_Factory.create(bindContextProvider, preferencesProvider);
      // This local shadows the field of the same name, so later arguments named
      // appSettingsInteractorProvider in this method pass the local. It must be built before the
      // market place, home, settings, login, launch, camera and map entries that take it.
      AppSettingsInteractor_Factory appSettingsInteractorProvider = AppSettingsInteractor_Factory.create(bindContextProvider, appLockProvider, appSettingsRepositoryProvider, accountsRepositoryProvider, appResourceRepositoryProvider, logEventsTrackerProvider
          );
      this.appSettingsInteractorProvider = (Provider) appSettingsInteractorProvider;
      // Built before every view model and interactor below that takes
      // marketPlaceInteractorProvider, including MapInteractor and ForgetPassViewModel.
      this.marketPlaceInteractorProvider = MarketPlaceInteractor_Factory.create(bindContextProvider, providesMarketPlaceNetworkClientProvider, accountsRepositoryProvider, popmapMarketPlaceRepositoryProvider, (Provider) appSettingsInteractorProvider, logEventsTrackerProvider, appResourceRepositoryProvider);
      // Needs the home interactor, market place interactor and app settings interactor already
      // assigned above.
      this.homeViewModelProvider = HomeViewModel_Factory.create((Provider) homeInteractorProvider, marketPlaceInteractorProvider, (Provider) appSettingsInteractorProvider, SchedulersProvider_Factory.create(), provideBundleProvider);
      this.accountsInteractorProvider = AccountsInteractor_Factory.create(accountsRepositoryProvider, firebaseRepositoryProvider, logEventsTrackerProvider, appResourceRepositoryProvider);
      this.accountsViewModelProvider = AccountsViewModel_Factory.create(accountsInteractorProvider, marketPlaceInteractorProvider, SchedulersProvider_Factory.create(), logEventsTrackerProvider);
      this.settingsViewModelProvider = SettingsViewModel_Factory.create((Provider) appSettingsInteractorProvider, SchedulersProvider_Factory.create());
      this.loginRepositoryProvider = LoginRepository_Factory.create(bindContextProvider, preferencesProvider, DatabaseProvider_Factory.create());
      // The local shadows the field, as with the home and settings interactors. LoginViewModel
      // below receives the local.
      LoginInteractor_Factory loginInteractorProvider = LoginInteractor_Factory.create(bindContextProvider, firebaseRepositoryProvider, providesNetworkClientProvider, providesMarketPlaceNetworkClientProvider, loginRepositoryProvider, appResourceRepositoryProvider, logEventsTrackerProvider, popmapMarketPlaceRepositoryProvider
          );
      this.loginInteractorProvider = (Provider) loginInteractorProvider;
      this.loginViewModelProvider = LoginViewModel_Factory.create((Provider) loginInteractorProvider, appResourceRepositoryProvider, (Provider) appSettingsInteractorProvider, SchedulersProvider_Factory.create());
      // Depends on accountsRepositoryProvider, so it must follow that assignment.
      this.launchRepositoryProvider = LaunchRepository_Factory.create(bindContextProvider, preferencesProvider, accountsRepositoryProvider);
      this.launchInteractorProvider = LaunchInteractor_Factory.create((Provider) launchRepositoryProvider, accountsRepositoryProvider, appResourceRepositoryProvider, logEventsTrackerProvider);
      this.launchViewModelProvider = LaunchViewModel_Factory.create((Provider) launchInteractorProvider, marketPlaceInteractorProvider, (Provider) appSettingsInteractorProvider, SchedulersProvider_Factory.create());
      // Assigned before the camera, map and details interactors, which all take it.
      this.usersRepositoryProvider = UsersRepository_Factory.create(DatabaseProvider_Factory.create());
      CameraInteractor_Factory cameraInteractorProvider = CameraInteractor_Factory.create(bindContextProvider, popMapsRepositoryProvider, accountsRepositoryProvider, (Provider) appSettingsInteractorProvider, usersRepositoryProvider, appResourceRepositoryProvider, logEventsTrackerProvider
          );
      this.cameraInteractorProvider = (Provider) cameraInteractorProvider;
      this.cameraViewModelProvider = CameraViewModel_Factory.create((Provider) cameraInteractorProvider, SchedulersProvider_Factory.create());
      // Takes marketPlaceInteractorProvider, so it must stay after that assignment.
      this.mapInteractorProvider = MapInteractor_Factory.create(bindContextProvider, accountsRepositoryProvider, popMapsRepositoryProvider, usersRepositoryProvider, starpointsRepositoryProvider, resourcesRepositoryProvider, popmapMarketPlaceRepositoryProvider, appResourceRepositoryProvider, providesNetworkClientProvider, marketPlaceInteractorProvider, logEventsTrackerProvider
          );
      // Schedulers come first in this factory's argument list, unlike HomeViewModel and
      // SettingsViewModel, where they come later. Arguments bind by position, so the order must
      // match.
      this.mapViewModelProvider = MapViewModel_Factory.create(SchedulersProvider_Factory.create(), (Provider) mapInteractorProvider, (Provider) appSettingsInteractorProvider, appResourceRepositoryProvider, playerHelperProvider, streamInteractorProvider, logEventsTrackerProvider);
      this.detailsInteractorProvider = DetailsInteractor_Factory.create(bindContextProvider, accountsRepositoryProvider, popMapsRepositoryProvider, usersRepositoryProvider, starpointsRepositoryProvider, popmapMarketPlaceRepositoryProvider, providesNetworkClientProvider, appResourceRepositoryProvider);
      // Receives the app settings repository rather than the app settings interactor that the
      // other view models take.
      this.detailsViewModelProvider = DetailsViewModel_Factory.create(SchedulersProvider_Factory.create(), playerHelperProvider, (Provider) detailsInteractorProvider, appResourceRepositoryProvider, (Provider) appSettingsRepositoryProvider, logEventsTrackerProvider);
      this.videoFullscreenViewModelProvider = VideoFullscreenViewModel_Factory.create(SchedulersProvider_Factory.create(), logEventsTrackerProvider, appResourceRepositoryProvider);
      this.marketPlaceViewModelProvider = MarketPlaceViewModel_Factory.create(marketPlaceInteractorProvider, appResourceRepositoryProvider, logEventsTrackerProvider, resourcesRepositoryProvider, SchedulersProvider_Factory.create());
      // ForgetPassViewModel is wired to the market place interactor, not the login interactor.
      this.forgetPassViewModelProvider = ForgetPassViewModel_Factory.create(marketPlaceInteractorProvider, SchedulersProvider_Factory.create());
    }

    @Override
    public void inject(HereOutdoorMapFragment fragment) {
      injectHereOutdoorMapFragment(fragment);
    }

    /**
     * Sets the fragment's dispatching injector and then its ViewModelFactory. Each call builds a
     * new factory and map, while the providers stay shared for the life of this subcomponent. The
     * same instance is returned.
     */
    private HereOutdoorMapFragment injectHereOutdoorMapFragment(HereOutdoorMapFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }
}

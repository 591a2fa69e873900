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
import io.belrenix.pop_app_android.v2.homeflow.home.HomeFragment;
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
 * Root component. Its Provider fields are read by every HomeFragmentSubcomponentImpl it creates,
 * so all home fragments built from one instance share the same application-level providers.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Non-static inner class so that each subcomponent it builds can read the enclosing component's
   * provider fields.
   */
  private final class HomeFragmentSubcomponentFactory
      implements FragmentModule_ContributesHomeFragment.HomeFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributesHomeFragment.HomeFragmentSubcomponent create(
        HomeFragment homeFragmentSubcomponents) {
      // A null fragment fails here with a NullPointerException, before any subcomponent state is
      // built.
      Preconditions.checkNotNull(homeFragmentSubcomponents);
      return new HomeFragmentSubcomponentImpl(homeFragmentSubcomponents);
    }
  }

  /**
   * Per-fragment graph. It wires the repositories, interactors and view models that HomeFragment's
   * ViewModelFactory can hand out, on top of the enclosing component's providers.
   */
  private final class HomeFragmentSubcomponentImpl
      implements FragmentModule_ContributesHomeFragment.HomeFragmentSubcomponent {
    /**
     * These fields are assigned only in initialize. Any helper that reads them must run after the
     * constructor has finished.
     */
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
     * The fragment argument is only forwarded. Nothing in this class keeps a reference to it.
     */
    private HomeFragmentSubcomponentImpl(HomeFragment homeFragmentSubcomponents) {
      initialize(homeFragmentSubcomponents);
    }

    /**
     * Keys are the ViewModel classes a fragment can request from ViewModelFactory. A class missing
     * from this map cannot be built through the factory.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>>
        mapOfClassOfAndProviderOfViewModel() {
      // The 11 passed as the expected size matches the eleven put calls below. Keep the two in
      // step when a view model is added or removed.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(11)
          .put(HomeViewModel.class, (Provider) homeViewModelProvider)
          .put(AccountsViewModel.class, (Provider) accountsViewModelProvider)
          .put(SettingsViewModel.class, (Provider) settingsViewModelProvider)
          .put(LoginViewModel.class, (Provider) loginViewModelProvider)
          .put(LaunchViewModel.class, (Provider) launchViewModelProvider)
          .put(CameraViewModel.class, (Provider) cameraViewModelProvider)
          .put(MapViewModel.class, (Provider) mapViewModelProvider)
          .put(DetailsViewModel.class, (Provider) detailsViewModelProvider)
          .put(VideoFullscreenViewModel.class, (Provider) videoFullscreenViewModelProvider)
          .put(MarketPlaceViewModel.class, (Provider) marketPlaceViewModelProvider)
          .put(ForgetPassViewModel.class, (Provider) forgetPassViewModelProvider)
          .build();
    }

    /**
     * Builds a fresh map and factory on every call. Each injected HomeFragment therefore gets its
     * own ViewModelFactory instance.
     */
    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Order matters throughout this method. Each factory receives the provider field's value as it
     * is at the moment of the call. If a field is used before its own assignment, the factory is
     * handed null instead of a provider. The outer component's fields must likewise already be set
     * when this subcomponent is constructed.
     */
    private void initialize(final HomeFragment homeFragmentSubcomponents) {
      // Assigned first because the launch repository and most interactors below take it as a
      // dependency.
      this.accountsRepositoryProvider =
          AccountsRepository_Factory.create(
              bindContextProvider,
              preferencesProvider,
              DatabaseProvider_Factory.create(),
              popMapDetailsStorageProvider,
              resourcesRepositoryProvider);
      this.starpointsRepositoryProvider =
          StarpointsRepository_Factory.create(
              bindContextProvider, preferencesProvider, DatabaseProvider_Factory.create());
      // Must precede the marketplace, home, login, map and details interactors, which all take it.
      this.popmapMarketPlaceRepositoryProvider =
          PopmapMarketPlaceRepository_Factory.create(DatabaseProvider_Factory.create());
      this.loginRepositoryProvider =
          LoginRepository_Factory.create(
              bindContextProvider, preferencesProvider, DatabaseProvider_Factory.create());
      this.appSettingsRepositoryProvider =
          AppSettingsRepository_Factory.create(bindContextProvider, preferencesProvider);
      // Depends on accountsRepositoryProvider, so it has to come after that assignment.
      this.launchRepositoryProvider =
          LaunchRepository_Factory.create(
              bindContextProvider, preferencesProvider, accountsRepositoryProvider);
      // Must be set before the accounts, home and login interactors, which receive it.
      this.firebaseRepositoryProvider =
          FirebaseRepository_Factory.create(
              fireBaseDynamicLinksManagerProvider,
              fireBaseMessagingProvider,
              fireBaseInstanceIdProvider);
      this.accountsInteractorProvider =
          AccountsInteractor_Factory.create(
              accountsRepositoryProvider,
              firebaseRepositoryProvider,
              logEventsTrackerProvider,
              appResourceRepositoryProvider);
      // Must precede marketPlaceInteractorProvider, which takes it as a constructor dependency.
      // Several view models below also use it.
      this.appSettingsInteractorProvider =
          AppSettingsInteractor_Factory.create(
              bindContextProvider,
              appLockProvider,
              appSettingsRepositoryProvider,
              accountsRepositoryProvider,
              appResourceRepositoryProvider,
              logEventsTrackerProvider);
      // Built after appSettingsInteractorProvider and popmapMarketPlaceRepositoryProvider, which
      // it takes. It has to exist before the accounts, launch, map, home, marketplace and
      // forget-password view models are wired, and before the map interactor.
      this.marketPlaceInteractorProvider =
          MarketPlaceInteractor_Factory.create(
              bindContextProvider,
              providesMarketPlaceNetworkClientProvider,
              accountsRepositoryProvider,
              popmapMarketPlaceRepositoryProvider,
              appSettingsInteractorProvider,
              logEventsTrackerProvider,
              appResourceRepositoryProvider);
      // Pulls together map-resource, network and handshake providers from the enclosing component.
      // Those outer fields must be non-null by the time this runs.
      this.homeInteractorProvider =
          HomeInteractor_Factory.create(
              bindContextProvider,
              popMapsRepositoryProvider,
              accountsRepositoryProvider,
              resourcesRepositoryProvider,
              starpointsRepositoryProvider,
              popmapMarketPlaceRepositoryProvider,
              hereMapResourcesRepositoryProvider,
              skobblerMapResourcesRepositoryProvider,
              mapBoxResourcesRepositoryProvider,
              firebaseRepositoryProvider,
              appResourceRepositoryProvider,
              logEventsTrackerProvider,
              providesNetworkClientProvider,
              handShakeRepositoryProvider);
      // Placed after both of its interactors have been assigned.
      this.accountsViewModelProvider =
          AccountsViewModel_Factory.create(
              accountsInteractorProvider,
              marketPlaceInteractorProvider,
              SchedulersProvider_Factory.create(),
              logEventsTrackerProvider);
      this.settingsViewModelProvider =
          SettingsViewModel_Factory.create(
              appSettingsInteractorProvider, SchedulersProvider_Factory.create());
      // Needs the firebase, login-repository and marketplace-repository providers already assigned
      // above.
      this.loginInteractorProvider =
          LoginInteractor_Factory.create(
              bindContextProvider,
              firebaseRepositoryProvider,
              providesNetworkClientProvider,
              providesMarketPlaceNetworkClientProvider,
              loginRepositoryProvider,
              appResourceRepositoryProvider,
              logEventsTrackerProvider,
              popmapMarketPlaceRepositoryProvider);
      this.loginViewModelProvider =
          LoginViewModel_Factory.create(
              loginInteractorProvider,
              appResourceRepositoryProvider,
              appSettingsInteractorProvider,
              SchedulersProvider_Factory.create());
      // Uses launchRepositoryProvider and accountsRepositoryProvider, both set earlier in this
      // method.
      this.launchInteractorProvider =
          LaunchInteractor_Factory.create(
              launchRepositoryProvider,
              accountsRepositoryProvider,
              appResourceRepositoryProvider,
              logEventsTrackerProvider);
      this.launchViewModelProvider =
          LaunchViewModel_Factory.create(
              launchInteractorProvider,
              marketPlaceInteractorProvider,
              appSettingsInteractorProvider,
              SchedulersProvider_Factory.create());
      // Assigned before the camera, map and details interactors, all of which take it.
      this.usersRepositoryProvider =
          UsersRepository_Factory.create(DatabaseProvider_Factory.create());
      // Comes after usersRepositoryProvider and appSettingsInteractorProvider, both of which it
      // consumes.
      this.cameraInteractorProvider =
          CameraInteractor_Factory.create(
              bindContextProvider,
              popMapsRepositoryProvider,
              accountsRepositoryProvider,
              appSettingsInteractorProvider,
              usersRepositoryProvider,
              appResourceRepositoryProvider,
              logEventsTrackerProvider);
      this.cameraViewModelProvider =
          CameraViewModel_Factory.create(
              cameraInteractorProvider, SchedulersProvider_Factory.create());
      // Comes after marketPlaceInteractorProvider, because the map interactor takes it as a
      // dependency.
      this.mapInteractorProvider =
          MapInteractor_Factory.create(
              bindContextProvider,
              accountsRepositoryProvider,
              popMapsRepositoryProvider,
              usersRepositoryProvider,
              starpointsRepositoryProvider,
              resourcesRepositoryProvider,
              popmapMarketPlaceRepositoryProvider,
              appResourceRepositoryProvider,
              providesNetworkClientProvider,
              marketPlaceInteractorProvider,
              logEventsTrackerProvider);
      // playerHelperProvider and streamInteractorProvider come from the enclosing component and
      // must already be set there.
      this.mapViewModelProvider =
          MapViewModel_Factory.create(
              SchedulersProvider_Factory.create(),
              mapInteractorProvider,
              appSettingsInteractorProvider,
              appResourceRepositoryProvider,
              playerHelperProvider,
              streamInteractorProvider,
              logEventsTrackerProvider);
      // Needs the users, starpoints and marketplace repository providers assigned above.
      this.detailsInteractorProvider =
          DetailsInteractor_Factory.create(
              bindContextProvider,
              accountsRepositoryProvider,
              popMapsRepositoryProvider,
              usersRepositoryProvider,
              starpointsRepositoryProvider,
              popmapMarketPlaceRepositoryProvider,
              providesNetworkClientProvider,
              appResourceRepositoryProvider);
      // Takes appSettingsRepositoryProvider directly rather than the interactor. Swapping one for
      // the other changes the view model's constructor.
      this.detailsViewModelProvider =
          DetailsViewModel_Factory.create(
              SchedulersProvider_Factory.create(),
              playerHelperProvider,
              detailsInteractorProvider,
              appResourceRepositoryProvider,
              appSettingsRepositoryProvider,
              logEventsTrackerProvider);
      this.videoFullscreenViewModelProvider =
          VideoFullscreenViewModel_Factory.create(
              SchedulersProvider_Factory.create(), logEventsTrackerProvider, appResourceRepositoryProvider);
      // Assigned near the end because it needs the home, marketplace and app-settings interactors.
      // provideBundleProvider is the enclosing component's Bundle binding.
      this.homeViewModelProvider =
          HomeViewModel_Factory.create(
              homeInteractorProvider,
              marketPlaceInteractorProvider,
              appSettingsInteractorProvider,
              SchedulersProvider_Factory.create(),
              provideBundleProvider);
      this.marketPlaceViewModelProvider =
          MarketPlaceViewModel_Factory.create(
              marketPlaceInteractorProvider,
              appResourceRepositoryProvider,
              logEventsTrackerProvider,
              resourcesRepositoryProvider,
              SchedulersProvider_Factory.create());
      this.forgetPassViewModelProvider =
          ForgetPassViewModel_Factory.create(
              marketPlaceInteractorProvider, SchedulersProvider_Factory.create());
    }

    /**
     * Entry point used when the fragment is injected. The return value of the helper is not needed
     * here.
     */
    @Override
    public void inject(HomeFragment homeFragmentSubcomponents) {
      injectHomeFragment(homeFragmentSubcomponents);
    }

    private HomeFragment injectHomeFragment(HomeFragment instance) {
      // Sets the fragment's AndroidInjector field so that child fragments can be injected through
      // the shared dispatching injector.
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance, dispatchingAndroidInjectorOfObject());
      // Each injection builds a new ViewModelFactory over this subcomponent's providers. Injecting
      // the same fragment twice replaces the earlier factory.
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  /**
   * The fields below are the application-level bindings that
   * HomeFragmentSubcomponentImpl.initialize reads. They must be assigned before any subcomponent
   * is created, or its factories receive null.
   */
  private Provider<AppLock> appLockProvider;

  private Provider<AppResourceRepository> appResourceRepositoryProvider;

  private Provider<Context> bindContextProvider;

  private Provider<Prefs> preferencesProvider;

  private Provider<PopMapDetailsStorage> popMapDetailsStorageProvider;

  private Provider<ResourcesRepository> resourcesRepositoryProvider;

  private Provider<HereMapResourcesRepository> hereMapResourcesRepositoryProvider;

  private Provider<SkobblerMapResourcesRepository> skobblerMapResourcesRepositoryProvider;

  private Provider<MapBoxResourcesRepository> mapBoxResourcesRepositoryProvider;

  private Provider<NetworkClient> providesNetworkClientProvider;

  private Provider<FirebaseDynamicLinks> fireBaseDynamicLinksManagerProvider;

  private Provider<FirebaseMessaging> fireBaseMessagingProvider;

  private Provider<FirebaseInstanceId> fireBaseInstanceIdProvider;

  private Provider<MarketPlaceNetworkClient> providesMarketPlaceNetworkClientProvider;

  private Provider<MediaBrowserHelper> playerHelperProvider;

  private Provider<StreamInteractor> streamInteractorProvider;

  private Provider<Bundle> provideBundleProvider;

  private Provider<HandShakeRepository> handShakeRepositoryProvider;

  private Provider<LogEventFirebaseTracker> logEventsTrackerProvider;

  private Provider<PopMapsRepository> popMapsRepositoryProvider;
}

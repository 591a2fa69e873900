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
import io.belrenix.pop_app_android.v2.homeflow.settings.SettingsFragment;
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

/*
 * Dagger component. Holds the component-level providers and the subcomponent
 * that injects SettingsFragment.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * These component-level providers are read by SettingsFragmentSubcomponentImpl only once, when
   * its initialize runs. They must already hold their final values before the subcomponent
   * factory's create is called, and a later reassignment does not reach subcomponents that already
   * exist.
   */
  private Provider<Context> bindContextProvider;

  private Provider<Prefs> preferencesProvider;

  private Provider<PopMapDetailsStorage> popMapDetailsStorageProvider;

  private Provider<ResourcesRepository> resourcesRepositoryProvider;

  private Provider<FirebaseDynamicLinks> fireBaseDynamicLinksManagerProvider;

  private Provider<FirebaseMessaging> fireBaseMessagingProvider;

  private Provider<FirebaseInstanceId> fireBaseInstanceIdProvider;

  private Provider<AppResourceRepository> appResourceRepositoryProvider;

  private Provider<LogEventFirebaseTracker> logEventsTrackerProvider;

  private Provider<NetworkClient> providesNetworkClientProvider;

  private Provider<HereMapResourcesRepository> hereMapResourcesRepositoryProvider;

  private Provider<SkobblerMapResourcesRepository> skobblerMapResourcesRepositoryProvider;

  private Provider<MapBoxResourcesRepository> mapBoxResourcesRepositoryProvider;

  private Provider<HandShakeRepository> handShakeRepositoryProvider;

  private Provider<PopMapsRepository> popMapsRepositoryProvider;

  private Provider<AppLock> appLockProvider;

  private Provider<MarketPlaceNetworkClient> providesMarketPlaceNetworkClientProvider;

  private Provider<Bundle> provideBundleProvider;

  private Provider<MediaBrowserHelper> playerHelperProvider;

  private Provider<StreamInteractor> streamInteractorProvider;

  /**
   * There is one instance per SettingsFragment. Its constructor builds a fresh provider graph from
   * the outer component's providers. The class is an inner (non-static) class, so it reads those
   * providers straight from the enclosing DaggerAppComponent.
   */
  private final class SettingsFragmentSubcomponentImpl
      implements FragmentModule_ContributesSettingsFragment.SettingsFragmentSubcomponent {
    private Provider<AccountsRepository> accountsRepositoryProvider;

    private Provider<StarpointsRepository> starpointsRepositoryProvider;

    private Provider<PopmapMarketPlaceRepository> popmapMarketPlaceRepositoryProvider;

    private Provider<FirebaseRepository> firebaseRepositoryProvider;

    private Provider<HomeInteractor> homeInteractorProvider;

    private Provider<AppSettingsRepository> appSettingsRepositoryProvider;

    private Provider<AppSettingsInteractor> appSettingsInteractorProvider;

    private Provider<MarketPlaceInteractor> marketPlaceInteractorProvider;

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

    private SettingsFragmentSubcomponentImpl(SettingsFragment fragment) {
      initialize(fragment);
    }

    private void initialize(final SettingsFragment fragment) {
      // Every factory call here captures the provider field's value at the moment it runs, so each
      // provider must be assigned before any later line passes it on. Moving a line above the one
      // that assigns its input hands that factory a null provider, for example
      // homeInteractorProvider built before accountsRepositoryProvider. Keep new entries after
      // everything they take.
      this.accountsRepositoryProvider =
          AccountsRepository_Factory.create(
              bindContextProvider,
              preferencesProvider,
              DatabaseProvider_Factory.create(),
              popMapDetailsStorageProvider,
              resourcesRepositoryProvider);
      // DatabaseProvider_Factory.create() is called separately for each repository that takes it.
      // This class holds no shared provider for it.
      this.starpointsRepositoryProvider =
          StarpointsRepository_Factory.create(
              bindContextProvider, preferencesProvider, DatabaseProvider_Factory.create());
      this.popmapMarketPlaceRepositoryProvider =
          PopmapMarketPlaceRepository_Factory.create(DatabaseProvider_Factory.create());
      this.firebaseRepositoryProvider =
          FirebaseRepository_Factory.create(
              fireBaseDynamicLinksManagerProvider,
              fireBaseMessagingProvider,
              fireBaseInstanceIdProvider);
      // HomeInteractor depends on the four repository providers assigned above, plus several
      // component-level ones.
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
      this.appSettingsRepositoryProvider =
          AppSettingsRepository_Factory.create(bindContextProvider, preferencesProvider);
      // appSettingsInteractorProvider feeds the marketplace, home, login, launch, camera and map
      // lines below, so it has to stay above all of them.
      this.appSettingsInteractorProvider =
          AppSettingsInteractor_Factory.create(
              bindContextProvider,
              appLockProvider,
              appSettingsRepositoryProvider,
              accountsRepositoryProvider,
              appResourceRepositoryProvider,
              logEventsTrackerProvider);
      // This needs appSettingsInteractorProvider and popmapMarketPlaceRepositoryProvider, which
      // are both assigned above. It in turn feeds the home, accounts, launch, map, marketplace and
      // forget-password lines below.
      this.marketPlaceInteractorProvider =
          MarketPlaceInteractor_Factory.create(
              bindContextProvider,
              providesMarketPlaceNetworkClientProvider,
              accountsRepositoryProvider,
              popmapMarketPlaceRepositoryProvider,
              appSettingsInteractorProvider,
              logEventsTrackerProvider,
              appResourceRepositoryProvider);
      this.homeViewModelProvider =
          HomeViewModel_Factory.create(
              homeInteractorProvider,
              marketPlaceInteractorProvider,
              appSettingsInteractorProvider,
              SchedulersProvider_Factory.create(),
              provideBundleProvider);
      this.accountsInteractorProvider =
          AccountsInteractor_Factory.create(
              accountsRepositoryProvider,
              firebaseRepositoryProvider,
              logEventsTrackerProvider,
              appResourceRepositoryProvider);
      this.accountsViewModelProvider =
          AccountsViewModel_Factory.create(
              accountsInteractorProvider,
              marketPlaceInteractorProvider,
              SchedulersProvider_Factory.create(),
              logEventsTrackerProvider);
      this.settingsViewModelProvider =
          SettingsViewModel_Factory.create(
              appSettingsInteractorProvider, SchedulersProvider_Factory.create());
      this.loginRepositoryProvider =
          LoginRepository_Factory.create(
              bindContextProvider, preferencesProvider, DatabaseProvider_Factory.create());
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
      // LaunchRepository takes accountsRepositoryProvider, so it has to follow that assignment.
      this.launchRepositoryProvider =
          LaunchRepository_Factory.create(
              bindContextProvider, preferencesProvider, accountsRepositoryProvider);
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
      // usersRepositoryProvider must be assigned before the camera, map and details interactors
      // that take it.
      this.usersRepositoryProvider =
          UsersRepository_Factory.create(DatabaseProvider_Factory.create());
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
          CameraViewModel_Factory.create(cameraInteractorProvider, SchedulersProvider_Factory.create());
      // MapInteractor takes marketPlaceInteractorProvider as well as usersRepositoryProvider, so
      // it must stay below both.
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
      this.mapViewModelProvider =
          MapViewModel_Factory.create(
              SchedulersProvider_Factory.create(),
              mapInteractorProvider,
              appSettingsInteractorProvider,
              appResourceRepositoryProvider,
              playerHelperProvider,
              streamInteractorProvider,
              logEventsTrackerProvider);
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
      // DetailsViewModel takes appSettingsRepositoryProvider directly, not the interactor built
      // from it.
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
              SchedulersProvider_Factory.create(),
              logEventsTrackerProvider,
              appResourceRepositoryProvider);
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

    @Override
    public void inject(SettingsFragment fragment) {
      injectSettingsFragment(fragment);
    }

    /**
     * This sets both members on the given fragment and returns that same instance. Each call
     * builds a new ViewModelFactory through viewModelFactory(), but its map entries refer to the
     * provider fields this subcomponent set up once in initialize.
     */
    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance, dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    /**
     * This lists only the view models a SettingsFragment can obtain through its injected factory.
     * A class left out of this map is not provided by the factory built from it.
     */
    @SuppressWarnings("unchecked")
    private Map<Class<? extends ViewModel>, Provider<ViewModel>>
        mapOfClassOfAndProviderOfViewModel() {
      // The 11 passed here is the expected entry count and matches the eleven put calls below.
      // Keep it in step when a view model is added or removed.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(11)
          .put(HomeViewModel.class, ((Provider) homeViewModelProvider))
          .put(AccountsViewModel.class, ((Provider) accountsViewModelProvider))
          .put(SettingsViewModel.class, ((Provider) settingsViewModelProvider))
          .put(LoginViewModel.class, ((Provider) loginViewModelProvider))
          .put(LaunchViewModel.class, ((Provider) launchViewModelProvider))
          .put(CameraViewModel.class, ((Provider) cameraViewModelProvider))
          .put(MapViewModel.class, ((Provider) mapViewModelProvider))
          .put(DetailsViewModel.class, ((Provider) detailsViewModelProvider))
          .put(VideoFullscreenViewModel.class, ((Provider) videoFullscreenViewModelProvider))
          .put(MarketPlaceViewModel.class, ((Provider) marketPlaceViewModelProvider))
          .put(ForgetPassViewModel.class, ((Provider) forgetPassViewModelProvider))
          .build();
    }

    /**
     * Each call builds a new map and a new ViewModelFactory. Nothing here caches either one.
     */
    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }
  }

  private final class SettingsFragmentSubcomponentFactory
      implements FragmentModule_ContributesSettingsFragment.SettingsFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributesSettingsFragment.SettingsFragmentSubcomponent create(
        SettingsFragment fragment) {
      // A null fragment fails here with NullPointerException, before any subcomponent or provider
      // is built.
      Preconditions.checkNotNull(fragment);
      return new SettingsFragmentSubcomponentImpl(fragment);
    }
  }
}

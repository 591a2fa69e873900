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
import io.belrenix.pop_app_android.v2.mapflow.stream.StreamInteractor;
import io.belrenix.pop_app_android.v2.marketplaceflow.DestinationsAllFragment;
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
 * Root component that holds the app-wide providers. Each DestinationsAllFragment gets its own
 * subcomponent, which reads these providers through DaggerAppComponent.this. So these fields must
 * already be assigned before any subcomponent is created.
 */
public final class DaggerAppComponent implements AppComponent {

  /**
   * Providers shared by every subcomponent. A subcomponent copies the current value of a field
   * into its factories when it initializes. Reassigning a field afterwards does not affect
   * subcomponents that already exist.
   */
  private Provider<FirebaseDynamicLinks> fireBaseDynamicLinksManagerProvider;
  private Provider<FirebaseInstanceId> fireBaseInstanceIdProvider;
  private Provider<Bundle> provideBundleProvider;
  private Provider<Context> bindContextProvider;
  private Provider<NetworkClient> providesNetworkClientProvider;
  private Provider<MarketPlaceNetworkClient> providesMarketPlaceNetworkClientProvider;
  private Provider<Prefs> preferencesProvider;
  private Provider<PopMapDetailsStorage> popMapDetailsStorageProvider;
  private Provider<ResourcesRepository> resourcesRepositoryProvider;
  private Provider<FirebaseMessaging> fireBaseMessagingProvider;
  private Provider<PopMapsRepository> popMapsRepositoryProvider;
  private Provider<HereMapResourcesRepository> hereMapResourcesRepositoryProvider;
  private Provider<SkobblerMapResourcesRepository> skobblerMapResourcesRepositoryProvider;
  private Provider<MapBoxResourcesRepository> mapBoxResourcesRepositoryProvider;
  private Provider<AppResourceRepository> appResourceRepositoryProvider;
  private Provider<LogEventFirebaseTracker> logEventsTrackerProvider;
  private Provider<HandShakeRepository> handShakeRepositoryProvider;
  private Provider<MediaBrowserHelper> playerHelperProvider;
  private Provider<StreamInteractor> streamInteractorProvider;
  private Provider<AppLock> appLockProvider;

  /**
   * Factory handed out for DestinationsAllFragment. Each create call builds a new subcomponent
   * with its own provider graph, so nothing built here is shared between two fragment instances.
   */
  private final class DestinationsAllFragmentSubcomponentFactory
      implements FragmentModule_ContributesDestinationsAllFragment
          .DestinationsAllFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributesDestinationsAllFragment
        .DestinationsAllFragmentSubcomponent
        create(DestinationsAllFragment fragment) {
      // A null fragment fails here with NullPointerException, before any provider graph is built.
      Preconditions.checkNotNull(fragment);
      return new DestinationsAllFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Per-fragment graph. Besides the marketplace pieces, it wires every view model the fragment's
   * factory can produce. Its fields are set once in initialize and are not changed afterwards.
   */
  private final class DestinationsAllFragmentSubcomponentImpl
      implements FragmentModule_ContributesDestinationsAllFragment.DestinationsAllFragmentSubcomponent {
    private Provider<PopmapMarketPlaceRepository> popmapMarketPlaceRepositoryProvider;

    private Provider<UsersRepository> usersRepositoryProvider;

    private Provider<MarketPlaceInteractor> marketPlaceInteractorProvider;

    private Provider<StarpointsRepository> starpointsRepositoryProvider;

    private Provider<AppSettingsInteractor> appSettingsInteractorProvider;

    private Provider<MarketPlaceViewModel> marketPlaceViewModelProvider;

    private Provider<AccountsRepository> accountsRepositoryProvider;

    private Provider<LaunchViewModel> launchViewModelProvider;

    private Provider<DetailsInteractor> detailsInteractorProvider;

    private Provider<ForgetPassViewModel> forgetPassViewModelProvider;

    private Provider<DetailsViewModel> detailsViewModelProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<FirebaseRepository> firebaseRepositoryProvider;

    private Provider<AppSettingsRepository> appSettingsRepositoryProvider;

    private Provider<LoginInteractor> loginInteractorProvider;

    private Provider<AccountsViewModel> accountsViewModelProvider;

    private Provider<LaunchInteractor> launchInteractorProvider;

    private Provider<MapViewModel> mapViewModelProvider;

    private Provider<CameraInteractor> cameraInteractorProvider;

    private Provider<LaunchRepository> launchRepositoryProvider;

    private Provider<MapInteractor> mapInteractorProvider;

    private Provider<CameraViewModel> cameraViewModelProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<SettingsViewModel> settingsViewModelProvider;

    private Provider<LoginRepository> loginRepositoryProvider;

    private Provider<VideoFullscreenViewModel> videoFullscreenViewModelProvider;

    private Provider<AccountsInteractor> accountsInteractorProvider;

    private Provider<HomeInteractor> homeInteractorProvider;

    /**
     * The graph is fully wired before the constructor returns, so inject can be called as soon as
     * create hands the instance back.
     */
    private DestinationsAllFragmentSubcomponentImpl(DestinationsAllFragment fragment) {
      initialize(fragment);
    }

    /**
     * Maps each view model class to the provider that builds it. A class that is not listed here
     * cannot be obtained through the factory built from this map. Adding a view model means adding
     * both its provider in initialize and an entry here.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>>
        mapOfClassOfAndProviderOfViewModel() {
      // The 11 is the size hint passed to MapBuilder and matches the 11 put calls below; keep the
      // two in step when adding or removing an entry. The raw Provider casts are needed because
      // Java generics are invariant. A Provider<HomeViewModel> is not a Provider<ViewModel>, so
      // without the cast this would not compile; the cast is unchecked.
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
     * Each call builds a fresh map and a fresh factory. It is called once per inject, so every
     * injected fragment instance receives its own ViewModelFactory.
     */
    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Order matters throughout this method. Each create call receives the current value of a
     * field, not the field itself. If a provider were assigned after a factory that consumes it,
     * that factory would be given null. For example, accountsRepositoryProvider must come before
     * homeInteractorProvider, appSettingsInteractorProvider before marketPlaceInteractorProvider,
     * and usersRepositoryProvider before the camera, map and details interactors. The fragment
     * argument is not read here.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final DestinationsAllFragment fragment) {
      // Repositories first, because most interactors below take them. Every
      // DatabaseProvider_Factory.create() call is a separate argument. Whether they end up sharing
      // one database object is decided by that factory, not here.
      this.accountsRepositoryProvider =
          AccountsRepository_Factory.create(
              DaggerAppComponent.this.bindContextProvider,
              DaggerAppComponent.this.preferencesProvider,
              DatabaseProvider_Factory.create(),
              DaggerAppComponent.this.popMapDetailsStorageProvider,
              DaggerAppComponent.this.resourcesRepositoryProvider);
      this.starpointsRepositoryProvider =
          StarpointsRepository_Factory.create(
              DaggerAppComponent.this.bindContextProvider,
              DaggerAppComponent.this.preferencesProvider,
              DatabaseProvider_Factory.create());
      this.popmapMarketPlaceRepositoryProvider =
          PopmapMarketPlaceRepository_Factory.create(DatabaseProvider_Factory.create());
      this.firebaseRepositoryProvider =
          FirebaseRepository_Factory.create(
              DaggerAppComponent.this.fireBaseDynamicLinksManagerProvider,
              DaggerAppComponent.this.fireBaseMessagingProvider,
              DaggerAppComponent.this.fireBaseInstanceIdProvider);
      // Uses the accounts, starpoints, marketplace and firebase repository providers assigned just
      // above, together with outer-component providers.
      this.homeInteractorProvider =
          HomeInteractor_Factory.create(
              DaggerAppComponent.this.bindContextProvider,
              DaggerAppComponent.this.popMapsRepositoryProvider,
              accountsRepositoryProvider,
              DaggerAppComponent.this.resourcesRepositoryProvider,
              starpointsRepositoryProvider,
              popmapMarketPlaceRepositoryProvider,
              DaggerAppComponent.this.hereMapResourcesRepositoryProvider,
              DaggerAppComponent.this.skobblerMapResourcesRepositoryProvider,
              DaggerAppComponent.this.mapBoxResourcesRepositoryProvider,
              firebaseRepositoryProvider,
              DaggerAppComponent.this.appResourceRepositoryProvider,
              DaggerAppComponent.this.logEventsTrackerProvider,
              DaggerAppComponent.this.providesNetworkClientProvider,
              DaggerAppComponent.this.handShakeRepositoryProvider);
      this.appSettingsRepositoryProvider =
          AppSettingsRepository_Factory.create(
              DaggerAppComponent.this.bindContextProvider, DaggerAppComponent.this.preferencesProvider);
      // Must precede the marketplace interactor below, which takes this provider as an argument.
      // The home, login, launch, camera and map view models also depend on it.
      this.appSettingsInteractorProvider =
          AppSettingsInteractor_Factory.create(
              DaggerAppComponent.this.bindContextProvider,
              DaggerAppComponent.this.appLockProvider,
              appSettingsRepositoryProvider,
              accountsRepositoryProvider,
              DaggerAppComponent.this.appResourceRepositoryProvider,
              DaggerAppComponent.this.logEventsTrackerProvider);
      // None of these providers is wrapped for caching in this method. With Dagger's plain
      // factories, each get() therefore constructs a new object and resolves its dependencies
      // again. Two view models built from this graph each receive their own MarketPlaceInteractor.
      this.marketPlaceInteractorProvider =
          MarketPlaceInteractor_Factory.create(
              DaggerAppComponent.this.bindContextProvider,
              DaggerAppComponent.this.providesMarketPlaceNetworkClientProvider,
              accountsRepositoryProvider,
              popmapMarketPlaceRepositoryProvider,
              appSettingsInteractorProvider,
              DaggerAppComponent.this.logEventsTrackerProvider,
              DaggerAppComponent.this.appResourceRepositoryProvider);
      // The only view model here that takes the outer Bundle provider.
      this.homeViewModelProvider =
          HomeViewModel_Factory.create(
              homeInteractorProvider,
              marketPlaceInteractorProvider,
              appSettingsInteractorProvider,
              SchedulersProvider_Factory.create(),
              DaggerAppComponent.this.provideBundleProvider);
      this.accountsInteractorProvider =
          AccountsInteractor_Factory.create(
              accountsRepositoryProvider,
              firebaseRepositoryProvider,
              DaggerAppComponent.this.logEventsTrackerProvider,
              DaggerAppComponent.this.appResourceRepositoryProvider);
      this.accountsViewModelProvider =
          AccountsViewModel_Factory.create(
              accountsInteractorProvider,
              marketPlaceInteractorProvider,
              SchedulersProvider_Factory.create(),
              DaggerAppComponent.this.logEventsTrackerProvider);
      this.settingsViewModelProvider =
          SettingsViewModel_Factory.create(
              appSettingsInteractorProvider, SchedulersProvider_Factory.create());
      this.loginRepositoryProvider =
          LoginRepository_Factory.create(
              DaggerAppComponent.this.bindContextProvider,
              DaggerAppComponent.this.preferencesProvider,
              DatabaseProvider_Factory.create());
      this.loginInteractorProvider =
          LoginInteractor_Factory.create(
              DaggerAppComponent.this.bindContextProvider,
              firebaseRepositoryProvider,
              DaggerAppComponent.this.providesNetworkClientProvider,
              DaggerAppComponent.this.providesMarketPlaceNetworkClientProvider,
              loginRepositoryProvider,
              DaggerAppComponent.this.appResourceRepositoryProvider,
              DaggerAppComponent.this.logEventsTrackerProvider,
              popmapMarketPlaceRepositoryProvider);
      this.loginViewModelProvider =
          LoginViewModel_Factory.create(
              loginInteractorProvider,
              DaggerAppComponent.this.appResourceRepositoryProvider,
              appSettingsInteractorProvider,
              SchedulersProvider_Factory.create());
      this.launchRepositoryProvider =
          LaunchRepository_Factory.create(
              DaggerAppComponent.this.bindContextProvider,
              DaggerAppComponent.this.preferencesProvider,
              accountsRepositoryProvider);
      this.launchInteractorProvider =
          LaunchInteractor_Factory.create(
              launchRepositoryProvider,
              accountsRepositoryProvider,
              DaggerAppComponent.this.appResourceRepositoryProvider,
              DaggerAppComponent.this.logEventsTrackerProvider);
      this.launchViewModelProvider =
          LaunchViewModel_Factory.create(
              launchInteractorProvider,
              marketPlaceInteractorProvider,
              appSettingsInteractorProvider,
              SchedulersProvider_Factory.create());
      // Assigned late but still before its three consumers below. Moving it after any of them
      // would pass null to that consumer.
      this.usersRepositoryProvider = UsersRepository_Factory.create(DatabaseProvider_Factory.create());
      this.cameraInteractorProvider =
          CameraInteractor_Factory.create(
              DaggerAppComponent.this.bindContextProvider,
              DaggerAppComponent.this.popMapsRepositoryProvider,
              accountsRepositoryProvider,
              appSettingsInteractorProvider,
              usersRepositoryProvider,
              DaggerAppComponent.this.appResourceRepositoryProvider,
              DaggerAppComponent.this.logEventsTrackerProvider);
      this.cameraViewModelProvider =
          CameraViewModel_Factory.create(
              cameraInteractorProvider, SchedulersProvider_Factory.create());
      this.mapInteractorProvider =
          MapInteractor_Factory.create(
              DaggerAppComponent.this.bindContextProvider,
              accountsRepositoryProvider,
              DaggerAppComponent.this.popMapsRepositoryProvider,
              usersRepositoryProvider,
              starpointsRepositoryProvider,
              DaggerAppComponent.this.resourcesRepositoryProvider,
              popmapMarketPlaceRepositoryProvider,
              DaggerAppComponent.this.appResourceRepositoryProvider,
              DaggerAppComponent.this.providesNetworkClientProvider,
              marketPlaceInteractorProvider,
              DaggerAppComponent.this.logEventsTrackerProvider);
      // MapViewModel and DetailsViewModel both draw MediaBrowserHelper from the same outer
      // provider. Whether they share one instance is decided by how the outer component built that
      // provider.
      this.mapViewModelProvider =
          MapViewModel_Factory.create(
              SchedulersProvider_Factory.create(),
              mapInteractorProvider,
              appSettingsInteractorProvider,
              DaggerAppComponent.this.appResourceRepositoryProvider,
              DaggerAppComponent.this.playerHelperProvider,
              DaggerAppComponent.this.streamInteractorProvider,
              DaggerAppComponent.this.logEventsTrackerProvider);
      this.detailsInteractorProvider =
          DetailsInteractor_Factory.create(
              DaggerAppComponent.this.bindContextProvider,
              accountsRepositoryProvider,
              DaggerAppComponent.this.popMapsRepositoryProvider,
              usersRepositoryProvider,
              starpointsRepositoryProvider,
              popmapMarketPlaceRepositoryProvider,
              DaggerAppComponent.this.providesNetworkClientProvider,
              DaggerAppComponent.this.appResourceRepositoryProvider);
      // Takes the settings repository directly, not the settings interactor that most other view
      // models use.
      this.detailsViewModelProvider =
          DetailsViewModel_Factory.create(
              SchedulersProvider_Factory.create(),
              DaggerAppComponent.this.playerHelperProvider,
              detailsInteractorProvider,
              DaggerAppComponent.this.appResourceRepositoryProvider,
              appSettingsRepositoryProvider,
              DaggerAppComponent.this.logEventsTrackerProvider);
      this.videoFullscreenViewModelProvider =
          VideoFullscreenViewModel_Factory.create(
              SchedulersProvider_Factory.create(),
              DaggerAppComponent.this.logEventsTrackerProvider,
              DaggerAppComponent.this.appResourceRepositoryProvider);
      this.marketPlaceViewModelProvider =
          MarketPlaceViewModel_Factory.create(
              marketPlaceInteractorProvider,
              DaggerAppComponent.this.appResourceRepositoryProvider,
              DaggerAppComponent.this.logEventsTrackerProvider,
              DaggerAppComponent.this.resourcesRepositoryProvider,
              SchedulersProvider_Factory.create());
      // ForgetPassViewModel is built from the marketplace interactor, not the login interactor.
      this.forgetPassViewModelProvider =
          ForgetPassViewModel_Factory.create(
              marketPlaceInteractorProvider, SchedulersProvider_Factory.create());
    }

    /**
     * Entry point used when the fragment is injected. All work happens in
     * injectDestinationsAllFragment.
     */
    @Override
    public void inject(DestinationsAllFragment fragment) {
      injectDestinationsAllFragment(fragment);
    }

    /**
     * Sets the fragment's injected fields and returns the same instance. The outer component
     * supplies the dispatching injector, and this subcomponent supplies the view model factory.
     */
    private DestinationsAllFragment injectDestinationsAllFragment(DestinationsAllFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
      // Each injection builds a new ViewModelFactory. Injecting the same fragment twice replaces
      // the first factory with a new one over a new map.
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }
}

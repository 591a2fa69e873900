package io.belrenix.pop_app_android.di;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModel;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.guardanis.applock.AppLock;
import com.player.musicservice.MediaBrowserHelper;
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
import io.belrenix.pop_app_android.v2.BaseActivity_MembersInjector;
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
import io.belrenix.pop_app_android.v2.mapflow.MapActivity;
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
 * The raw casts in the view-model map below need both suppressions. Each typed provider is stored
 * under the key type Provider<ViewModel>.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAppComponent implements AppComponent {

  // App-level providers. The Map subcomponent reads these through DaggerAppComponent.this while it
  // is being constructed and keeps the references it sees then. They must already hold their final
  // values before any MapActivitySubcomponentImpl is created.
  private Provider<AppLock> appLockProvider;

  private Provider<AppResourceRepository> appResourceRepositoryProvider;

  private Provider<Context> bindContextProvider;

  private Provider<FirebaseDynamicLinks> fireBaseDynamicLinksManagerProvider;

  private Provider<FirebaseInstanceId> fireBaseInstanceIdProvider;

  private Provider<FirebaseMessaging> fireBaseMessagingProvider;

  private Provider<HandShakeRepository> handShakeRepositoryProvider;

  private Provider<HereMapResourcesRepository> hereMapResourcesRepositoryProvider;

  private Provider<LogEventFirebaseTracker> logEventsTrackerProvider;

  private Provider<MapBoxResourcesRepository> mapBoxResourcesRepositoryProvider;

  private Provider<MediaBrowserHelper> playerHelperProvider;

  private Provider<PopMapDetailsStorage> popMapDetailsStorageProvider;

  private Provider<PopMapsRepository> popMapsRepositoryProvider;

  private Provider<Prefs> preferencesProvider;

  private Provider<Bundle> provideBundleProvider;

  private Provider<MarketPlaceNetworkClient> providesMarketPlaceNetworkClientProvider;

  private Provider<NetworkClient> providesNetworkClientProvider;

  private Provider<ResourcesRepository> resourcesRepositoryProvider;

  private Provider<SkobblerMapResourcesRepository> skobblerMapResourcesRepositoryProvider;

  private Provider<StreamInteractor> streamInteractorProvider;

  // Per-activity graph for MapActivity. Every provider field here is built anew for each instance,
  // so two injections do not share these bindings. The app-level providers from the enclosing
  // component are still shared.
  private final class MapActivitySubcomponentImpl
      implements ActivityModule_ContributesMapActivity.MapActivitySubcomponent {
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
     * All wiring happens once, here. After construction the provider fields are not reassigned.
     */
    private MapActivitySubcomponentImpl(MapActivity mapActivityParam) {

      initialize(mapActivityParam);

    }

    /**
     * Builds the lookup table that the view-model factory uses to find a provider by view-model
     * class. The expected size of 11 matches the eleven put calls. If you add or remove a view
     * model, update both the put and the size hint.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>>
        mapOfClassOfAndProviderOfViewModel() {
      // The raw (Provider) cast removes the compiler's check that a key and its provider agree.
      // Each key must be the exact class that its provider produces. A mismatch only fails when
      // the factory's result is used as that class.
      return MapBuilder
          .<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(11)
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
     * A new map and a new ViewModelFactory are built on every call. The providers inside them are
     * the same field instances each time.
     */
    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Order matters throughout this method. Each factory's create call receives the current value
     * of the fields passed to it. A provider must therefore be assigned above every line that
     * passes it on. For example, moving homeInteractorProvider above accountsRepositoryProvider
     * would give HomeInteractor_Factory a null reference.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final MapActivity mapActivityParam) {
      // Comes first because the interactors for home, app settings, marketplace, accounts, launch,
      // camera, map and details all take it. LaunchRepository_Factory takes it as well.
      this.accountsRepositoryProvider =
          AccountsRepository_Factory
              .create(
                  DaggerAppComponent.this.bindContextProvider,
                  DaggerAppComponent.this.preferencesProvider,
                  DatabaseProvider_Factory.create(),
                  DaggerAppComponent.this.popMapDetailsStorageProvider,
                  DaggerAppComponent.this.resourcesRepositoryProvider);

      // Needed later by the home, map and details interactors.
      this.starpointsRepositoryProvider =
          StarpointsRepository_Factory
              .create(
                  DaggerAppComponent.this.bindContextProvider,
                  DaggerAppComponent.this.preferencesProvider,
                  DatabaseProvider_Factory.create());

      // Shared by the home, marketplace, login, map and details wiring. It must stay above all of
      // them.
      this.popmapMarketPlaceRepositoryProvider =
          PopmapMarketPlaceRepository_Factory.create(DatabaseProvider_Factory.create());

      // Needed by the home, accounts and login interactors.
      this.firebaseRepositoryProvider =
          FirebaseRepository_Factory
              .create(
                  DaggerAppComponent.this.fireBaseDynamicLinksManagerProvider,
                  DaggerAppComponent.this.fireBaseMessagingProvider,
                  DaggerAppComponent.this.fireBaseInstanceIdProvider);

      // Takes fourteen dependencies in the order that HomeInteractor_Factory.create declares. The
      // arguments are matched by position, not by name. Swapping two arguments of the same type
      // would still compile.
      this.homeInteractorProvider =
          HomeInteractor_Factory
              .create(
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

      // Must precede appSettingsInteractorProvider. It is also passed straight to DetailsViewModel
      // further down.
      this.appSettingsRepositoryProvider =
          AppSettingsRepository_Factory
              .create(DaggerAppComponent.this.bindContextProvider, DaggerAppComponent.this.preferencesProvider);

      // The marketplace interactor and most view models below take this provider. That is why it
      // sits above them.
      this.appSettingsInteractorProvider =
          AppSettingsInteractor_Factory
              .create(
                  DaggerAppComponent.this.bindContextProvider,
                  DaggerAppComponent.this.appLockProvider,
                  appSettingsRepositoryProvider,
                  accountsRepositoryProvider,
                  DaggerAppComponent.this.appResourceRepositoryProvider,
                  DaggerAppComponent.this.logEventsTrackerProvider);

      // Depends on appSettingsInteractorProvider, so it cannot move above it. Home, accounts,
      // launch, map, marketplace and forget-password wiring all take this provider.
      this.marketPlaceInteractorProvider =
          MarketPlaceInteractor_Factory
              .create(
                  DaggerAppComponent.this.bindContextProvider,
                  DaggerAppComponent.this.providesMarketPlaceNetworkClientProvider,
                  accountsRepositoryProvider,
                  popmapMarketPlaceRepositoryProvider,
                  appSettingsInteractorProvider,
                  DaggerAppComponent.this.logEventsTrackerProvider,
                  DaggerAppComponent.this.appResourceRepositoryProvider);

      // provideBundleProvider comes from the enclosing component, not from this activity's graph.
      this.homeViewModelProvider =
          HomeViewModel_Factory
              .create(
                  homeInteractorProvider,
                  marketPlaceInteractorProvider,
                  appSettingsInteractorProvider,
                  SchedulersProvider_Factory.create(),
                  DaggerAppComponent.this.provideBundleProvider);

      this.accountsInteractorProvider =
          AccountsInteractor_Factory
              .create(
                  accountsRepositoryProvider,
                  firebaseRepositoryProvider,
                  DaggerAppComponent.this.logEventsTrackerProvider,
                  DaggerAppComponent.this.appResourceRepositoryProvider);

      this.accountsViewModelProvider =
          AccountsViewModel_Factory
              .create(
                  accountsInteractorProvider,
                  marketPlaceInteractorProvider,
                  SchedulersProvider_Factory.create(),
                  DaggerAppComponent.this.logEventsTrackerProvider);

      this.settingsViewModelProvider =
          SettingsViewModel_Factory
              .create(appSettingsInteractorProvider, SchedulersProvider_Factory.create());
      // Must precede loginInteractorProvider.
      this.loginRepositoryProvider =
          LoginRepository_Factory
              .create(DaggerAppComponent.this.bindContextProvider, DaggerAppComponent.this.preferencesProvider, DatabaseProvider_Factory.create());

      this.loginInteractorProvider =
          LoginInteractor_Factory
              .create(
                  DaggerAppComponent.this.bindContextProvider,
                  firebaseRepositoryProvider,
                  DaggerAppComponent.this.providesNetworkClientProvider,
                  DaggerAppComponent.this.providesMarketPlaceNetworkClientProvider,
                  loginRepositoryProvider,
                  DaggerAppComponent.this.appResourceRepositoryProvider,
                  DaggerAppComponent.this.logEventsTrackerProvider,
                  popmapMarketPlaceRepositoryProvider);

      this.loginViewModelProvider =
          LoginViewModel_Factory
              .create(
                  loginInteractorProvider,
                  DaggerAppComponent.this.appResourceRepositoryProvider,
                  appSettingsInteractorProvider,
                  SchedulersProvider_Factory.create());

      // Depends on accountsRepositoryProvider, which is why it comes after it.
      this.launchRepositoryProvider =
          LaunchRepository_Factory
              .create(DaggerAppComponent.this.bindContextProvider, DaggerAppComponent.this.preferencesProvider, accountsRepositoryProvider);

      this.launchInteractorProvider =
          LaunchInteractor_Factory
              .create(
                  launchRepositoryProvider,
                  accountsRepositoryProvider,
                  DaggerAppComponent.this.appResourceRepositoryProvider,
                  DaggerAppComponent.this.logEventsTrackerProvider);

      this.launchViewModelProvider =
          LaunchViewModel_Factory
              .create(
                  launchInteractorProvider,
                  marketPlaceInteractorProvider,
                  appSettingsInteractorProvider,
                  SchedulersProvider_Factory.create());

      // Used by the camera, map and details interactors. It must stay above all three.
      this.usersRepositoryProvider =
          UsersRepository_Factory.create(DatabaseProvider_Factory.create());

      this.cameraInteractorProvider =
          CameraInteractor_Factory
              .create(
                  DaggerAppComponent.this.bindContextProvider,
                  DaggerAppComponent.this.popMapsRepositoryProvider,
                  accountsRepositoryProvider,
                  appSettingsInteractorProvider,
                  usersRepositoryProvider,
                  DaggerAppComponent.this.appResourceRepositoryProvider,
                  DaggerAppComponent.this.logEventsTrackerProvider);

      this.cameraViewModelProvider =
          CameraViewModel_Factory
              .create(cameraInteractorProvider, SchedulersProvider_Factory.create());

      // Takes marketPlaceInteractorProvider as well as repositories. It must stay after the
      // marketplace interactor.
      this.mapInteractorProvider =
          MapInteractor_Factory
              .create(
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

      // The first argument here is the schedulers provider, which differs from most view models in
      // this method. Arguments are matched to MapViewModel_Factory.create by position.
      this.mapViewModelProvider =
          MapViewModel_Factory
              .create(
                  SchedulersProvider_Factory.create(),
                  mapInteractorProvider,
                  appSettingsInteractorProvider,
                  DaggerAppComponent.this.appResourceRepositoryProvider,
                  DaggerAppComponent.this.playerHelperProvider,
                  DaggerAppComponent.this.streamInteractorProvider,
                  DaggerAppComponent.this.logEventsTrackerProvider);

      this.detailsInteractorProvider =
          DetailsInteractor_Factory
              .create(
                  DaggerAppComponent.this.bindContextProvider,
                  accountsRepositoryProvider,
                  DaggerAppComponent.this.popMapsRepositoryProvider,
                  usersRepositoryProvider,
                  starpointsRepositoryProvider,
                  popmapMarketPlaceRepositoryProvider,
                  DaggerAppComponent.this.providesNetworkClientProvider,
                  DaggerAppComponent.this.appResourceRepositoryProvider);

      // Receives appSettingsRepositoryProvider directly, not the app-settings interactor.
      this.detailsViewModelProvider =
          DetailsViewModel_Factory
              .create(
                  SchedulersProvider_Factory.create(),
                  DaggerAppComponent.this.playerHelperProvider,
                  detailsInteractorProvider,
                  DaggerAppComponent.this.appResourceRepositoryProvider,
                  appSettingsRepositoryProvider,
                  DaggerAppComponent.this.logEventsTrackerProvider);

      this.videoFullscreenViewModelProvider =
          VideoFullscreenViewModel_Factory
              .create(SchedulersProvider_Factory.create(), 
              DaggerAppComponent.this.logEventsTrackerProvider, 
              DaggerAppComponent.this.appResourceRepositoryProvider);

      this.marketPlaceViewModelProvider =
          MarketPlaceViewModel_Factory
              .create(marketPlaceInteractorProvider, 
                  DaggerAppComponent.this.appResourceRepositoryProvider,
                  DaggerAppComponent.this.logEventsTrackerProvider,
                  DaggerAppComponent.this.resourcesRepositoryProvider,
                  SchedulersProvider_Factory.create());

      // Wired to the marketplace interactor rather than any login binding. Keep it below
      // marketPlaceInteractorProvider.
      this.forgetPassViewModelProvider =
          ForgetPassViewModel_Factory
              .create(marketPlaceInteractorProvider, SchedulersProvider_Factory.create());
    }

    /**
     * Injection only sets the view-model factory on the activity. Every other member is left
     * untouched.
     */
    @Override
    public void inject(MapActivity activity) {
      injectMapActivity(activity);
    }

    /**
     * Returns the instance it was given. inject ignores the return value.
     */
    private MapActivity injectMapActivity(MapActivity instance) {
      BaseActivity_MembersInjector
          .injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  // Entry point that creates one subcomponent per MapActivity.
  private final class MapActivitySubcomponentFactory
      implements ActivityModule_ContributesMapActivity.MapActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ContributesMapActivity.MapActivitySubcomponent create(
        MapActivity instance) {
      // A null activity fails here with a NullPointerException, before any provider wiring runs.
      Preconditions.checkNotNull(instance);
      return new MapActivitySubcomponentImpl(instance);
    }
  }
}

package io.belrenix.pop_app_android.di;

import android.app.Application;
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
import io.belrenix.pop_app_android.v2.cameraflow.CameraActivity;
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
 * Root component that holds the application-wide providers; every camera subcomponent reads these
 * fields directly, so they must be assigned before any subcomponent is created.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<Context> bindContextProvider;
  private Provider<AppLock> appLockProvider;
  private Provider<NetworkClient> providesNetworkClientProvider;
  private Provider<MarketPlaceNetworkClient> providesMarketPlaceNetworkClientProvider;
  private Provider<Prefs> preferencesProvider;
  private Provider<AppResourceRepository> appResourceRepositoryProvider;
  private Provider<LogEventFirebaseTracker> logEventsTrackerProvider;
  private Provider<MediaBrowserHelper> playerHelperProvider;
  private Provider<StreamInteractor> streamInteractorProvider;
  private Provider<FirebaseDynamicLinks> fireBaseDynamicLinksManagerProvider;
  private Provider<FirebaseMessaging> fireBaseMessagingProvider;
  private Provider<FirebaseInstanceId> fireBaseInstanceIdProvider;
  private Provider<Bundle> provideBundleProvider;
  private Provider<HandShakeRepository> handShakeRepositoryProvider;
  private Provider<PopMapDetailsStorage> popMapDetailsStorageProvider;
  private Provider<ResourcesRepository> resourcesRepositoryProvider;
  private Provider<PopMapsRepository> popMapsRepositoryProvider;
  private Provider<HereMapResourcesRepository> hereMapResourcesRepositoryProvider;
  private Provider<SkobblerMapResourcesRepository> skobblerMapResourcesRepositoryProvider;
  private Provider<MapBoxResourcesRepository> mapBoxResourcesRepositoryProvider;

  /**
   * Collects the Application before the graph is built; the modules are created fresh on each
   * build() call.
   */
  private static final class Builder implements io.belrenix.pop_app_android.di.AppComponent.Builder {
    private Application application;

    @Override
    public Builder application(Application application) {
      // Rejects null right away, so a bad argument fails here rather than later inside build().
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent build() {
      // Fails with an exception if application(...) was never called on this builder.
      Preconditions.checkBuilderRequirement(application, Application.class);
      return new DaggerAppComponent(new AppModule(),
          new NetworkModule(), new ResourcesModule(), application);
    }
  }

  /**
   * Per-activity graph for CameraActivity. It is an inner class so it can use the outer
   * component's provider fields as inputs to its own factories.
   */
  private final class CameraActivitySubcomponentImpl implements
      ActivityModule_ContributesTensorFlowCameraActivity.CameraActivitySubcomponent {
    /**
     * These providers belong to one subcomponent instance; a second CameraActivity gets its own
     * set, built from the same outer providers.
     */
    private Provider<FirebaseRepository> firebaseRepositoryProvider;
    private Provider<HomeInteractor> homeInteractorProvider;
    private Provider<AccountsRepository> accountsRepositoryProvider;
    private Provider<HomeViewModel> homeViewModelProvider;
    private Provider<AccountsViewModel> accountsViewModelProvider;
    private Provider<SettingsViewModel> settingsViewModelProvider;
    private Provider<LoginViewModel> loginViewModelProvider;
    private Provider<LaunchViewModel> launchViewModelProvider;
    private Provider<CameraViewModel> cameraViewModelProvider;
    private Provider<MapViewModel> mapViewModelProvider;
    private Provider<DetailsViewModel> detailsViewModelProvider;
    private Provider<AppSettingsInteractor> appSettingsInteractorProvider;

    private Provider<AppSettingsRepository> appSettingsRepositoryProvider;
    private Provider<StarpointsRepository> starpointsRepositoryProvider;
    private Provider<PopmapMarketPlaceRepository> popmapMarketPlaceRepositoryProvider;
    private Provider<MarketPlaceInteractor> marketPlaceInteractorProvider;

    private Provider<VideoFullscreenViewModel> videoFullscreenViewModelProvider;

    private Provider<MarketPlaceViewModel> marketPlaceViewModelProvider;

    private Provider<DetailsInteractor> detailsInteractorProvider;
    private Provider<ForgetPassViewModel> forgetPassViewModelProvider;
    private Provider<CameraInteractor> cameraInteractorProvider;

    private Provider<AccountsInteractor> accountsInteractorProvider;
    private Provider<UsersRepository> usersRepositoryProvider;

    private Provider<MapInteractor> mapInteractorProvider;

    private Provider<LoginRepository> loginRepositoryProvider;
    private Provider<LoginInteractor> loginInteractorProvider;

    private Provider<LaunchRepository> launchRepositoryProvider;
    private Provider<LaunchInteractor> launchInteractorProvider;

    private CameraActivitySubcomponentImpl(CameraActivity cameraActivityParam) {

      initialize(cameraActivityParam);

    }

    /**
     * Lookup table from ViewModel class to provider. Only these eleven classes are keys, so a new
     * ViewModel has to be added here as well as wired in initialize().
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>>
    mapOfClassOfAndProviderOfViewModel() {
      // The 11 is only a size hint for the backing map; keep it equal to the number of put calls
      // when entries change.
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
     * Builds a new map and a new factory on every call, so each injection gets its own factory
     * object that shares this subcomponent's providers.
     */
    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Order matters here. Each create(...) receives the provider fields as they stand at that
     * moment. Any provider passed as an argument must be assigned on an earlier line, or the
     * factory keeps a null. For example, accountsRepositoryProvider is set first because most
     * later interactors take it.
     */
    private void initialize(final CameraActivity cameraActivityParam) {

      // DatabaseProvider_Factory.create() is called again for each repository that needs a
      // database, so each one gets its own factory reference.
      this.accountsRepositoryProvider = AccountsRepository_Factory
          .create(bindContextProvider, preferencesProvider, DatabaseProvider_Factory
          .create(), popMapDetailsStorageProvider, resourcesRepositoryProvider);
      this.starpointsRepositoryProvider
          = StarpointsRepository_Factory
          .create(bindContextProvider, 
          preferencesProvider, DatabaseProvider_Factory
              .create());
      this.popmapMarketPlaceRepositoryProvider
          = PopmapMarketPlaceRepository_Factory
          .create(DatabaseProvider_Factory
              .create());
      // Must come before homeInteractorProvider, accountsInteractorProvider and
      // loginInteractorProvider, which all take it.
      this.firebaseRepositoryProvider = FirebaseRepository_Factory
          .create(fireBaseDynamicLinksManagerProvider,
              fireBaseMessagingProvider, fireBaseInstanceIdProvider);
      // Takes fourteen providers in the exact order of the factory's parameters. Several share a
      // type family (repositories), so reordering them is an easy mistake to miss.
      this.homeInteractorProvider = HomeInteractor_Factory
          .create(bindContextProvider, popMapsRepositoryProvider,
        accountsRepositoryProvider, resourcesRepositoryProvider, 
        starpointsRepositoryProvider,
              popmapMarketPlaceRepositoryProvider, hereMapResourcesRepositoryProvider,
            skobblerMapResourcesRepositoryProvider, mapBoxResourcesRepositoryProvider,
              firebaseRepositoryProvider, appResourceRepositoryProvider,
              logEventsTrackerProvider, providesNetworkClientProvider,
            handShakeRepositoryProvider);

      // Needed by appSettingsInteractorProvider below and later by DetailsViewModel. It is set
      // ahead of both.
      this.appSettingsRepositoryProvider
          = AppSettingsRepository_Factory.create(bindContextProvider, 
          preferencesProvider);
      // Must be ready before the market place interactor and the Home, Settings, Login, Launch,
      // Camera and Map view models, which all depend on it.
      this.appSettingsInteractorProvider = AppSettingsInteractor_Factory
          .create(bindContextProvider, appLockProvider, appSettingsRepositoryProvider,
          accountsRepositoryProvider, appResourceRepositoryProvider, logEventsTrackerProvider);
      // Set before homeViewModelProvider and the other view models that take it, including
      // ForgetPassViewModel at the end.
      this.marketPlaceInteractorProvider = MarketPlaceInteractor_Factory
          .create(bindContextProvider, 
        providesMarketPlaceNetworkClientProvider,
              accountsRepositoryProvider, popmapMarketPlaceRepositoryProvider,
        appSettingsInteractorProvider, logEventsTrackerProvider,
              appResourceRepositoryProvider);
      // SchedulersProvider_Factory.create() is called once per view model here and below rather
      // than shared through one field.
      this.homeViewModelProvider = HomeViewModel_Factory.create(homeInteractorProvider,
          marketPlaceInteractorProvider, appSettingsInteractorProvider, 
        SchedulersProvider_Factory.create(),
          provideBundleProvider);
      this.accountsInteractorProvider = AccountsInteractor_Factory
          .create(accountsRepositoryProvider, firebaseRepositoryProvider,
          logEventsTrackerProvider, appResourceRepositoryProvider);
      this.accountsViewModelProvider = AccountsViewModel_Factory
          .create(accountsInteractorProvider, marketPlaceInteractorProvider,
              SchedulersProvider_Factory.create(), logEventsTrackerProvider);
      this.settingsViewModelProvider = SettingsViewModel_Factory
          .create(appSettingsInteractorProvider, SchedulersProvider_Factory.create());
      // Login repository and interactor are only reached through loginViewModelProvider.
      this.loginRepositoryProvider = LoginRepository_Factory
          .create(bindContextProvider, preferencesProvider, DatabaseProvider_Factory
          .create());
      this.loginInteractorProvider = LoginInteractor_Factory
          .create(bindContextProvider, firebaseRepositoryProvider, providesNetworkClientProvider,
              providesMarketPlaceNetworkClientProvider, loginRepositoryProvider,
              appResourceRepositoryProvider, logEventsTrackerProvider,
              popmapMarketPlaceRepositoryProvider);
      this.loginViewModelProvider
          = LoginViewModel_Factory
          .create(loginInteractorProvider,
        appResourceRepositoryProvider, appSettingsInteractorProvider,
          SchedulersProvider_Factory.create());
      // Depends on accountsRepositoryProvider, which is assigned at the top of this method.
      this.launchRepositoryProvider = LaunchRepository_Factory
          .create(bindContextProvider, preferencesProvider, accountsRepositoryProvider);
      this.launchInteractorProvider = LaunchInteractor_Factory
          .create(launchRepositoryProvider, accountsRepositoryProvider,
              appResourceRepositoryProvider, logEventsTrackerProvider);
      this.launchViewModelProvider = LaunchViewModel_Factory
          .create(launchInteractorProvider, marketPlaceInteractorProvider,
              appSettingsInteractorProvider, SchedulersProvider_Factory.create());
      // Must precede the camera, map and details interactors, which all take it.
      this.usersRepositoryProvider = UsersRepository_Factory
          .create(DatabaseProvider_Factory.create());
      this.cameraInteractorProvider = CameraInteractor_Factory
          .create(bindContextProvider, popMapsRepositoryProvider, accountsRepositoryProvider,
            appSettingsInteractorProvider, usersRepositoryProvider,
              appResourceRepositoryProvider, logEventsTrackerProvider);
      this.cameraViewModelProvider
          = CameraViewModel_Factory
          .create(cameraInteractorProvider, 
          SchedulersProvider_Factory.create());
      this.mapInteractorProvider = MapInteractor_Factory
          .create(bindContextProvider, accountsRepositoryProvider, popMapsRepositoryProvider,
              usersRepositoryProvider, starpointsRepositoryProvider,
              resourcesRepositoryProvider, popmapMarketPlaceRepositoryProvider,
              appResourceRepositoryProvider, providesNetworkClientProvider,
          marketPlaceInteractorProvider,
              logEventsTrackerProvider);
      // Uses playerHelperProvider and streamInteractorProvider from the outer component, so those
      // outer fields must be set before this subcomponent exists.
      this.mapViewModelProvider
          = MapViewModel_Factory
          .create(SchedulersProvider_Factory
          .create(), 
          mapInteractorProvider,
        appSettingsInteractorProvider, appResourceRepositoryProvider,
              playerHelperProvider, streamInteractorProvider, logEventsTrackerProvider);
      this.detailsInteractorProvider = DetailsInteractor_Factory
          .create(bindContextProvider, accountsRepositoryProvider, popMapsRepositoryProvider,
              usersRepositoryProvider, starpointsRepositoryProvider,
          popmapMarketPlaceRepositoryProvider,
              providesNetworkClientProvider, appResourceRepositoryProvider);
      // Takes the repository provider for app settings directly, not the settings interactor used
      // by most other view models.
      this.detailsViewModelProvider
          = DetailsViewModel_Factory
          .create(SchedulersProvider_Factory
          .create(), 
          playerHelperProvider, detailsInteractorProvider, appResourceRepositoryProvider,
              appSettingsRepositoryProvider, logEventsTrackerProvider);
      this.videoFullscreenViewModelProvider
          = VideoFullscreenViewModel_Factory
          .create(SchedulersProvider_Factory.create(),
          logEventsTrackerProvider, appResourceRepositoryProvider);

      this.marketPlaceViewModelProvider
          = MarketPlaceViewModel_Factory
          .create(marketPlaceInteractorProvider, 
          appResourceRepositoryProvider, logEventsTrackerProvider,
              resourcesRepositoryProvider, SchedulersProvider_Factory.create());

      this.forgetPassViewModelProvider
          = ForgetPassViewModel_Factory
          .create(marketPlaceInteractorProvider,
              SchedulersProvider_Factory.create());

    }

    /**
     * Only entry point of this subcomponent. It fills the members that BaseActivity declares for
     * injection.
     */
    @Override
    public void inject(CameraActivity cameraActivityParam) {
      injectCameraActivity(cameraActivityParam);
    }

    private CameraActivity injectCameraActivity(CameraActivity cameraActivityParam) {

      // Only the view model factory is injected; each call hands the activity a newly built
      // ViewModelFactory.
      BaseActivity_MembersInjector.injectViewModelFactory(cameraActivityParam, viewModelFactory());
      return cameraActivityParam;
    }

  }

  /**
   * Creates one subcomponent per CameraActivity instance passed in.
   */
  private final class CameraActivitySubcomponentFactory implements 
      ActivityModule_ContributesTensorFlowCameraActivity.CameraActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ContributesTensorFlowCameraActivity.CameraActivitySubcomponent create(
        CameraActivity instance) {
      // Throws NullPointerException for a null activity before any providers are built.
      Preconditions.checkNotNull(instance);
      return new CameraActivitySubcomponentImpl(instance);
    }
  }

}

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
import io.belrenix.pop_app_android.v2.detailsflow.videoplayer.VideoFullscreenActivity;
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
 * Implements AppComponent. It holds the application-wide providers that the activity subcomponent
 * reads through DaggerAppComponent.this.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * The fields below are shared by every subcomponent. They are read once, when a subcomponent
   * initializes, so later changes to these fields do not reach subcomponents that already exist.
   */
  private Provider<Context> bindContextProvider;

  private Provider<AppLock> appLockProvider;

  private Provider<AppResourceRepository> appResourceRepositoryProvider;

  private Provider<Bundle> provideBundleProvider;

  private Provider<NetworkClient> providesNetworkClientProvider;

  private Provider<MarketPlaceNetworkClient> providesMarketPlaceNetworkClientProvider;

  private Provider<FirebaseInstanceId> fireBaseInstanceIdProvider;

  private Provider<FirebaseDynamicLinks> fireBaseDynamicLinksManagerProvider;

  private Provider<FirebaseMessaging> fireBaseMessagingProvider;

  private Provider<HandShakeRepository> handShakeRepositoryProvider;

  private Provider<HereMapResourcesRepository> hereMapResourcesRepositoryProvider;

  private Provider<LogEventFirebaseTracker> logEventsTrackerProvider;

  private Provider<MapBoxResourcesRepository> mapBoxResourcesRepositoryProvider;

  private Provider<PopMapDetailsStorage> popMapDetailsStorageProvider;

  private Provider<PopMapsRepository> popMapsRepositoryProvider;

  private Provider<MediaBrowserHelper> playerHelperProvider;

  private Provider<ResourcesRepository> resourcesRepositoryProvider;

  private Provider<SkobblerMapResourcesRepository> skobblerMapResourcesRepositoryProvider;

  private Provider<StreamInteractor> streamInteractorProvider;

  private Provider<Prefs> preferencesProvider;

  /**
   * Creates one subcomponent per VideoFullscreenActivity instance handed in.
   */
  private final class VideoFullscreenActivitySubcomponentFactory
      implements ActivityModule_ContributesVideoFullscreenActivity.VideoFullscreenActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ContributesVideoFullscreenActivity.VideoFullscreenActivitySubcomponent create(
        VideoFullscreenActivity videoFullscreenActivity) {
      // Rejects a null activity with a NullPointerException before any provider is built.
      Preconditions.checkNotNull(videoFullscreenActivity);
      return new VideoFullscreenActivitySubcomponentImpl(videoFullscreenActivity);
    }
  }

  /**
   * Subcomponent for VideoFullscreenActivity. It holds providers for all eleven view models, not
   * only VideoFullscreenViewModel, so the injected factory can build any view model in the map for
   * this activity.
   */
  private final class VideoFullscreenActivitySubcomponentImpl
      implements ActivityModule_ContributesVideoFullscreenActivity.VideoFullscreenActivitySubcomponent {
    private Provider<VideoFullscreenViewModel> videoFullscreenViewModelProvider;

    private Provider<DetailsViewModel> detailsViewModelProvider;

    private Provider<AppSettingsRepository> appSettingsRepositoryProvider;

    private Provider<AppSettingsInteractor> appSettingsInteractorProvider;

    private Provider<AccountsRepository> accountsRepositoryProvider;

    private Provider<StarpointsRepository> starpointsRepositoryProvider;

    private Provider<PopmapMarketPlaceRepository> popmapMarketPlaceRepositoryProvider;

    private Provider<MarketPlaceInteractor> marketPlaceInteractorProvider;

    private Provider<AccountsInteractor> accountsInteractorProvider;

    private Provider<MarketPlaceViewModel> marketPlaceViewModelProvider;

    private Provider<LoginInteractor> loginInteractorProvider;

    private Provider<LaunchRepository> launchRepositoryProvider;

    private Provider<LaunchInteractor> launchInteractorProvider;

    private Provider<LaunchViewModel> launchViewModelProvider;

    private Provider<LoginRepository> loginRepositoryProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<FirebaseRepository> firebaseRepositoryProvider;

    private Provider<HomeInteractor> homeInteractorProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<AccountsViewModel> accountsViewModelProvider;

    private Provider<SettingsViewModel> settingsViewModelProvider;

    private Provider<UsersRepository> usersRepositoryProvider;

    private Provider<CameraInteractor> cameraInteractorProvider;

    private Provider<CameraViewModel> cameraViewModelProvider;

    private Provider<MapInteractor> mapInteractorProvider;

    private Provider<MapViewModel> mapViewModelProvider;

    private Provider<DetailsInteractor> detailsInteractorProvider;

    private Provider<ForgetPassViewModel> forgetPassViewModelProvider;

    /**
     * All providers are assigned in the constructor, so inject can run as soon as create returns.
     */
    private VideoFullscreenActivitySubcomponentImpl(
        VideoFullscreenActivity videoFullscreenActivity) {
      initialize(videoFullscreenActivity);
    }

    /**
     * Maps each view model class to the provider that builds it. A view model class with no entry
     * here has no provider in this map, so each new view model needs both a field set in
     * initialize and a line here. Keep each class listed once.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>>
        mapOfClassOfAndProviderOfViewModel() {
      // The size hint of 11 matches the number of entries below. Change both together when a view
      // model is added or removed.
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
     * Builds a new map and a new ViewModelFactory on every call. Each injection therefore gets its
     * own factory, backed by this subcomponent's providers.
     */
    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Builds every provider for this subcomponent. The order matters because each factory receives
     * the provider objects that exist when it is created, not the fields themselves. A field that
     * is still null at that moment is passed as null and stays null inside that factory. So a
     * provider must be assigned before any later line passes it on. For example,
     * homeInteractorProvider needs the accounts, starpoints, marketplace and firebase providers,
     * which are all set above it.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final VideoFullscreenActivity videoFullscreenActivity) {
      // The outer component's providers are read at this point, when the subcomponent is built.
      // They must be assigned before the factory's create is called; one that is still null here
      // stays null in every factory built below.
      this.accountsRepositoryProvider = AccountsRepository_Factory.create(DaggerAppComponent.this.bindContextProvider, DaggerAppComponent.this.preferencesProvider, DatabaseProvider_Factory.create(), DaggerAppComponent.this.popMapDetailsStorageProvider, DaggerAppComponent.this.resourcesRepositoryProvider);
      this.starpointsRepositoryProvider = StarpointsRepository_Factory.create(DaggerAppComponent.this.bindContextProvider, DaggerAppComponent.this.preferencesProvider, DatabaseProvider_Factory.create());
      this.popmapMarketPlaceRepositoryProvider = PopmapMarketPlaceRepository_Factory.create(DatabaseProvider_Factory.create());
      this.firebaseRepositoryProvider = FirebaseRepository_Factory.create(DaggerAppComponent.this.fireBaseDynamicLinksManagerProvider, DaggerAppComponent.this.fireBaseMessagingProvider, DaggerAppComponent.this.fireBaseInstanceIdProvider);
      // The home interactor depends on four providers created just above it and on many outer
      // ones. Moving it above any of the four would hand it a null provider.
      this.homeInteractorProvider = HomeInteractor_Factory.create(DaggerAppComponent.this.bindContextProvider, DaggerAppComponent.this.popMapsRepositoryProvider, accountsRepositoryProvider, DaggerAppComponent.this.resourcesRepositoryProvider, starpointsRepositoryProvider, popmapMarketPlaceRepositoryProvider, DaggerAppComponent.this.hereMapResourcesRepositoryProvider, DaggerAppComponent.this.skobblerMapResourcesRepositoryProvider, DaggerAppComponent.this.mapBoxResourcesRepositoryProvider, firebaseRepositoryProvider, DaggerAppComponent.this.appResourceRepositoryProvider, DaggerAppComponent.this.logEventsTrackerProvider, DaggerAppComponent.this.providesNetworkClientProvider, DaggerAppComponent.this.handShakeRepositoryProvider);
      this.appSettingsRepositoryProvider = AppSettingsRepository_Factory.create(DaggerAppComponent.this.bindContextProvider, DaggerAppComponent.this.preferencesProvider);
      this.appSettingsInteractorProvider = AppSettingsInteractor_Factory.create(DaggerAppComponent.this.bindContextProvider, DaggerAppComponent.this.appLockProvider, appSettingsRepositoryProvider, accountsRepositoryProvider, DaggerAppComponent.this.appResourceRepositoryProvider, DaggerAppComponent.this.logEventsTrackerProvider);
      // appSettingsInteractorProvider must be assigned on the line above, because both this
      // interactor and most of the view models below take it as an argument.
      this.marketPlaceInteractorProvider = MarketPlaceInteractor_Factory.create(DaggerAppComponent.this.bindContextProvider, DaggerAppComponent.this.providesMarketPlaceNetworkClientProvider, accountsRepositoryProvider, popmapMarketPlaceRepositoryProvider, appSettingsInteractorProvider, DaggerAppComponent.this.logEventsTrackerProvider, DaggerAppComponent.this.appResourceRepositoryProvider);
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
      // usersRepositoryProvider is created here because the camera, map and details interactors
      // below are its only users in this method.
      this.usersRepositoryProvider = UsersRepository_Factory.create(DatabaseProvider_Factory.create());
      this.cameraInteractorProvider = CameraInteractor_Factory.create(DaggerAppComponent.this.bindContextProvider, DaggerAppComponent.this.popMapsRepositoryProvider, accountsRepositoryProvider, appSettingsInteractorProvider, usersRepositoryProvider, DaggerAppComponent.this.appResourceRepositoryProvider, DaggerAppComponent.this.logEventsTrackerProvider);
      this.cameraViewModelProvider = CameraViewModel_Factory.create(cameraInteractorProvider, SchedulersProvider_Factory.create());
      this.mapInteractorProvider = MapInteractor_Factory.create(DaggerAppComponent.this.bindContextProvider, accountsRepositoryProvider, DaggerAppComponent.this.popMapsRepositoryProvider, usersRepositoryProvider, starpointsRepositoryProvider, DaggerAppComponent.this.resourcesRepositoryProvider, popmapMarketPlaceRepositoryProvider, DaggerAppComponent.this.appResourceRepositoryProvider, DaggerAppComponent.this.providesNetworkClientProvider, marketPlaceInteractorProvider, DaggerAppComponent.this.logEventsTrackerProvider);
      this.mapViewModelProvider = MapViewModel_Factory.create(SchedulersProvider_Factory.create(), mapInteractorProvider, appSettingsInteractorProvider, DaggerAppComponent.this.appResourceRepositoryProvider, DaggerAppComponent.this.playerHelperProvider, DaggerAppComponent.this.streamInteractorProvider, DaggerAppComponent.this.logEventsTrackerProvider);
      this.detailsInteractorProvider = DetailsInteractor_Factory.create(DaggerAppComponent.this.bindContextProvider, accountsRepositoryProvider, DaggerAppComponent.this.popMapsRepositoryProvider, usersRepositoryProvider, starpointsRepositoryProvider, popmapMarketPlaceRepositoryProvider, DaggerAppComponent.this.providesNetworkClientProvider, DaggerAppComponent.this.appResourceRepositoryProvider);
      this.detailsViewModelProvider = DetailsViewModel_Factory.create(SchedulersProvider_Factory.create(), DaggerAppComponent.this.playerHelperProvider, detailsInteractorProvider, DaggerAppComponent.this.appResourceRepositoryProvider, appSettingsRepositoryProvider, DaggerAppComponent.this.logEventsTrackerProvider);
      // VideoFullscreenViewModel uses only outer providers and a schedulers factory, so its
      // position in this sequence does not affect the other providers.
      this.videoFullscreenViewModelProvider = VideoFullscreenViewModel_Factory.create(SchedulersProvider_Factory.create(), DaggerAppComponent.this.logEventsTrackerProvider, DaggerAppComponent.this.appResourceRepositoryProvider);
      this.marketPlaceViewModelProvider = MarketPlaceViewModel_Factory.create(marketPlaceInteractorProvider, DaggerAppComponent.this.appResourceRepositoryProvider, DaggerAppComponent.this.logEventsTrackerProvider, DaggerAppComponent.this.resourcesRepositoryProvider, SchedulersProvider_Factory.create());
      this.forgetPassViewModelProvider = ForgetPassViewModel_Factory.create(marketPlaceInteractorProvider, SchedulersProvider_Factory.create());
    }

    /**
     * Injection only sets the view model factory; nothing else in the activity is filled in here.
     */
    @Override
    public void inject(VideoFullscreenActivity videoFullscreenActivity) {
      injectVideoFullscreenActivity(videoFullscreenActivity);
    }

    /**
     * Returns the same instance it received, after its fields have been set.
     */
    private VideoFullscreenActivity injectVideoFullscreenActivity(
        VideoFullscreenActivity instance) {
      // Each call passes a freshly built ViewModelFactory. Injecting the same activity twice
      // replaces the factory set by the earlier call.
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }
}

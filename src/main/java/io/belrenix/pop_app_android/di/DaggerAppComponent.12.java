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
import io.belrenix.pop_app_android.v2.mapflow.MapEmptyFragment;
import io.belrenix.pop_app_android.v2.mapflow.MapViewModel;
import io.belrenix.pop_app_android.v2.mapflow.MapViewModel_Factory;
import io.belrenix.pop_app_android.v2.mapflow.stream.StreamInteractor;
import io.belrenix.pop_app_android.v2.marketplaceflow.MarketPlaceInteractor;
import io.belrenix.pop_app_android.v2.marketplaceflow.MarketPlaceInteractor_Factory;
import io.belrenix.pop_app_android.v2.marketplaceflow.MarketPlaceViewModel;
import io.belrenix.pop_app_android.v2.marketplaceflow.MarketPlaceViewModel_Factory;
import io.belrenix.pop_app_android.v2.marketplaceflow.MarketplaceActivity;
import java.util.Map;

import javax.inject.Provider;

import kt.LogEventFirebaseTracker;
import kt.belrenix.common.repositories.ResourcesRepository;
import kt.belrenix.common.schedulers.SchedulersProvider_Factory;
import kt.belrenix.marketplace.MarketPlaceNetworkClient;
import kt.belrenix.server.NetworkClient;

/**
 * The provider fields on this class are read through DaggerAppComponent.this whenever a
 * subcomponent initializes. They must therefore be assigned before the first subcomponent is
 * created.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<MediaBrowserHelper> playerHelperProvider;

  private Provider<StreamInteractor> streamInteractorProvider;

  private Provider<AppResourceRepository> appResourceRepositoryProvider;

  private Provider<AppLock> appLockProvider;

  private Provider<LogEventFirebaseTracker> logEventsTrackerProvider;

  private Provider<NetworkClient> providesNetworkClientProvider;

  private Provider<MarketPlaceNetworkClient> providesMarketPlaceNetworkClientProvider;

  private Provider<HandShakeRepository> handShakeRepositoryProvider;

  private Provider<PopMapDetailsStorage> popMapDetailsStorageProvider;

  private Provider<PopMapsRepository> popMapsRepositoryProvider;

  private Provider<ResourcesRepository> resourcesRepositoryProvider;

  private Provider<Context> bindContextProvider;

  private Provider<Prefs> preferencesProvider;

  private Provider<HereMapResourcesRepository> hereMapResourcesRepositoryProvider;

  private Provider<SkobblerMapResourcesRepository> skobblerMapResourcesRepositoryProvider;

  private Provider<MapBoxResourcesRepository> mapBoxResourcesRepositoryProvider;

  private Provider<FirebaseDynamicLinks> fireBaseDynamicLinksManagerProvider;

  private Provider<FirebaseMessaging> fireBaseMessagingProvider;

  private Provider<FirebaseInstanceId> fireBaseInstanceIdProvider;

  private Provider<Bundle> provideBundleProvider;

  /**
   * Each call to the factory's create builds a new instance of this class with its own set of
   * repository, interactor and view model provider fields.
   */
  private final class MarketplaceActivitySubcomponentImpl
      implements ActivityModule_ContributesMarketplaceActivity.MarketplaceActivitySubcomponent {
    private Provider<LoginRepository> loginRepositoryProvider;

    private Provider<UsersRepository> usersRepositoryProvider;

    private Provider<AccountsInteractor> accountsInteractorProvider;

    private Provider<LaunchRepository> launchRepositoryProvider;

    private Provider<LaunchInteractor> launchInteractorProvider;

    private Provider<AppSettingsInteractor> appSettingsInteractorProvider;

    private Provider<MarketPlaceInteractor> marketPlaceInteractorProvider;

    private Provider<LoginInteractor> loginInteractorProvider;

    private Provider<DetailsInteractor> detailsInteractorProvider;

    private Provider<MapInteractor> mapInteractorProvider;

    private Provider<AppSettingsRepository> appSettingsRepositoryProvider;

    private Provider<HomeInteractor> homeInteractorProvider;

    private Provider<MarketPlaceViewModel> marketPlaceViewModelProvider;

    private Provider<AccountsViewModel> accountsViewModelProvider;

    private Provider<SettingsViewModel> settingsViewModelProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<LaunchViewModel> launchViewModelProvider;

    private Provider<ForgetPassViewModel> forgetPassViewModelProvider;

    private Provider<CameraViewModel> cameraViewModelProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<MapViewModel> mapViewModelProvider;

    private Provider<DetailsViewModel> detailsViewModelProvider;

    private Provider<VideoFullscreenViewModel> videoFullscreenViewModelProvider;

    private Provider<CameraInteractor> cameraInteractorProvider;

    private Provider<StarpointsRepository> starpointsRepositoryProvider;

    private Provider<PopmapMarketPlaceRepository> popmapMarketPlaceRepositoryProvider;

    private Provider<FirebaseRepository> firebaseRepositoryProvider;

    private Provider<AccountsRepository> accountsRepositoryProvider;

    private MarketplaceActivitySubcomponentImpl(MarketplaceActivity activity) {
      initialize(activity);
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>>
        mapOfClassOfAndProviderOfViewModel() {
      // The raw Provider casts are needed because Provider<HomeViewModel> is not a
      // Provider<ViewModel> under Java's invariant generics. The 11 passed to newMapBuilder
      // matches the eleven put calls below. A view model class left out of this map has no
      // provider here for the factory to look up.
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
     * A new factory and a new map are built on every call, so each injection gets its own
     * ViewModelFactory.
     */
    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    // Providers are created in dependency order: each one is built only after those it draws on.
    private void initialize(final MarketplaceActivity activity) {
      // This comes first because most later providers take it as an argument, including the home,
      // app settings, market place, camera, map and details interactors and the launch repository.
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
      // The home, accounts and login interactors read this field, so it has to be set before any
      // of them.
      this.firebaseRepositoryProvider =
          FirebaseRepository_Factory.create(
              DaggerAppComponent.this.fireBaseDynamicLinksManagerProvider,
              DaggerAppComponent.this.fireBaseMessagingProvider,
              DaggerAppComponent.this.fireBaseInstanceIdProvider);
      // This takes the three repositories assigned just above, which is why those come first. It
      // also takes map resource repositories for three different map providers from the outer
      // component.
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
              DaggerAppComponent.this.bindContextProvider,
              DaggerAppComponent.this.preferencesProvider);
      // This is used by the market place interactor and the home, settings, login and launch view
      // models, as well as the camera interactor and the map view model. All of those appear after
      // this line.
      this.appSettingsInteractorProvider =
          AppSettingsInteractor_Factory.create(
              DaggerAppComponent.this.bindContextProvider,
              DaggerAppComponent.this.appLockProvider,
              appSettingsRepositoryProvider,
              accountsRepositoryProvider,
              DaggerAppComponent.this.appResourceRepositoryProvider,
              DaggerAppComponent.this.logEventsTrackerProvider);
      // Six later providers take this one: the home, accounts, launch, market place and forget
      // password view models, plus the map interactor. It therefore has to be assigned before all
      // of them.
      this.marketPlaceInteractorProvider =
          MarketPlaceInteractor_Factory.create(
              DaggerAppComponent.this.bindContextProvider,
              DaggerAppComponent.this.providesMarketPlaceNetworkClientProvider,
              accountsRepositoryProvider,
              popmapMarketPlaceRepositoryProvider,
              appSettingsInteractorProvider,
              DaggerAppComponent.this.logEventsTrackerProvider,
              DaggerAppComponent.this.appResourceRepositoryProvider);
      // The Bundle comes from the outer component's provideBundleProvider; it is not supplied by
      // the activity passed to this subcomponent.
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
      // The login repository has to exist before the login interactor at 303. No other provider
      // here depends on it.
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
      // This takes the accounts repository, so it cannot move above 220.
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
      // This needs only the database provider, but it must come before the camera, map and details
      // interactors, all of which take it.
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
      // The map view model shares the outer component's player helper and stream interactor
      // providers.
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
      // This takes the app settings repository directly rather than the app settings interactor.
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
      // The forget password screen draws on the market place interactor, not the login interactor.
      this.forgetPassViewModelProvider =
          ForgetPassViewModel_Factory.create(
              marketPlaceInteractorProvider, SchedulersProvider_Factory.create());
    }

    @Override
    public void inject(MarketplaceActivity activity) {
      injectMarketplaceActivity(activity);
    }

    /**
     * Injection sets only the view model factory on the activity, through the BaseActivity members
     * injector.
     */
    private MarketplaceActivity injectMarketplaceActivity(MarketplaceActivity instance) {
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  private final class MarketplaceActivitySubcomponentFactory
      implements ActivityModule_ContributesMarketplaceActivity.MarketplaceActivitySubcomponent
              .Factory {
    @Override
    public ActivityModule_ContributesMarketplaceActivity.MarketplaceActivitySubcomponent create(
        MarketplaceActivity activity) {
      // A null activity makes this throw a NullPointerException before any subcomponent is built.
      Preconditions.checkNotNull(activity);
      return new MarketplaceActivitySubcomponentImpl(activity);
    }
  }

  /**
   * This subcomponent holds no providers of its own.
   */
  private final class MapEmptyFragmentSubcomponentImpl
      implements FragmentModule_ContributesEmptyFragment.MapEmptyFragmentSubcomponent {
    private MapEmptyFragmentSubcomponentImpl(MapEmptyFragment fragment) {
    }

    /**
     * Injecting leaves the fragment unchanged; nothing is assigned to it.
     */
    @Override
    public void inject(MapEmptyFragment fragment) {
    }
  }

  private final class MapEmptyFragmentSubcomponentFactory
  implements FragmentModule_ContributesEmptyFragment.MapEmptyFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributesEmptyFragment.MapEmptyFragmentSubcomponent
    create(MapEmptyFragment fragment) {
      // A null fragment makes this throw a NullPointerException before any subcomponent is built.
      Preconditions.checkNotNull(fragment);
      return new MapEmptyFragmentSubcomponentImpl(fragment);
    }
  }
}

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
import io.belrenix.pop_app_android.repositories.PopMapsRepository_Factory;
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
import io.belrenix.pop_app_android.storage.detailstorage.PopMapDetailsStorage_Factory;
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
import io.belrenix.pop_app_android.v2.launchflow.lauch.LaunchActivity;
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

public final class DaggerAppComponent implements AppComponent {
  /**
   * The outer providers are read by value when a LaunchActivitySubcomponentImpl runs initialize.
   * Each one therefore has to be assigned before the subcomponent factory's create is called.
   * Otherwise the subcomponent keeps a null reference even if the field is set later.
   */
  private Provider<Context> bindContextProvider;

  private Provider<MediaBrowserHelper> playerHelperProvider;

  private Provider<PopMapDetailsStorage> popMapDetailsStorageProvider;

  private Provider<PopMapsRepository> popMapsRepositoryProvider;

  private Provider<Prefs> preferencesProvider;

  private Provider<AppLock> appLockProvider;

  private Provider<ResourcesRepository> resourcesRepositoryProvider;

  private Provider<HandShakeRepository> handShakeRepositoryProvider;

  private Provider<AppResourceRepository> appResourceRepositoryProvider;

  private Provider<HereMapResourcesRepository> hereMapResourcesRepositoryProvider;

  private Provider<SkobblerMapResourcesRepository> skobblerMapResourcesRepositoryProvider;

  private Provider<MapBoxResourcesRepository> mapBoxResourcesRepositoryProvider;

  private Provider<FirebaseInstanceId> fireBaseInstanceIdProvider;

  private Provider<FirebaseMessaging> fireBaseMessagingProvider;

  private Provider<FirebaseDynamicLinks> fireBaseDynamicLinksManagerProvider;

  private Provider<LogEventFirebaseTracker> logEventsTrackerProvider;

  private Provider<NetworkClient> providesNetworkClientProvider;

  private Provider<MarketPlaceNetworkClient> providesMarketPlaceNetworkClientProvider;

  private Provider<StreamInteractor> streamInteractorProvider;

  private Provider<Bundle> provideBundleProvider;

  /**
   * Creates one subcomponent per call, so every LaunchActivity passed in gets its own set of
   * providers.
   */
  private final class LaunchActivitySubcomponentFactory implements ActivityModule_ContributesLaunchActivity.LaunchActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ContributesLaunchActivity.LaunchActivitySubcomponent create(LaunchActivity activity) {
      // A null activity fails here with a NullPointerException before any subcomponent state is
      // built.
      Preconditions.checkNotNull(activity);
      return new LaunchActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Per-activity graph for LaunchActivity. The interactor, repository and ViewModel providers are
   * created once per subcomponent instance and not shared with other subcomponents. The app-wide
   * providers are borrowed from the enclosing component.
   */
  private final class LaunchActivitySubcomponentImpl implements ActivityModule_ContributesLaunchActivity.LaunchActivitySubcomponent {
    /**
     * This class declares its own popMapDetailsStorageProvider and popMapsRepositoryProvider,
     * which hide the outer fields of the same names. Unqualified uses inside initialize therefore
     * mean the inner providers. Reach the outer ones only through DaggerAppComponent.this.
     */
    private Provider<PopMapDetailsStorage> popMapDetailsStorageProvider;

    private Provider<PopMapsRepository> popMapsRepositoryProvider;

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

    /**
     * All provider wiring happens in the constructor, so the subcomponent is complete before
     * inject can be called.
     */
    private LaunchActivitySubcomponentImpl(LaunchActivity activity) {

      initialize(activity);

    }

    /**
     * Builds the class-to-provider map on every call. Only the map is new; the providers inside
     * are the ones created once in initialize.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // Keys are the exact ViewModel classes and values are their providers. Ownership is one
      // entry per ViewModel class. The raw Provider casts are needed because
      // Provider<HomeViewModel> is not a Provider<ViewModel> under Java's invariant generics. The
      // 11 passed to newMapBuilder is the expected entry count and matches the eleven put calls,
      // so adding a ViewModel means adding a put and raising the count.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(11).put(HomeViewModel.class, (Provider) homeViewModelProvider).put(AccountsViewModel.class, (Provider) accountsViewModelProvider).put(SettingsViewModel.class, (Provider) settingsViewModelProvider).put(LoginViewModel.class, (Provider) loginViewModelProvider).put(LaunchViewModel.class, (Provider) launchViewModelProvider).put(CameraViewModel.class, (Provider) cameraViewModelProvider).put(MapViewModel.class, (Provider) mapViewModelProvider).put(DetailsViewModel.class, (Provider) detailsViewModelProvider).put(VideoFullscreenViewModel.class, (Provider) videoFullscreenViewModelProvider).put(MarketPlaceViewModel.class, (Provider) marketPlaceViewModelProvider).put(ForgetPassViewModel.class, (Provider) forgetPassViewModelProvider).build();
    }

    private ViewModelFactory viewModelFactory() {
      // A new ViewModelFactory is created for each call, but it wraps the same providers.
      // Factories created by different calls still draw from one provider graph per subcomponent.
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final LaunchActivity activity) {
      this.popMapDetailsStorageProvider = PopMapDetailsStorage_Factory.create(DaggerAppComponent.this.bindContextProvider);
      // Takes the inner popMapDetailsStorageProvider assigned on the line above, not the outer
      // field of the same name.
      this.popMapsRepositoryProvider = PopMapsRepository_Factory.create(DaggerAppComponent.this.bindContextProvider, popMapDetailsStorageProvider, SchedulersProvider_Factory.create(), DaggerAppComponent.this.preferencesProvider, DatabaseProvider_Factory.create());
      // accountsRepositoryProvider is passed to most interactors below and to
      // launchRepositoryProvider. It has to stay near the top of this method.
      this.accountsRepositoryProvider = AccountsRepository_Factory.create(DaggerAppComponent.this.bindContextProvider, DaggerAppComponent.this.preferencesProvider, DatabaseProvider_Factory.create(), (Provider) popMapDetailsStorageProvider, (Provider) DaggerAppComponent.this.resourcesRepositoryProvider);
      this.starpointsRepositoryProvider = StarpointsRepository_Factory.create(DaggerAppComponent.this.bindContextProvider, DaggerAppComponent.this.preferencesProvider, DatabaseProvider_Factory.create());
      this.popmapMarketPlaceRepositoryProvider = PopmapMarketPlaceRepository_Factory.create(DatabaseProvider_Factory.create());
      // The three Firebase providers are not redeclared in this class, so these unqualified names
      // resolve to the outer component's fields.
      this.firebaseRepositoryProvider = FirebaseRepository_Factory.create(fireBaseDynamicLinksManagerProvider, fireBaseMessagingProvider, fireBaseInstanceIdProvider);
      // HomeInteractor draws on both levels. Context, resources, map resource repositories,
      // tracker, network client and handshake come from the outer component. The account,
      // starpoint, market place and Firebase repositories come from this subcomponent.
      this.homeInteractorProvider = HomeInteractor_Factory.create(DaggerAppComponent.this.bindContextProvider, popMapsRepositoryProvider, (Provider) accountsRepositoryProvider, (Provider) DaggerAppComponent.this.resourcesRepositoryProvider, (Provider) starpointsRepositoryProvider, (Provider) popmapMarketPlaceRepositoryProvider, (Provider) DaggerAppComponent.this.hereMapResourcesRepositoryProvider, (Provider) DaggerAppComponent.this.skobblerMapResourcesRepositoryProvider, (Provider) DaggerAppComponent.this.mapBoxResourcesRepositoryProvider, firebaseRepositoryProvider, (Provider) DaggerAppComponent.this.appResourceRepositoryProvider, (Provider) DaggerAppComponent.this.logEventsTrackerProvider, (Provider) DaggerAppComponent.this.providesNetworkClientProvider, (Provider) DaggerAppComponent.this.handShakeRepositoryProvider);
      this.appSettingsRepositoryProvider = AppSettingsRepository_Factory.create(DaggerAppComponent.this.bindContextProvider, DaggerAppComponent.this.preferencesProvider);
      this.appSettingsInteractorProvider = AppSettingsInteractor_Factory.create(DaggerAppComponent.this.bindContextProvider, DaggerAppComponent.this.appLockProvider, appSettingsRepositoryProvider, (Provider) accountsRepositoryProvider, (Provider) DaggerAppComponent.this.appResourceRepositoryProvider, (Provider) DaggerAppComponent.this.logEventsTrackerProvider);
      // Depends on appSettingsInteractorProvider, so it must stay after that assignment. It is
      // itself passed to several ViewModels below and to mapInteractorProvider.
      this.marketPlaceInteractorProvider = MarketPlaceInteractor_Factory.create(DaggerAppComponent.this.bindContextProvider, DaggerAppComponent.this.providesMarketPlaceNetworkClientProvider, (Provider) accountsRepositoryProvider, popmapMarketPlaceRepositoryProvider, appSettingsInteractorProvider, (Provider) DaggerAppComponent.this.logEventsTrackerProvider, (Provider) DaggerAppComponent.this.appResourceRepositoryProvider);
      // The Bundle comes from the outer component, so every HomeViewModel built here reads the
      // provider that the enclosing component holds.
      this.homeViewModelProvider = HomeViewModel_Factory.create((Provider) homeInteractorProvider, (Provider) marketPlaceInteractorProvider, (Provider) appSettingsInteractorProvider, SchedulersProvider_Factory.create(), DaggerAppComponent.this.provideBundleProvider);
      this.accountsInteractorProvider = AccountsInteractor_Factory.create(accountsRepositoryProvider, firebaseRepositoryProvider, (Provider) DaggerAppComponent.this.logEventsTrackerProvider, (Provider) DaggerAppComponent.this.appResourceRepositoryProvider);
      this.accountsViewModelProvider = AccountsViewModel_Factory.create((Provider) accountsInteractorProvider, (Provider) marketPlaceInteractorProvider, SchedulersProvider_Factory.create(), (Provider) DaggerAppComponent.this.logEventsTrackerProvider);
      this.settingsViewModelProvider = SettingsViewModel_Factory.create(appSettingsInteractorProvider, SchedulersProvider_Factory.create());
      this.loginRepositoryProvider = LoginRepository_Factory.create(DaggerAppComponent.this.bindContextProvider, DaggerAppComponent.this.preferencesProvider, DatabaseProvider_Factory.create());
      this.loginInteractorProvider = LoginInteractor_Factory.create(DaggerAppComponent.this.bindContextProvider, firebaseRepositoryProvider, (Provider) DaggerAppComponent.this.providesNetworkClientProvider, (Provider) DaggerAppComponent.this.providesMarketPlaceNetworkClientProvider, loginRepositoryProvider, (Provider) DaggerAppComponent.this.appResourceRepositoryProvider, (Provider) DaggerAppComponent.this.logEventsTrackerProvider, popmapMarketPlaceRepositoryProvider);
      this.loginViewModelProvider = LoginViewModel_Factory.create((Provider) loginInteractorProvider, (Provider) DaggerAppComponent.this.appResourceRepositoryProvider, (Provider) appSettingsInteractorProvider, SchedulersProvider_Factory.create());
      this.launchRepositoryProvider = LaunchRepository_Factory.create(DaggerAppComponent.this.bindContextProvider, DaggerAppComponent.this.preferencesProvider, (Provider) accountsRepositoryProvider);
      this.launchInteractorProvider = LaunchInteractor_Factory.create(launchRepositoryProvider, (Provider) accountsRepositoryProvider, (Provider) DaggerAppComponent.this.appResourceRepositoryProvider, (Provider) DaggerAppComponent.this.logEventsTrackerProvider);
      this.launchViewModelProvider = LaunchViewModel_Factory.create((Provider) launchInteractorProvider, (Provider) marketPlaceInteractorProvider, (Provider) appSettingsInteractorProvider, SchedulersProvider_Factory.create());
      this.usersRepositoryProvider = UsersRepository_Factory.create(DatabaseProvider_Factory.create());
      this.cameraInteractorProvider = CameraInteractor_Factory.create(DaggerAppComponent.this.bindContextProvider, popMapsRepositoryProvider, (Provider) accountsRepositoryProvider, (Provider) appSettingsInteractorProvider, (Provider) usersRepositoryProvider, (Provider) DaggerAppComponent.this.appResourceRepositoryProvider, (Provider) DaggerAppComponent.this.logEventsTrackerProvider);
      this.cameraViewModelProvider = CameraViewModel_Factory.create((Provider) cameraInteractorProvider, SchedulersProvider_Factory.create());
      this.mapInteractorProvider = MapInteractor_Factory.create(DaggerAppComponent.this.bindContextProvider, (Provider) accountsRepositoryProvider, popMapsRepositoryProvider, (Provider) usersRepositoryProvider, (Provider) starpointsRepositoryProvider, (Provider) DaggerAppComponent.this.resourcesRepositoryProvider, (Provider) popmapMarketPlaceRepositoryProvider, (Provider) DaggerAppComponent.this.appResourceRepositoryProvider, (Provider) DaggerAppComponent.this.providesNetworkClientProvider, (Provider) marketPlaceInteractorProvider, (Provider) DaggerAppComponent.this.logEventsTrackerProvider);
      // The player helper and stream interactor come from the outer component. MapViewModel and
      // DetailsViewModel in this subcomponent both use the outer playerHelperProvider.
      this.mapViewModelProvider = MapViewModel_Factory.create(SchedulersProvider_Factory.create(), mapInteractorProvider, appSettingsInteractorProvider, (Provider) DaggerAppComponent.this.appResourceRepositoryProvider, (Provider) DaggerAppComponent.this.playerHelperProvider, (Provider) DaggerAppComponent.this.streamInteractorProvider, (Provider) DaggerAppComponent.this.logEventsTrackerProvider);
      this.detailsInteractorProvider = DetailsInteractor_Factory.create(DaggerAppComponent.this.bindContextProvider, (Provider) accountsRepositoryProvider, popMapsRepositoryProvider, (Provider) usersRepositoryProvider, (Provider) starpointsRepositoryProvider, popmapMarketPlaceRepositoryProvider, (Provider) DaggerAppComponent.this.providesNetworkClientProvider, (Provider) DaggerAppComponent.this.appResourceRepositoryProvider);
      // Takes appSettingsRepositoryProvider directly rather than through the settings interactor.
      this.detailsViewModelProvider = DetailsViewModel_Factory.create(SchedulersProvider_Factory.create(), (Provider) DaggerAppComponent.this.playerHelperProvider, (Provider) detailsInteractorProvider, (Provider) DaggerAppComponent.this.appResourceRepositoryProvider, appSettingsRepositoryProvider, (Provider) DaggerAppComponent.this.logEventsTrackerProvider);
      this.videoFullscreenViewModelProvider = VideoFullscreenViewModel_Factory.create(SchedulersProvider_Factory.create(), (Provider) DaggerAppComponent.this.logEventsTrackerProvider, (Provider) DaggerAppComponent.this.appResourceRepositoryProvider);
      this.marketPlaceViewModelProvider = MarketPlaceViewModel_Factory.create((Provider) marketPlaceInteractorProvider, (Provider) DaggerAppComponent.this.appResourceRepositoryProvider, (Provider) DaggerAppComponent.this.logEventsTrackerProvider, (Provider) DaggerAppComponent.this.resourcesRepositoryProvider, SchedulersProvider_Factory.create());
      this.forgetPassViewModelProvider = ForgetPassViewModel_Factory.create((Provider) marketPlaceInteractorProvider, SchedulersProvider_Factory.create());
    }

    @Override
    public void inject(LaunchActivity activity) {
      // The built instance returned by injectLaunchActivity is discarded; inject only mutates the
      // passed activity.
      injectLaunchActivity(activity);
    }

    private LaunchActivity injectLaunchActivity(LaunchActivity instance) {
      // The only member set on the activity is the view model factory, injected through the
      // BaseActivity members injector. Each inject call gives the activity a fresh
      // ViewModelFactory instance.
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }
}

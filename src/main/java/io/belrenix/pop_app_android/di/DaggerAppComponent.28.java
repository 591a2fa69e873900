package io.belrenix.pop_app_android.di;
import android.bluetooth.BluetoothAdapter;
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
import io.belrenix.pop_app_android.v2.homeflow.accounts.AccountsPagerFragment;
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
import io.belrenix.pop_app_android.v2.mapflow.autoplay.AutoPlayLocationInteractor;
import io.belrenix.pop_app_android.v2.mapflow.autoplay.AutoPlayLocationService;
import io.belrenix.pop_app_android.v2.mapflow.autoplay.AutoPlayLocationService_MembersInjector;
import io.belrenix.pop_app_android.v2.mapflow.autoplay.AutoPlayLocationViewModel;
import io.belrenix.pop_app_android.v2.mapflow.stream.StreamInteractor;
import io.belrenix.pop_app_android.v2.marketplaceflow.MarketPlaceInteractor;
import io.belrenix.pop_app_android.v2.marketplaceflow.MarketPlaceInteractor_Factory;
import io.belrenix.pop_app_android.v2.marketplaceflow.MarketPlaceViewModel;
import io.belrenix.pop_app_android.v2.marketplaceflow.MarketPlaceViewModel_Factory;
import java.util.Map;

import javax.inject.Provider;

import kt.LogEventFirebaseTracker;
import kt.belrenix.common.repositories.ResourcesRepository;
import kt.belrenix.common.schedulers.SchedulersProvider;
import kt.belrenix.common.schedulers.SchedulersProvider_Factory;
import kt.belrenix.marketplace.MarketPlaceNetworkClient;
import kt.belrenix.server.NetworkClient;

import org.altbeacon.beacon.BeaconManager;

/**
 * App-wide component. It holds the shared providers, and its inner subcomponents read them through
 * the enclosing instance. The unchecked and rawtypes warnings are suppressed because the view
 * model map stores typed providers as raw Provider values.
 */
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class DaggerAppComponent implements AppComponent {
    private final AppModule appModule;

    // These fields are not final, but the inner subcomponents read them as soon as they are built.
    // AccountsPagerFragmentSubcomponentImpl reads them in its constructor, so every field it uses
    // must already be assigned before that subcomponent is created.
    private Provider<Context> bindContextProvider;
    private Provider<Bundle> provideBundleProvider;
    private Provider<Prefs> preferencesProvider;
    private Provider<SkobblerMapResourcesRepository> skobblerMapResourcesRepositoryProvider;
    private Provider<HereMapResourcesRepository> hereMapResourcesRepositoryProvider;
    private Provider<MapBoxResourcesRepository> mapBoxResourcesRepositoryProvider;
    private Provider<PopMapDetailsStorage> popMapDetailsStorageProvider;
    private Provider<ResourcesRepository> resourcesRepositoryProvider;
    private Provider<PopMapsRepository> popMapsRepositoryProvider;
    private Provider<AppLock> appLockProvider;
    private Provider<FirebaseDynamicLinks> fireBaseDynamicLinksManagerProvider;
    private Provider<FirebaseMessaging> fireBaseMessagingProvider;
    private Provider<FirebaseInstanceId> fireBaseInstanceIdProvider;
    private Provider<LogEventFirebaseTracker> logEventsTrackerProvider;
    private Provider<AppResourceRepository> appResourceRepositoryProvider;
    private Provider<NetworkClient> providesNetworkClientProvider;
    private Provider<MediaBrowserHelper> playerHelperProvider;
    private Provider<HandShakeRepository> handShakeRepositoryProvider;
    private Provider<StreamInteractor> streamInteractorProvider;
    private Provider<BluetoothAdapter> providesBluetoothAdapterProvider;
    private Provider<BeaconManager> providesBeaconManagerProvider;
    private Provider<MarketPlaceNetworkClient> providesMarketPlaceNetworkClientProvider;

    private final class AutoPlayLocationServiceSubcomponentFactory implements ServiceModule_ProvidesAutoPlayService.AutoPlayLocationServiceSubcomponent.Factory {
        @Override
        public ServiceModule_ProvidesAutoPlayService.AutoPlayLocationServiceSubcomponent create(AutoPlayLocationService service) {
          // A null service fails here with NullPointerException, not later inside inject.
          Preconditions.checkNotNull(service);
          return new AutoPlayLocationServiceSubcomponentImpl(service);
        }
    }

    private final class AutoPlayLocationServiceSubcomponentImpl implements ServiceModule_ProvidesAutoPlayService.AutoPlayLocationServiceSubcomponent {
        @Override
        public void inject(AutoPlayLocationService instance) {
          injectAutoPlayLocationService(instance);
        }
        
        
        /**
         * The service argument is not kept. This subcomponent has no state, so each inject call
         * wires a fresh graph from the outer providers.
         */
        private AutoPlayLocationServiceSubcomponentImpl(AutoPlayLocationService service) {
          
        }

        /**
         * Builds a new interactor on every call, and nothing here caches it. Whether the context,
         * beacon manager and Bluetooth adapter are shared across calls depends on how the outer
         * providers are scoped. The circular mean calculator is requested from appModule each
         * time.
         */
        private AutoPlayLocationInteractor autoPlayLocationInteractor() {
        return new AutoPlayLocationInteractor(bindContextProvider.get(),popMapDetailsStorage(),providesBeaconManagerProvider.get(),providesBluetoothAdapterProvider.get(),fusedLocationProviderClient(),AppModule_CircularMeanCalculatorFactory.circularMeanCalculator(appModule));
        }

        private AutoPlayLocationViewModel autoPlayLocationViewModel() {
        // SchedulersProvider is constructed directly rather than taken from a provider, so each
        // view model gets its own instance.
        return new AutoPlayLocationViewModel(mediaBrowserHelper(),autoPlayLocationInteractor(),new SchedulersProvider());
        }
        
        private AutoPlayLocationService injectAutoPlayLocationService(
          AutoPlayLocationService instance) {
          // Each injection gives the service a new view model, and with it a new
          // AutoPlayLocationInteractor.
          AutoPlayLocationService_MembersInjector.injectViewModel(instance, autoPlayLocationViewModel());
          return instance;
        }
    }

    // Fragment subcomponent. All providers are wired once in the constructor and then reused by
    // every inject call on this same subcomponent instance.
    private final class AccountsPagerFragmentSubcomponentImpl implements FragmentModule_ContributesAccountsPagerFragment.AccountsPagerFragmentSubcomponent {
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

        private AccountsPagerFragmentSubcomponentImpl(
            AccountsPagerFragment fragment) {
          initialize(fragment);
        }

        /**
         * A new factory is made per injection, but the providers in its map are the same fields
         * set in initialize, so repeated injections share the same wiring.
         */
        private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
      }

        private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
            ) {
      // The expected size 11 matches the 11 entries put here, so keep the count in step when a
      // view model is added or removed. The raw Provider cast is needed because Java generics are
      // invariant: Provider<HomeViewModel> is not a Provider<ViewModel>.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(11).put(HomeViewModel.class, ((Provider) homeViewModelProvider)).put(AccountsViewModel.class, ((Provider) accountsViewModelProvider)).put(SettingsViewModel.class, ((Provider) settingsViewModelProvider)).put(LoginViewModel.class, ((Provider) loginViewModelProvider)).put(LaunchViewModel.class, ((Provider) launchViewModelProvider)).put(CameraViewModel.class, ((Provider) cameraViewModelProvider)).put(MapViewModel.class, ((Provider) mapViewModelProvider)).put(DetailsViewModel.class, ((Provider) detailsViewModelProvider)).put(VideoFullscreenViewModel.class, ((Provider) videoFullscreenViewModelProvider)).put(MarketPlaceViewModel.class, ((Provider) marketPlaceViewModelProvider)).put(ForgetPassViewModel.class, ((Provider) forgetPassViewModelProvider)).build();
      }

        @SuppressWarnings("unchecked")
        private void initialize(final AccountsPagerFragment fragment) {
          // Order matters throughout this method. Each Factory.create keeps the provider object it
          // is given at this moment. If a field that is still null is passed in, the null is
          // stored, and the failure shows up only when get() is called. So keep every assignment
          // below the providers it takes. For example, homeInteractorProvider needs
          // accountsRepositoryProvider, starpointsRepositoryProvider,
          // popmapMarketPlaceRepositoryProvider and firebaseRepositoryProvider assigned first.
          this.accountsRepositoryProvider = AccountsRepository_Factory.create(bindContextProvider, DaggerAppComponent.this.preferencesProvider, DatabaseProvider_Factory.create(), popMapDetailsStorageProvider, resourcesRepositoryProvider);
          this.starpointsRepositoryProvider = StarpointsRepository_Factory.create(bindContextProvider, DaggerAppComponent.this.preferencesProvider, DatabaseProvider_Factory.create());
          this.popmapMarketPlaceRepositoryProvider = PopmapMarketPlaceRepository_Factory.create(DatabaseProvider_Factory.create());
          this.firebaseRepositoryProvider = FirebaseRepository_Factory.create(fireBaseDynamicLinksManagerProvider, fireBaseMessagingProvider, fireBaseInstanceIdProvider);
          // Takes fourteen providers. Apart from the four subcomponent repositories assigned
          // above, all come from the enclosing component.
          this.homeInteractorProvider = HomeInteractor_Factory.create(bindContextProvider, popMapsRepositoryProvider, accountsRepositoryProvider, resourcesRepositoryProvider, starpointsRepositoryProvider, popmapMarketPlaceRepositoryProvider, hereMapResourcesRepositoryProvider, skobblerMapResourcesRepositoryProvider, mapBoxResourcesRepositoryProvider, firebaseRepositoryProvider, appResourceRepositoryProvider, logEventsTrackerProvider, providesNetworkClientProvider, handShakeRepositoryProvider);
          this.appSettingsRepositoryProvider = AppSettingsRepository_Factory.create(bindContextProvider, DaggerAppComponent.this.preferencesProvider);
          this.appSettingsInteractorProvider = AppSettingsInteractor_Factory.create(bindContextProvider, appLockProvider, appSettingsRepositoryProvider, accountsRepositoryProvider, appResourceRepositoryProvider, logEventsTrackerProvider);
          // Must stay after appSettingsInteractorProvider, which it takes, and before
          // homeViewModelProvider, mapInteractorProvider and the other consumers of
          // marketPlaceInteractorProvider.
          this.marketPlaceInteractorProvider = MarketPlaceInteractor_Factory.create(bindContextProvider, providesMarketPlaceNetworkClientProvider, accountsRepositoryProvider, popmapMarketPlaceRepositoryProvider, appSettingsInteractorProvider, logEventsTrackerProvider, appResourceRepositoryProvider);
          // A separate SchedulersProvider factory is created for each view model here. Nothing
          // ties them to a single shared instance.
          this.homeViewModelProvider = HomeViewModel_Factory.create(homeInteractorProvider, marketPlaceInteractorProvider, appSettingsInteractorProvider, SchedulersProvider_Factory.create(), provideBundleProvider);
          this.accountsInteractorProvider = AccountsInteractor_Factory.create(accountsRepositoryProvider, firebaseRepositoryProvider, logEventsTrackerProvider, appResourceRepositoryProvider);
          this.accountsViewModelProvider = AccountsViewModel_Factory.create(accountsInteractorProvider, marketPlaceInteractorProvider, SchedulersProvider_Factory.create(), logEventsTrackerProvider);
          this.settingsViewModelProvider = SettingsViewModel_Factory.create(appSettingsInteractorProvider, SchedulersProvider_Factory.create());
          // DaggerAppComponent.this only spells out the outer field. It names the same
          // preferencesProvider and bindContextProvider that the unqualified uses elsewhere in
          // this method refer to.
          this.loginRepositoryProvider = LoginRepository_Factory.create(DaggerAppComponent.this.bindContextProvider, DaggerAppComponent.this.preferencesProvider, DatabaseProvider_Factory.create());
          this.loginInteractorProvider = LoginInteractor_Factory.create(DaggerAppComponent.this.bindContextProvider, firebaseRepositoryProvider, providesNetworkClientProvider, providesMarketPlaceNetworkClientProvider, loginRepositoryProvider, appResourceRepositoryProvider, logEventsTrackerProvider, popmapMarketPlaceRepositoryProvider);
          this.loginViewModelProvider = LoginViewModel_Factory.create(loginInteractorProvider, appResourceRepositoryProvider, appSettingsInteractorProvider, SchedulersProvider_Factory.create());
          // preferencesProvider resolves to the outer field because this subcomponent declares no
          // field of that name. accountsRepositoryProvider must already be set.
          this.launchRepositoryProvider = LaunchRepository_Factory.create(bindContextProvider, preferencesProvider, accountsRepositoryProvider);
          this.launchInteractorProvider = LaunchInteractor_Factory.create(launchRepositoryProvider, accountsRepositoryProvider, appResourceRepositoryProvider, logEventsTrackerProvider);
          this.launchViewModelProvider = LaunchViewModel_Factory.create(launchInteractorProvider, marketPlaceInteractorProvider, appSettingsInteractorProvider, SchedulersProvider_Factory.create());
          this.usersRepositoryProvider = UsersRepository_Factory.create(DatabaseProvider_Factory.create());
          // usersRepositoryProvider is assigned just above. It is used here and again by the map
          // and details interactors below.
          this.cameraInteractorProvider = CameraInteractor_Factory.create(bindContextProvider, popMapsRepositoryProvider, accountsRepositoryProvider, appSettingsInteractorProvider, usersRepositoryProvider, appResourceRepositoryProvider, logEventsTrackerProvider);
          this.cameraViewModelProvider = CameraViewModel_Factory.create(cameraInteractorProvider, SchedulersProvider_Factory.create());
          // Depends on marketPlaceInteractorProvider and usersRepositoryProvider, so it cannot
          // move above either of them.
          this.mapInteractorProvider = MapInteractor_Factory.create(bindContextProvider, accountsRepositoryProvider, popMapsRepositoryProvider, usersRepositoryProvider, starpointsRepositoryProvider, resourcesRepositoryProvider, popmapMarketPlaceRepositoryProvider, appResourceRepositoryProvider, providesNetworkClientProvider, marketPlaceInteractorProvider, logEventsTrackerProvider);
          this.mapViewModelProvider = MapViewModel_Factory.create(SchedulersProvider_Factory.create(), mapInteractorProvider, appSettingsInteractorProvider, appResourceRepositoryProvider, playerHelperProvider, streamInteractorProvider, logEventsTrackerProvider);
          // Every repository passed here is assigned earlier in this method or held by the
          // enclosing component.
          this.detailsInteractorProvider = DetailsInteractor_Factory.create(bindContextProvider, accountsRepositoryProvider, popMapsRepositoryProvider, usersRepositoryProvider, starpointsRepositoryProvider, popmapMarketPlaceRepositoryProvider, providesNetworkClientProvider, appResourceRepositoryProvider);
          this.detailsViewModelProvider = DetailsViewModel_Factory.create(SchedulersProvider_Factory.create(), playerHelperProvider, detailsInteractorProvider, appResourceRepositoryProvider, appSettingsRepositoryProvider, logEventsTrackerProvider);
          this.videoFullscreenViewModelProvider = VideoFullscreenViewModel_Factory.create(SchedulersProvider_Factory.create(), logEventsTrackerProvider, appResourceRepositoryProvider);
          this.marketPlaceViewModelProvider = MarketPlaceViewModel_Factory.create(marketPlaceInteractorProvider, appResourceRepositoryProvider, logEventsTrackerProvider, resourcesRepositoryProvider, SchedulersProvider_Factory.create());
          this.forgetPassViewModelProvider = ForgetPassViewModel_Factory.create(marketPlaceInteractorProvider, SchedulersProvider_Factory.create());
        }

        @Override
        public void inject(AccountsPagerFragment instance) {
          injectAccountsPagerFragment(instance);
        }
        
        
        private AccountsPagerFragment injectAccountsPagerFragment(AccountsPagerFragment instance) {
          // Both members are set on the same fragment instance. The android injector comes from
          // the enclosing component, while the view model factory is built from this
          // subcomponent's map.
          DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
          BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
          return instance;
        }
    }
}

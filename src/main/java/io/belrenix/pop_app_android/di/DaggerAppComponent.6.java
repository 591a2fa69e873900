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
import io.belrenix.pop_app_android.v2.homeflow.home.SwipeHomeFragment;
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
 * AppComponent implementation. Its provider fields hold app-level bindings that the nested
 * SwipeHomeFragment subcomponent reads directly.
 */
public final class DaggerAppComponent implements AppComponent {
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

  /**
   * Factory handed out for SwipeHomeFragment. Each create call yields a separate subcomponent with
   * its own provider graph.
   */
  private final class SwipeHomeFragmentSubcomponentFactory implements FragmentModule_ContributesSwipeHomeFragment.SwipeHomeFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributesSwipeHomeFragment.SwipeHomeFragmentSubcomponent create(SwipeHomeFragment fragment) {
      // A null fragment throws NullPointerException here, before any subcomponent is built.
      Preconditions.checkNotNull(fragment);
      return new SwipeHomeFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Per-fragment graph. Its own repositories, interactors and view model providers are built on
   * top of the enclosing component's app-level providers.
   */
  private final class SwipeHomeFragmentSubcomponentImpl implements FragmentModule_ContributesSwipeHomeFragment.SwipeHomeFragmentSubcomponent {
    private Provider<AccountsInteractor> accountsInteractorProvider;

    private Provider<AccountsRepository> accountsRepositoryProvider;

    private Provider<CameraInteractor> cameraInteractorProvider;

    private Provider<DetailsInteractor> detailsInteractorProvider;

    private Provider<LaunchInteractor> launchInteractorProvider;

    private Provider<LaunchRepository> launchRepositoryProvider;

    private Provider<LoginInteractor> loginInteractorProvider;

    private Provider<LoginRepository> loginRepositoryProvider;

    private Provider<MapInteractor> mapInteractorProvider;

    private Provider<StarpointsRepository> starpointsRepositoryProvider;

    private Provider<UsersRepository> usersRepositoryProvider;

    private Provider<PopmapMarketPlaceRepository> popmapMarketPlaceRepositoryProvider;

    private Provider<FirebaseRepository> firebaseRepositoryProvider;

    private Provider<HomeInteractor> homeInteractorProvider;

    private Provider<AppSettingsRepository> appSettingsRepositoryProvider;

    private Provider<AppSettingsInteractor> appSettingsInteractorProvider;

    private Provider<MarketPlaceInteractor> marketPlaceInteractorProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<AccountsViewModel> accountsViewModelProvider;

    private Provider<SettingsViewModel> settingsViewModelProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<LaunchViewModel> launchViewModelProvider;

    private Provider<CameraViewModel> cameraViewModelProvider;

    private Provider<MapViewModel> mapViewModelProvider;

    private Provider<DetailsViewModel> detailsViewModelProvider;

    private Provider<VideoFullscreenViewModel> videoFullscreenViewModelProvider;

    private Provider<MarketPlaceViewModel> marketPlaceViewModelProvider;

    private Provider<ForgetPassViewModel> forgetPassViewModelProvider;

    /**
     * initialize runs once per subcomponent. Every provider field below is therefore set before
     * inject can be called.
     */
    private SwipeHomeFragmentSubcomponentImpl(SwipeHomeFragment swipeHomeFragment) {

      initialize(swipeHomeFragment);

    }

    /**
     * Builds a new factory and a new map on every call. A fragment gets the instance that exists
     * at its own injection.
     */
    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
      // The raw (Provider) casts are needed because a Provider<HomeViewModel> is not a
      // Provider<ViewModel> under Java generics. The map is sized for 11 entries, one per put
      // call. Adding a view model means adding a field, a line in initialize and a put here, and
      // keeping the size in step. Keys are classes, so each class must appear only once.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(11).put(HomeViewModel.class, (Provider) homeViewModelProvider).put(AccountsViewModel.class, (Provider) accountsViewModelProvider).put(SettingsViewModel.class, (Provider) settingsViewModelProvider).put(LoginViewModel.class, (Provider) loginViewModelProvider).put(LaunchViewModel.class, (Provider) launchViewModelProvider).put(CameraViewModel.class, (Provider) cameraViewModelProvider).put(MapViewModel.class, (Provider) mapViewModelProvider).put(DetailsViewModel.class, (Provider) detailsViewModelProvider).put(VideoFullscreenViewModel.class, (Provider) videoFullscreenViewModelProvider).put(MarketPlaceViewModel.class, (Provider) marketPlaceViewModelProvider).put(ForgetPassViewModel.class, (Provider) forgetPassViewModelProvider).build();
    }

    /**
     * Order matters here. Each factory keeps the provider reference it is given when create runs.
     * A field passed before it is assigned would be held as null, and would only fail later, on
     * get(). So accountsRepositoryProvider comes first because most later factories take it, and
     * appSettingsInteractorProvider comes before marketPlaceInteractorProvider because the
     * market-place interactor depends on it.
     */
    private void initialize(final SwipeHomeFragment swipeHomeFragment) {
      // Outer fields such as bindContextProvider, preferencesProvider and
      // resourcesRepositoryProvider are read at this point. They must already be set on the
      // enclosing component before any SwipeHomeFragment subcomponent is built.
      this.accountsRepositoryProvider = AccountsRepository_Factory.create(bindContextProvider, preferencesProvider, DatabaseProvider_Factory.create(), popMapDetailsStorageProvider, resourcesRepositoryProvider);
      this.starpointsRepositoryProvider = StarpointsRepository_Factory.create(bindContextProvider, preferencesProvider, DatabaseProvider_Factory.create());
      this.popmapMarketPlaceRepositoryProvider = PopmapMarketPlaceRepository_Factory.create(DatabaseProvider_Factory.create());
      this.firebaseRepositoryProvider = FirebaseRepository_Factory.create(fireBaseDynamicLinksManagerProvider, fireBaseMessagingProvider, fireBaseInstanceIdProvider);
      // None of these providers is wrapped for caching here. Each get() on homeInteractorProvider
      // therefore builds its repositories again, including a new AccountsRepository and
      // StarpointsRepository.
      this.homeInteractorProvider = HomeInteractor_Factory.create(bindContextProvider, popMapsRepositoryProvider, accountsRepositoryProvider, resourcesRepositoryProvider, starpointsRepositoryProvider, popmapMarketPlaceRepositoryProvider, hereMapResourcesRepositoryProvider, skobblerMapResourcesRepositoryProvider, mapBoxResourcesRepositoryProvider, firebaseRepositoryProvider, appResourceRepositoryProvider, logEventsTrackerProvider, providesNetworkClientProvider, handShakeRepositoryProvider);
      this.appSettingsRepositoryProvider = AppSettingsRepository_Factory.create(bindContextProvider, preferencesProvider);
      this.appSettingsInteractorProvider = AppSettingsInteractor_Factory.create(bindContextProvider, appLockProvider, appSettingsRepositoryProvider, accountsRepositoryProvider, appResourceRepositoryProvider, logEventsTrackerProvider);
      this.marketPlaceInteractorProvider = MarketPlaceInteractor_Factory.create(bindContextProvider, providesMarketPlaceNetworkClientProvider, accountsRepositoryProvider, popmapMarketPlaceRepositoryProvider, appSettingsInteractorProvider, logEventsTrackerProvider, appResourceRepositoryProvider);
      this.homeViewModelProvider = HomeViewModel_Factory.create(homeInteractorProvider, marketPlaceInteractorProvider, appSettingsInteractorProvider, SchedulersProvider_Factory.create(), provideBundleProvider);
      // The interactor provider is assigned to its field inside the argument list. The field and
      // the view model factory end up holding the same provider object.
      this.accountsViewModelProvider = AccountsViewModel_Factory.create(this.accountsInteractorProvider = AccountsInteractor_Factory.create(accountsRepositoryProvider, firebaseRepositoryProvider, logEventsTrackerProvider, appResourceRepositoryProvider), marketPlaceInteractorProvider, SchedulersProvider_Factory.create(), logEventsTrackerProvider);
      this.settingsViewModelProvider = SettingsViewModel_Factory.create(appSettingsInteractorProvider, SchedulersProvider_Factory.create());
      this.loginRepositoryProvider = LoginRepository_Factory.create(bindContextProvider, preferencesProvider, DatabaseProvider_Factory.create());
      // Same pattern as above: loginInteractorProvider is stored and passed in one step.
      // loginRepositoryProvider is assigned on the line before so it is not null here.
      this.loginViewModelProvider = LoginViewModel_Factory.create(this.loginInteractorProvider = LoginInteractor_Factory.create(bindContextProvider, firebaseRepositoryProvider, providesNetworkClientProvider, providesMarketPlaceNetworkClientProvider, loginRepositoryProvider, appResourceRepositoryProvider, logEventsTrackerProvider, popmapMarketPlaceRepositoryProvider), appResourceRepositoryProvider, appSettingsInteractorProvider, SchedulersProvider_Factory.create());
      // Three providers are created and stored inline, innermost first: launchRepositoryProvider,
      // then launchInteractorProvider, then the view model factory that takes it.
      this.launchViewModelProvider = LaunchViewModel_Factory.create(this.launchInteractorProvider = LaunchInteractor_Factory.create(this.launchRepositoryProvider = LaunchRepository_Factory.create(bindContextProvider, preferencesProvider, accountsRepositoryProvider), accountsRepositoryProvider, appResourceRepositoryProvider, logEventsTrackerProvider), marketPlaceInteractorProvider, appSettingsInteractorProvider, SchedulersProvider_Factory.create());
      // usersRepositoryProvider must be set before the camera, map and details interactors below,
      // all of which take it.
      this.usersRepositoryProvider = UsersRepository_Factory.create(DatabaseProvider_Factory.create());
      // Same pattern: cameraInteractorProvider is stored in its field and passed in one step.
      this.cameraViewModelProvider = CameraViewModel_Factory.create(this.cameraInteractorProvider = CameraInteractor_Factory.create(bindContextProvider, popMapsRepositoryProvider, accountsRepositoryProvider, appSettingsInteractorProvider, usersRepositoryProvider, appResourceRepositoryProvider, logEventsTrackerProvider), SchedulersProvider_Factory.create());
      // marketPlaceInteractorProvider, set earlier in this method, must exist before this line
      // because the map interactor receives it.
      this.mapInteractorProvider = MapInteractor_Factory.create(bindContextProvider, accountsRepositoryProvider, popMapsRepositoryProvider, usersRepositoryProvider, starpointsRepositoryProvider, resourcesRepositoryProvider, popmapMarketPlaceRepositoryProvider, appResourceRepositoryProvider, providesNetworkClientProvider, marketPlaceInteractorProvider, logEventsTrackerProvider);
      this.mapViewModelProvider = MapViewModel_Factory.create(SchedulersProvider_Factory.create(), mapInteractorProvider, appSettingsInteractorProvider, appResourceRepositoryProvider, playerHelperProvider, streamInteractorProvider, logEventsTrackerProvider);
      this.detailsInteractorProvider = DetailsInteractor_Factory.create(bindContextProvider, accountsRepositoryProvider, popMapsRepositoryProvider, usersRepositoryProvider, starpointsRepositoryProvider, popmapMarketPlaceRepositoryProvider, providesNetworkClientProvider, appResourceRepositoryProvider);
      this.detailsViewModelProvider = DetailsViewModel_Factory.create(SchedulersProvider_Factory.create(), playerHelperProvider, detailsInteractorProvider, appResourceRepositoryProvider, appSettingsRepositoryProvider, logEventsTrackerProvider);
      this.videoFullscreenViewModelProvider = VideoFullscreenViewModel_Factory.create(SchedulersProvider_Factory.create(), logEventsTrackerProvider, appResourceRepositoryProvider);
      this.marketPlaceViewModelProvider = MarketPlaceViewModel_Factory.create(marketPlaceInteractorProvider, appResourceRepositoryProvider, logEventsTrackerProvider, resourcesRepositoryProvider, SchedulersProvider_Factory.create());
      this.forgetPassViewModelProvider = ForgetPassViewModel_Factory.create(marketPlaceInteractorProvider, SchedulersProvider_Factory.create());
    }

    @Override
    public void inject(SwipeHomeFragment fragment) {
      injectSwipeHomeFragment(fragment);
    }

    /**
     * The Android injector is set before the view model factory. Both go straight into the
     * fragment's fields, and the same instance is returned.
     */
    private SwipeHomeFragment injectSwipeHomeFragment(SwipeHomeFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }
}

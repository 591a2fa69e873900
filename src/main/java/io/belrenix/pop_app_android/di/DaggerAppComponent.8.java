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
import io.belrenix.pop_app_android.v2.marketplaceflow.MarketPlaceInteractor;
import io.belrenix.pop_app_android.v2.marketplaceflow.MarketPlaceInteractor_Factory;
import io.belrenix.pop_app_android.v2.marketplaceflow.MarketPlaceViewModel;
import io.belrenix.pop_app_android.v2.marketplaceflow.MarketPlaceViewModel_Factory;
import io.belrenix.pop_app_android.v2.marketplaceflow.ProductPurchaseFragment;
import java.util.Map;

import javax.inject.Provider;

import kt.LogEventFirebaseTracker;
import kt.belrenix.common.repositories.ResourcesRepository;
import kt.belrenix.common.schedulers.SchedulersProvider_Factory;
import kt.belrenix.marketplace.MarketPlaceNetworkClient;
import kt.belrenix.server.NetworkClient;

/**
 * Root component implementing AppComponent. Its provider fields are read by the inner subcomponent
 * classes when those are constructed, so every field must be assigned before any subcomponent is
 * created.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Application-wide providers. Every ProductPurchaseFragment subcomponent passes these same
   * provider objects into its own factories rather than making copies of them.
   */
  private Provider<Context> bindContextProvider;

  private Provider<Prefs> preferencesProvider;

  private Provider<PopMapDetailsStorage> popMapDetailsStorageProvider;

  private Provider<ResourcesRepository> resourcesRepositoryProvider;

  private Provider<FirebaseInstanceId> fireBaseInstanceIdProvider;

  private Provider<FirebaseDynamicLinks> fireBaseDynamicLinksManagerProvider;

  private Provider<FirebaseMessaging> fireBaseMessagingProvider;

  private Provider<PopMapsRepository> popMapsRepositoryProvider;

  private Provider<HereMapResourcesRepository> hereMapResourcesRepositoryProvider;

  private Provider<SkobblerMapResourcesRepository> skobblerMapResourcesRepositoryProvider;

  private Provider<MapBoxResourcesRepository> mapBoxResourcesRepositoryProvider;

  private Provider<AppResourceRepository> appResourceRepositoryProvider;

  private Provider<LogEventFirebaseTracker> logEventsTrackerProvider;

  private Provider<NetworkClient> providesNetworkClientProvider;

  private Provider<MediaBrowserHelper> playerHelperProvider;

  private Provider<StreamInteractor> streamInteractorProvider;

  private Provider<Bundle> provideBundleProvider;

  private Provider<MarketPlaceNetworkClient> providesMarketPlaceNetworkClientProvider;

  private Provider<AppLock> appLockProvider;

  private Provider<HandShakeRepository> handShakeRepositoryProvider;

  /**
   * Builds one subcomponent per ProductPurchaseFragment instance, so each fragment gets its own
   * set of view-model and repository providers.
   */
  private final class ProductPurchaseFragmentSubcomponentFactory implements FragmentModule_ContributesProductPurchaseFragment.ProductPurchaseFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributesProductPurchaseFragment.ProductPurchaseFragmentSubcomponent create(ProductPurchaseFragment fragment) {
      // A null fragment stops here with a NullPointerException, before any provider wiring runs.
      Preconditions.checkNotNull(fragment);
      return new ProductPurchaseFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Inner, non-static class, so initialize can read the outer component's provider fields
   * directly. Whatever those fields hold when the constructor runs is what gets captured.
   */
  private final class ProductPurchaseFragmentSubcomponentImpl implements FragmentModule_ContributesProductPurchaseFragment.ProductPurchaseFragmentSubcomponent {
    private Provider<AccountsViewModel> accountsViewModelProvider;

    private Provider<AccountsRepository> accountsRepositoryProvider;

    private Provider<StarpointsRepository> starpointsRepositoryProvider;

    private Provider<UsersRepository> usersRepositoryProvider;

    private Provider<FirebaseRepository> firebaseRepositoryProvider;

    private Provider<HomeInteractor> homeInteractorProvider;

    private Provider<PopmapMarketPlaceRepository> popmapMarketPlaceRepositoryProvider;

    private Provider<AppSettingsInteractor> appSettingsInteractorProvider;

    private Provider<MarketPlaceInteractor> marketPlaceInteractorProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<AccountsInteractor> accountsInteractorProvider;

    private Provider<SettingsViewModel> settingsViewModelProvider;

    private Provider<LoginRepository> loginRepositoryProvider;

    private Provider<LoginInteractor> loginInteractorProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<LaunchRepository> launchRepositoryProvider;

    private Provider<LaunchInteractor> launchInteractorProvider;

    private Provider<LaunchViewModel> launchViewModelProvider;

    private Provider<CameraInteractor> cameraInteractorProvider;

    private Provider<CameraViewModel> cameraViewModelProvider;

    private Provider<AppSettingsRepository> appSettingsRepositoryProvider;

    private Provider<MapInteractor> mapInteractorProvider;

    private Provider<MapViewModel> mapViewModelProvider;

    private Provider<DetailsViewModel> detailsViewModelProvider;

    private Provider<DetailsInteractor> detailsInteractorProvider;

    private Provider<VideoFullscreenViewModel> videoFullscreenViewModelProvider;

    private Provider<MarketPlaceViewModel> marketPlaceViewModelProvider;

    private Provider<ForgetPassViewModel> forgetPassViewModelProvider;

    /**
     * All provider fields are filled during construction, so inject can rely on them being
     * non-null.
     */
    private ProductPurchaseFragmentSubcomponentImpl(ProductPurchaseFragment fragment) {
      initialize(fragment);

    }

    /**
     * Keys are ViewModel classes and values are their providers. A ViewModel class without an
     * entry here cannot be produced by this fragment's ViewModelFactory.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // The 11 passed to newMapBuilder matches the 11 put calls. Adding or removing a view model
      // means changing both the count and the chain. The raw (Provider) casts are needed because
      // Provider<HomeViewModel> is not a Provider<ViewModel> under Java generics. Put the same
      // class key only once per map.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(11).put(HomeViewModel.class, (Provider) homeViewModelProvider).put(AccountsViewModel.class, (Provider) accountsViewModelProvider).put(SettingsViewModel.class, (Provider) settingsViewModelProvider).put(LoginViewModel.class, (Provider) loginViewModelProvider).put(LaunchViewModel.class, (Provider) launchViewModelProvider).put(CameraViewModel.class, (Provider) cameraViewModelProvider).put(MapViewModel.class, (Provider) mapViewModelProvider).put(DetailsViewModel.class, (Provider) detailsViewModelProvider).put(VideoFullscreenViewModel.class, (Provider) videoFullscreenViewModelProvider).put(MarketPlaceViewModel.class, (Provider) marketPlaceViewModelProvider).put(ForgetPassViewModel.class, (Provider) forgetPassViewModelProvider).build();
    }

    /**
     * Each call builds a fresh map and factory. The providers inside them are this subcomponent's
     * fields, so they are the same on every call.
     */
    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Order matters here. Each create call receives the current value of the fields it is given,
     * and a field read before its own assignment passes null. For example,
     * accountsRepositoryProvider is set first because the home, settings, marketplace, login,
     * launch, camera, map and details wiring all take it. The unchecked warning comes from the
     * generic factory calls.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ProductPurchaseFragment fragment) {
      this.accountsRepositoryProvider = AccountsRepository_Factory.create(bindContextProvider, preferencesProvider, DatabaseProvider_Factory.create(), popMapDetailsStorageProvider, resourcesRepositoryProvider);
      this.starpointsRepositoryProvider = StarpointsRepository_Factory.create(bindContextProvider, preferencesProvider, DatabaseProvider_Factory.create());
      this.popmapMarketPlaceRepositoryProvider = PopmapMarketPlaceRepository_Factory.create(DatabaseProvider_Factory.create());
      // The firebase repository is set up before homeInteractorProvider,
      // accountsInteractorProvider and loginInteractorProvider, all of which take it.
      this.firebaseRepositoryProvider = FirebaseRepository_Factory.create(fireBaseDynamicLinksManagerProvider, fireBaseMessagingProvider, fireBaseInstanceIdProvider);
      this.homeInteractorProvider = HomeInteractor_Factory.create(bindContextProvider, popMapsRepositoryProvider, accountsRepositoryProvider, resourcesRepositoryProvider, starpointsRepositoryProvider, popmapMarketPlaceRepositoryProvider, hereMapResourcesRepositoryProvider, skobblerMapResourcesRepositoryProvider, mapBoxResourcesRepositoryProvider, firebaseRepositoryProvider, appResourceRepositoryProvider, logEventsTrackerProvider, providesNetworkClientProvider, handShakeRepositoryProvider);
      // appSettingsRepositoryProvider has to precede appSettingsInteractorProvider, which feeds
      // the marketplace interactor and most of the view models below. It is also handed on,
      // unwrapped, to the details view model.
      this.appSettingsRepositoryProvider = AppSettingsRepository_Factory.create(bindContextProvider, preferencesProvider);
      this.appSettingsInteractorProvider = AppSettingsInteractor_Factory.create(bindContextProvider, appLockProvider, appSettingsRepositoryProvider, accountsRepositoryProvider, appResourceRepositoryProvider, logEventsTrackerProvider);
      // marketPlaceInteractorProvider depends on appSettingsInteractorProvider, so it is created
      // after it. Home, accounts, launch, map, marketplace and forget-password view models all
      // depend on it.
      this.marketPlaceInteractorProvider = MarketPlaceInteractor_Factory.create(bindContextProvider, providesMarketPlaceNetworkClientProvider, accountsRepositoryProvider, popmapMarketPlaceRepositoryProvider, appSettingsInteractorProvider, logEventsTrackerProvider, appResourceRepositoryProvider);
      this.homeViewModelProvider = HomeViewModel_Factory.create(homeInteractorProvider, marketPlaceInteractorProvider, appSettingsInteractorProvider, SchedulersProvider_Factory.create(), provideBundleProvider);
      this.accountsInteractorProvider = AccountsInteractor_Factory.create(accountsRepositoryProvider, firebaseRepositoryProvider, logEventsTrackerProvider, appResourceRepositoryProvider);
      this.accountsViewModelProvider = AccountsViewModel_Factory.create(accountsInteractorProvider, marketPlaceInteractorProvider, SchedulersProvider_Factory.create(), logEventsTrackerProvider);
      this.settingsViewModelProvider = SettingsViewModel_Factory.create(appSettingsInteractorProvider, SchedulersProvider_Factory.create());
      this.loginRepositoryProvider = LoginRepository_Factory.create(bindContextProvider, preferencesProvider, DatabaseProvider_Factory.create());
      // The inner assignment stores the login interactor provider in its field and passes that
      // same provider to the view-model factory in one expression.
      this.loginViewModelProvider = LoginViewModel_Factory.create(loginInteractorProvider = LoginInteractor_Factory.create(bindContextProvider, firebaseRepositoryProvider, providesNetworkClientProvider, providesMarketPlaceNetworkClientProvider, loginRepositoryProvider, appResourceRepositoryProvider, logEventsTrackerProvider, popmapMarketPlaceRepositoryProvider), appResourceRepositoryProvider, appSettingsInteractorProvider, SchedulersProvider_Factory.create());
      // The launch repository takes accountsRepositoryProvider, which is already assigned above.
      this.launchRepositoryProvider = LaunchRepository_Factory.create(bindContextProvider, preferencesProvider, accountsRepositoryProvider);
      this.launchViewModelProvider = LaunchViewModel_Factory.create(launchInteractorProvider = LaunchInteractor_Factory.create(launchRepositoryProvider, accountsRepositoryProvider, appResourceRepositoryProvider, logEventsTrackerProvider), marketPlaceInteractorProvider, appSettingsInteractorProvider, SchedulersProvider_Factory.create());
      // usersRepositoryProvider must exist before the camera, map and details interactors, which
      // all take it.
      this.usersRepositoryProvider = UsersRepository_Factory.create(DatabaseProvider_Factory.create());
      // Same pattern as the login line: the camera interactor provider is assigned to its field
      // and passed on as the first argument.
      this.cameraViewModelProvider = CameraViewModel_Factory.create(cameraInteractorProvider = CameraInteractor_Factory.create(bindContextProvider, popMapsRepositoryProvider, accountsRepositoryProvider, appSettingsInteractorProvider, usersRepositoryProvider, appResourceRepositoryProvider, logEventsTrackerProvider), SchedulersProvider_Factory.create());
      // The map interactor is created inline as the second argument, after the schedulers
      // provider. It uses marketPlaceInteractorProvider, which is set earlier.
      this.mapViewModelProvider = MapViewModel_Factory.create(SchedulersProvider_Factory.create(), mapInteractorProvider = MapInteractor_Factory.create(bindContextProvider, accountsRepositoryProvider, popMapsRepositoryProvider, usersRepositoryProvider, starpointsRepositoryProvider, resourcesRepositoryProvider, popmapMarketPlaceRepositoryProvider, appResourceRepositoryProvider, providesNetworkClientProvider, marketPlaceInteractorProvider, logEventsTrackerProvider), appSettingsInteractorProvider, appResourceRepositoryProvider, playerHelperProvider, streamInteractorProvider, logEventsTrackerProvider);
      // detailsInteractorProvider is assigned on its own line because detailsViewModelProvider on
      // the next line reads it.
      this.detailsInteractorProvider = DetailsInteractor_Factory.create(bindContextProvider, accountsRepositoryProvider, popMapsRepositoryProvider, usersRepositoryProvider, starpointsRepositoryProvider, popmapMarketPlaceRepositoryProvider, providesNetworkClientProvider, appResourceRepositoryProvider);
      this.detailsViewModelProvider = DetailsViewModel_Factory.create(SchedulersProvider_Factory.create(), playerHelperProvider, detailsInteractorProvider, appResourceRepositoryProvider, appSettingsRepositoryProvider, logEventsTrackerProvider);
      this.videoFullscreenViewModelProvider = VideoFullscreenViewModel_Factory.create(SchedulersProvider_Factory.create(), logEventsTrackerProvider, appResourceRepositoryProvider);
      this.marketPlaceViewModelProvider = MarketPlaceViewModel_Factory.create(marketPlaceInteractorProvider, appResourceRepositoryProvider, logEventsTrackerProvider, resourcesRepositoryProvider, SchedulersProvider_Factory.create());
      this.forgetPassViewModelProvider = ForgetPassViewModel_Factory.create(marketPlaceInteractorProvider, SchedulersProvider_Factory.create());
    }

    /**
     * Entry point used for a ProductPurchaseFragment. The fragment instance returned by the helper
     * is not needed here.
     */
    @Override
    public void inject(ProductPurchaseFragment fragment) {
      injectProductPurchaseFragment(fragment);
    }

    private ProductPurchaseFragment injectProductPurchaseFragment(ProductPurchaseFragment fragment) {
      // The Android injector is set first, then the view-model factory from this subcomponent.
      // Each injection hands the fragment a newly built ViewModelFactory.
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactory());
      return fragment;
    }
  }
}

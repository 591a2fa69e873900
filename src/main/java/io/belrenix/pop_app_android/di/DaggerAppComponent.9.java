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
import io.belrenix.pop_app_android.v2.marketplaceflow.ProductDetailsFragment;
import java.util.Map;

import javax.inject.Provider;

import kt.LogEventFirebaseTracker;
import kt.belrenix.common.repositories.ResourcesRepository;
import kt.belrenix.common.schedulers.SchedulersProvider_Factory;
import kt.belrenix.marketplace.MarketPlaceNetworkClient;
import kt.belrenix.server.NetworkClient;

/**
 * Component that holds the app-wide providers. The nested product-details subcomponent reads these
 * fields by name while it is being constructed. All of them must therefore be assigned before any
 * subcomponent is created, or its factories receive null.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<Context> bindContextProvider;

  private Provider<Prefs> preferencesProvider;

  private Provider<PopMapDetailsStorage> popMapDetailsStorageProvider;

  private Provider<ResourcesRepository> resourcesRepositoryProvider;

  private Provider<FirebaseDynamicLinks> fireBaseDynamicLinksManagerProvider;

  private Provider<FirebaseMessaging> fireBaseMessagingProvider;

  private Provider<FirebaseInstanceId> fireBaseInstanceIdProvider;

  private Provider<NetworkClient> providesNetworkClientProvider;

  private Provider<HandShakeRepository> handShakeRepositoryProvider;

  private Provider<PopMapsRepository> popMapsRepositoryProvider;

  private Provider<HereMapResourcesRepository> hereMapResourcesRepositoryProvider;

  private Provider<SkobblerMapResourcesRepository> skobblerMapResourcesRepositoryProvider;

  private Provider<MapBoxResourcesRepository> mapBoxResourcesRepositoryProvider;

  private Provider<AppResourceRepository> appResourceRepositoryProvider;

  private Provider<LogEventFirebaseTracker> logEventsTrackerProvider;

  private Provider<MarketPlaceNetworkClient> providesMarketPlaceNetworkClientProvider;

  private Provider<AppLock> appLockProvider;

  private Provider<Bundle> provideBundleProvider;

  private Provider<MediaBrowserHelper> playerHelperProvider;

  private Provider<StreamInteractor> streamInteractorProvider;

  /**
   * Builds a fresh subcomponent per ProductDetailsFragment instance, so every injected fragment
   * gets its own set of providers, built in initialize.
   */
  private final class ProductDetailsFragmentSubcomponentFactory
      implements FragmentModule_ContributesProductDetailsFragment.ProductDetailsFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributesProductDetailsFragment.ProductDetailsFragmentSubcomponent create(ProductDetailsFragment instance) {
      // A null fragment fails here with NullPointerException, before any provider is built.
      Preconditions.checkNotNull(instance);
      return new ProductDetailsFragmentSubcomponentImpl(instance);
    }
  }

  /**
   * Subcomponent scoped to one ProductDetailsFragment. The outer providers are shared with the
   * component, while the repository, interactor and view model providers below belong to this
   * instance only.
   */
  private final class ProductDetailsFragmentSubcomponentImpl
      implements FragmentModule_ContributesProductDetailsFragment.ProductDetailsFragmentSubcomponent {
    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<AppSettingsRepository> appSettingsRepositoryProvider;

    private Provider<AppSettingsInteractor> appSettingsInteractorProvider;

    private Provider<MarketPlaceInteractor> marketPlaceInteractorProvider;

    private Provider<AccountsRepository> accountsRepositoryProvider;

    private Provider<StarpointsRepository> starpointsRepositoryProvider;

    private Provider<PopmapMarketPlaceRepository> popmapMarketPlaceRepositoryProvider;

    private Provider<FirebaseRepository> firebaseRepositoryProvider;

    private Provider<HomeInteractor> homeInteractorProvider;

    private Provider<AccountsViewModel> accountsViewModelProvider;

    private Provider<SettingsViewModel> settingsViewModelProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<LoginRepository> loginRepositoryProvider;

    private Provider<LoginInteractor> loginInteractorProvider;

    private Provider<LaunchViewModel> launchViewModelProvider;

    private Provider<LaunchInteractor> launchInteractorProvider;

    private Provider<LaunchRepository> launchRepositoryProvider;

    private Provider<CameraViewModel> cameraViewModelProvider;

    private Provider<CameraInteractor> cameraInteractorProvider;

    private Provider<UsersRepository> usersRepositoryProvider;

    private Provider<AccountsInteractor> accountsInteractorProvider;

    private Provider<MapViewModel> mapViewModelProvider;

    private Provider<MapInteractor> mapInteractorProvider;

    private Provider<DetailsViewModel> detailsViewModelProvider;

    private Provider<DetailsInteractor> detailsInteractorProvider;

    private Provider<VideoFullscreenViewModel> videoFullscreenViewModelProvider;

    private Provider<MarketPlaceViewModel> marketPlaceViewModelProvider;

    private Provider<ForgetPassViewModel> forgetPassViewModelProvider;

    /**
     * All provider fields are assigned once, here. They are read later by inject through
     * viewModelFactory, so inject must not run before construction finishes.
     */
    private ProductDetailsFragmentSubcomponentImpl(ProductDetailsFragment productDetailsFragmentParam) {

      initialize(productDetailsFragmentParam);

    }

    /**
     * Key set for ViewModelFactory: one entry per view model class it can build, 11 in total.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // The initial size of 11 matches the eleven put calls below; keep both in step when adding
      // or removing a view model. Each provider is cast to raw Provider because Java generics are
      // invariant: a Provider<HomeViewModel> is not a Provider<ViewModel>.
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
     * A new factory and a new map are built on every call, but they wrap the same provider fields.
     * Repeated injection therefore changes only the wrapper objects, not how view models are
     * produced.
     */
    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Order matters throughout this method. Each create call receives the current value of the
     * fields passed to it, so a provider must be assigned before any line that uses it. For
     * example, accountsRepositoryProvider is set first because homeInteractorProvider,
     * appSettingsInteractorProvider and most later lines depend on it. Moving a line above its
     * inputs would hand a null provider to that factory.
     */
    private void initialize(final ProductDetailsFragment productDetailsFragmentParam) {
      // DatabaseProvider_Factory.create() is called again on each line that needs a database,
      // rather than stored in a field.
      this.accountsRepositoryProvider = AccountsRepository_Factory.create(bindContextProvider, preferencesProvider, DatabaseProvider_Factory.create(), popMapDetailsStorageProvider, resourcesRepositoryProvider);
      this.starpointsRepositoryProvider = StarpointsRepository_Factory.create(bindContextProvider, preferencesProvider, DatabaseProvider_Factory.create());
      this.popmapMarketPlaceRepositoryProvider = PopmapMarketPlaceRepository_Factory.create(DatabaseProvider_Factory.create());
      this.firebaseRepositoryProvider = FirebaseRepository_Factory.create(fireBaseDynamicLinksManagerProvider, fireBaseMessagingProvider, fireBaseInstanceIdProvider);
      // Needs accountsRepositoryProvider, starpointsRepositoryProvider,
      // popmapMarketPlaceRepositoryProvider and firebaseRepositoryProvider, all assigned just
      // above. The rest are component-level providers.
      this.homeInteractorProvider = HomeInteractor_Factory.create(bindContextProvider, popMapsRepositoryProvider, accountsRepositoryProvider, resourcesRepositoryProvider, starpointsRepositoryProvider, popmapMarketPlaceRepositoryProvider, hereMapResourcesRepositoryProvider, skobblerMapResourcesRepositoryProvider, mapBoxResourcesRepositoryProvider, firebaseRepositoryProvider, appResourceRepositoryProvider, logEventsTrackerProvider, providesNetworkClientProvider, handShakeRepositoryProvider);
      this.appSettingsRepositoryProvider = AppSettingsRepository_Factory.create(bindContextProvider, preferencesProvider);
      // Must come before marketPlaceInteractorProvider, which takes appSettingsInteractorProvider
      // as an input.
      this.appSettingsInteractorProvider = AppSettingsInteractor_Factory.create(bindContextProvider, appLockProvider, appSettingsRepositoryProvider, accountsRepositoryProvider, appResourceRepositoryProvider, logEventsTrackerProvider);
      this.marketPlaceInteractorProvider = MarketPlaceInteractor_Factory.create(bindContextProvider, providesMarketPlaceNetworkClientProvider, accountsRepositoryProvider, popmapMarketPlaceRepositoryProvider, appSettingsInteractorProvider, logEventsTrackerProvider, appResourceRepositoryProvider);
      // Runs only after homeInteractorProvider, marketPlaceInteractorProvider and
      // appSettingsInteractorProvider exist. provideBundleProvider comes from the component.
      this.homeViewModelProvider = HomeViewModel_Factory.create(homeInteractorProvider, marketPlaceInteractorProvider, appSettingsInteractorProvider, SchedulersProvider_Factory.create(), provideBundleProvider);
      this.accountsInteractorProvider = AccountsInteractor_Factory.create(accountsRepositoryProvider, firebaseRepositoryProvider, logEventsTrackerProvider, appResourceRepositoryProvider);
      this.accountsViewModelProvider = AccountsViewModel_Factory.create(accountsInteractorProvider, marketPlaceInteractorProvider, SchedulersProvider_Factory.create(), logEventsTrackerProvider);
      this.settingsViewModelProvider = SettingsViewModel_Factory.create(appSettingsInteractorProvider, SchedulersProvider_Factory.create());
      this.loginRepositoryProvider = LoginRepository_Factory.create(bindContextProvider, preferencesProvider, DatabaseProvider_Factory.create());
      // Uses loginRepositoryProvider from the line above, plus both network client providers from
      // the component.
      this.loginInteractorProvider = LoginInteractor_Factory.create(bindContextProvider, firebaseRepositoryProvider, providesNetworkClientProvider, providesMarketPlaceNetworkClientProvider, loginRepositoryProvider, appResourceRepositoryProvider, logEventsTrackerProvider, popmapMarketPlaceRepositoryProvider);
      // Qualifying with DaggerAppComponent.this reads the same component field the other lines
      // use, because this subcomponent declares no field of that name.
      this.loginViewModelProvider = LoginViewModel_Factory.create(loginInteractorProvider, DaggerAppComponent.this.appResourceRepositoryProvider, appSettingsInteractorProvider, SchedulersProvider_Factory.create());
      // LaunchRepository depends on accountsRepositoryProvider, so the launch chain (repository,
      // interactor, view model) must stay below the accounts repository.
      this.launchRepositoryProvider = LaunchRepository_Factory.create(bindContextProvider, preferencesProvider, accountsRepositoryProvider);
      this.launchInteractorProvider = LaunchInteractor_Factory.create(launchRepositoryProvider, accountsRepositoryProvider, appResourceRepositoryProvider, logEventsTrackerProvider);
      this.launchViewModelProvider = LaunchViewModel_Factory.create(launchInteractorProvider, marketPlaceInteractorProvider, appSettingsInteractorProvider, SchedulersProvider_Factory.create());
      this.usersRepositoryProvider = UsersRepository_Factory.create(DatabaseProvider_Factory.create());
      // Needs usersRepositoryProvider, assigned on the line before.
      this.cameraInteractorProvider = CameraInteractor_Factory.create(bindContextProvider, popMapsRepositoryProvider, accountsRepositoryProvider, appSettingsInteractorProvider, usersRepositoryProvider, appResourceRepositoryProvider, logEventsTrackerProvider);
      this.cameraViewModelProvider = CameraViewModel_Factory.create(cameraInteractorProvider, SchedulersProvider_Factory.create());
      // Also takes marketPlaceInteractorProvider, so it must stay below that interactor's
      // assignment.
      this.mapInteractorProvider = MapInteractor_Factory.create(bindContextProvider, accountsRepositoryProvider, popMapsRepositoryProvider, usersRepositoryProvider, starpointsRepositoryProvider, resourcesRepositoryProvider, popmapMarketPlaceRepositoryProvider, appResourceRepositoryProvider, providesNetworkClientProvider, marketPlaceInteractorProvider, logEventsTrackerProvider);
      this.mapViewModelProvider = MapViewModel_Factory.create(SchedulersProvider_Factory.create(), mapInteractorProvider, appSettingsInteractorProvider, appResourceRepositoryProvider, playerHelperProvider, streamInteractorProvider, logEventsTrackerProvider);
      this.detailsInteractorProvider = DetailsInteractor_Factory.create(bindContextProvider, accountsRepositoryProvider, popMapsRepositoryProvider, usersRepositoryProvider, starpointsRepositoryProvider, popmapMarketPlaceRepositoryProvider, providesNetworkClientProvider, appResourceRepositoryProvider);
      // Takes appSettingsRepositoryProvider directly, not the interactor, alongside
      // detailsInteractorProvider from the line above.
      this.detailsViewModelProvider = DetailsViewModel_Factory.create(SchedulersProvider_Factory.create(), playerHelperProvider, detailsInteractorProvider, DaggerAppComponent.this.appResourceRepositoryProvider, appSettingsRepositoryProvider, logEventsTrackerProvider);
      this.videoFullscreenViewModelProvider = VideoFullscreenViewModel_Factory.create(SchedulersProvider_Factory.create(), logEventsTrackerProvider, appResourceRepositoryProvider);
      this.marketPlaceViewModelProvider = MarketPlaceViewModel_Factory.create(marketPlaceInteractorProvider, appResourceRepositoryProvider, logEventsTrackerProvider, resourcesRepositoryProvider, SchedulersProvider_Factory.create());
      // Takes the market place interactor, not a login interactor; loginInteractorProvider is not
      // used here.
      this.forgetPassViewModelProvider = ForgetPassViewModel_Factory.create(marketPlaceInteractorProvider, SchedulersProvider_Factory.create());
    }

    @Override
    public void inject(ProductDetailsFragment productDetailsFragmentParam) {
      injectProductDetailsFragment(productDetailsFragmentParam);

    }

    private ProductDetailsFragment injectProductDetailsFragment(
        ProductDetailsFragment instanceParam) {
      // Sets the Android injector first, then the view model factory. Both are written into the
      // fragment before it returns, so the fragment's code that reads them must run after
      // injection.
      DaggerFragment_MembersInjector.injectAndroidInjector(instanceParam, dispatchingAndroidInjectorOfObject());
      // Every call hands the fragment a new ViewModelFactory backed by this subcomponent's
      // providers.
      BaseFragment_MembersInjector.injectViewModelFactory(instanceParam, viewModelFactory());
      return instanceParam;
    }
  }
}

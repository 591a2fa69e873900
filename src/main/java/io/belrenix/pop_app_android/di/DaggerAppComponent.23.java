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
import io.belrenix.pop_app_android.v2.homeflow.accounts.DocumentsFragment;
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
 * Root component. It holds the app-wide providers that each nested subcomponent reads directly
 * through DaggerAppComponent.this. A subcomponent copies these field values when it is built, so
 * every one of them must be assigned before the first subcomponent is created. Otherwise the
 * subcomponent's factories capture null and fail only later, on get().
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
   * Builds one subcomponent per DocumentsFragment handed in. The fragment is passed to the new
   * subcomponent's initialize, and inject() receives the fragment to fill in.
   */
  private final class DocumentsFragmentSubcomponentFactory
      implements FragmentModule_ContributesDocumentsFragment.DocumentsFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributesDocumentsFragment.DocumentsFragmentSubcomponent create(
        DocumentsFragment fragment) {
      // A null fragment throws NullPointerException here, before any provider graph is built.
      Preconditions.checkNotNull(fragment);
      return new DocumentsFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Per-fragment graph. It wires repositories, interactors and view models from the parent's
   * providers. Each field below is filled exactly once, in initialize, and never reassigned
   * afterwards.
   */
  private final class DocumentsFragmentSubcomponentImpl
      implements FragmentModule_ContributesDocumentsFragment.DocumentsFragmentSubcomponent {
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
     * All wiring happens eagerly in the constructor, so a built subcomponent is ready for inject()
     * at once.
     */
    private DocumentsFragmentSubcomponentImpl(DocumentsFragment fragment) {

      initialize(fragment);
    }

    /**
     * Class-to-provider lookup used by ViewModelFactory. The raw Provider casts widen each typed
     * provider to Provider<ViewModel>, so the compiler does not check them. A wrong class/provider
     * pairing would only fail where the view model is cast after creation.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>>
        mapOfClassOfAndProviderOfViewModel() {
      // The expected size of 11 matches the eleven put calls below. Adding or removing a view
      // model should keep this count in step. If the same class were put twice, the later provider
      // would replace the earlier one.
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
     * Builds a fresh map and factory on every call. Today this happens once per injected fragment,
     * from injectDocumentsFragment.
     */
    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Statement order matters. Each create() call reads the provider fields as they stand at that
     * moment. Every provider must therefore be assigned above the first line that passes it on.
     * For example, moving homeInteractorProvider above accountsRepositoryProvider would hand
     * HomeInteractor_Factory a null provider. Nothing here wraps a provider for caching, so every
     * get() builds a new object together with its unscoped dependencies.
     */
    private void initialize(final DocumentsFragment fragment) {
      // Must come first: the home, app-settings, market-place, camera, map, details and launch
      // wiring below all take this provider.
      this.accountsRepositoryProvider =
          AccountsRepository_Factory.create(
              DaggerAppComponent.this.bindContextProvider,
              DaggerAppComponent.this.preferencesProvider,
              DatabaseProvider_Factory.create(),
              DaggerAppComponent.this.popMapDetailsStorageProvider,
              DaggerAppComponent.this.resourcesRepositoryProvider);
      // A separate DatabaseProvider_Factory.create() is made for each repository. Several call
      // sites therefore do not share one factory object.
      this.starpointsRepositoryProvider =
          StarpointsRepository_Factory.create(
              DaggerAppComponent.this.bindContextProvider,
              DaggerAppComponent.this.preferencesProvider,
              DatabaseProvider_Factory.create());
      // Needed before homeInteractorProvider, marketPlaceInteractorProvider,
      // loginInteractorProvider, mapInteractorProvider and detailsInteractorProvider, which all
      // take it.
      this.popmapMarketPlaceRepositoryProvider =
          PopmapMarketPlaceRepository_Factory.create(DatabaseProvider_Factory.create());
      // Needed before the home, accounts and login interactors, which all take it.
      this.firebaseRepositoryProvider =
          FirebaseRepository_Factory.create(
              DaggerAppComponent.this.fireBaseDynamicLinksManagerProvider,
              DaggerAppComponent.this.fireBaseMessagingProvider,
              DaggerAppComponent.this.fireBaseInstanceIdProvider);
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
      // Needed before appSettingsInteractorProvider and detailsViewModelProvider.
      this.appSettingsRepositoryProvider =
          AppSettingsRepository_Factory.create(
              DaggerAppComponent.this.bindContextProvider,
              DaggerAppComponent.this.preferencesProvider);
      // Needed before marketPlaceInteractorProvider and every view model that takes app settings.
      // The market-place wiring depends on it, so this must stay above that line.
      this.appSettingsInteractorProvider =
          AppSettingsInteractor_Factory.create(
              DaggerAppComponent.this.bindContextProvider,
              DaggerAppComponent.this.appLockProvider,
              appSettingsRepositoryProvider,
              accountsRepositoryProvider,
              DaggerAppComponent.this.appResourceRepositoryProvider,
              DaggerAppComponent.this.logEventsTrackerProvider);
      // Both its repository inputs and appSettingsInteractorProvider must already be set. Home,
      // accounts, launch, map, market-place and forgot-password wiring all consume it.
      this.marketPlaceInteractorProvider =
          MarketPlaceInteractor_Factory.create(
              DaggerAppComponent.this.bindContextProvider,
              DaggerAppComponent.this.providesMarketPlaceNetworkClientProvider,
              accountsRepositoryProvider,
              popmapMarketPlaceRepositoryProvider,
              appSettingsInteractorProvider,
              DaggerAppComponent.this.logEventsTrackerProvider,
              DaggerAppComponent.this.appResourceRepositoryProvider);
      // Takes the parent's Bundle provider directly. Whatever that provider yields is what every
      // new HomeViewModel receives.
      this.homeViewModelProvider =
          HomeViewModel_Factory.create(
              homeInteractorProvider,
              marketPlaceInteractorProvider,
              appSettingsInteractorProvider,
              SchedulersProvider_Factory.create(),
              DaggerAppComponent.this.provideBundleProvider);
      // Uses accountsRepositoryProvider and firebaseRepositoryProvider, so it must stay below
      // both.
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
      // Only loginInteractorProvider uses this repository.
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
      // Depends on accountsRepositoryProvider and is used only by launchInteractorProvider.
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
      // Needed before the camera, map and details interactors.
      this.usersRepositoryProvider =
          UsersRepository_Factory.create(DatabaseProvider_Factory.create());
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
      // Takes marketPlaceInteractorProvider, so it must stay below that assignment.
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
      // Takes the parent's player helper and stream interactor providers. Those two must be set on
      // the outer component before this subcomponent is built.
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
      // Takes the repository provider appSettingsRepositoryProvider, not the interactor used by
      // the other view models. The two are separate providers.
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
      // Despite its name, this view model takes the market-place interactor and not the login
      // interactor.
      this.forgetPassViewModelProvider =
          ForgetPassViewModel_Factory.create(
              marketPlaceInteractorProvider, SchedulersProvider_Factory.create());
    }

    /**
     * The only entry point for member injection. Its result is not returned to the caller.
     */
    @Override
    public void inject(DocumentsFragment fragment) {
      injectDocumentsFragment(fragment);
    }

    /**
     * The Android injector is set before the view-model factory. The returned instance is the same
     * object that was passed in.
     */
    private DocumentsFragment injectDocumentsFragment(DocumentsFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
      // Each injection gets its own ViewModelFactory, backed by this subcomponent's providers.
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }
}

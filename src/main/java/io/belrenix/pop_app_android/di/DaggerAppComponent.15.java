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
import io.belrenix.pop_app_android.v2.launchflow.lauch.LaunchFragment;
import io.belrenix.pop_app_android.v2.launchflow.lauch.LaunchViewModel;
import io.belrenix.pop_app_android.v2.launchflow.lauch.LaunchViewModel_Factory;
import io.belrenix.pop_app_android.v2.launchflow.login.ForgetPassViewModel;
import io.belrenix.pop_app_android.v2.launchflow.login.ForgetPassViewModel_Factory;
import io.belrenix.pop_app_android.v2.launchflow.login.LoginFragment;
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
 * Application-level component. The fragment subcomponents below read the outer provider fields
 * such as bindContextProvider and preferencesProvider directly when they are built. Those fields
 * must therefore hold their providers before any subcomponent factory is asked to create a
 * subcomponent.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<Context> bindContextProvider;

  private Provider<Bundle> provideBundleProvider;

  private Provider<FirebaseDynamicLinks> fireBaseDynamicLinksManagerProvider;

  private Provider<FirebaseMessaging> fireBaseMessagingProvider;

  private Provider<FirebaseInstanceId> fireBaseInstanceIdProvider;

  private Provider<PopMapDetailsStorage> popMapDetailsStorageProvider;

  private Provider<ResourcesRepository> resourcesRepositoryProvider;

  private Provider<Prefs> preferencesProvider;

  private Provider<PopMapsRepository> popMapsRepositoryProvider;

  private Provider<HereMapResourcesRepository> hereMapResourcesRepositoryProvider;

  private Provider<SkobblerMapResourcesRepository> skobblerMapResourcesRepositoryProvider;

  private Provider<MapBoxResourcesRepository> mapBoxResourcesRepositoryProvider;

  private Provider<AppResourceRepository> appResourceRepositoryProvider;

  private Provider<AppLock> appLockProvider;

  private Provider<LogEventFirebaseTracker> logEventsTrackerProvider;

  private Provider<NetworkClient> providesNetworkClientProvider;

  private Provider<MediaBrowserHelper> playerHelperProvider;

  private Provider<StreamInteractor> streamInteractorProvider;

  private Provider<HandShakeRepository> handShakeRepositoryProvider;

  private Provider<MarketPlaceNetworkClient> providesMarketPlaceNetworkClientProvider;

  /**
   * Per-LoginFragment subcomponent. Each instance builds its own set of repository, interactor and
   * view model providers from the application-level ones. Two subcomponents therefore never share
   * these provider objects.
   */
  private final class LoginFragmentSubcomponentImpl
      implements FragmentModule_ContributesLoginFragment.LoginFragmentSubcomponent {
    private Provider<AccountsInteractor> accountsInteractorProvider;

    private Provider<AppSettingsInteractor> appSettingsInteractorProvider;

    private Provider<CameraInteractor> cameraInteractorProvider;

    private Provider<DetailsInteractor> detailsInteractorProvider;

    private Provider<HomeInteractor> homeInteractorProvider;

    private Provider<LaunchInteractor> launchInteractorProvider;

    private Provider<LoginInteractor> loginInteractorProvider;

    private Provider<MapInteractor> mapInteractorProvider;

    private Provider<AccountsRepository> accountsRepositoryProvider;

    private Provider<AppSettingsRepository> appSettingsRepositoryProvider;

    private Provider<PopmapMarketPlaceRepository> popmapMarketPlaceRepositoryProvider;

    private Provider<FirebaseRepository> firebaseRepositoryProvider;

    private Provider<StarpointsRepository> starpointsRepositoryProvider;

    private Provider<LoginRepository> loginRepositoryProvider;

    private Provider<LaunchRepository> launchRepositoryProvider;

    private Provider<UsersRepository> usersRepositoryProvider;

    private Provider<MarketPlaceInteractor> marketPlaceInteractorProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<LaunchViewModel> launchViewModelProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<AccountsViewModel> accountsViewModelProvider;

    private Provider<SettingsViewModel> settingsViewModelProvider;

    private Provider<CameraViewModel> cameraViewModelProvider;

    private Provider<DetailsViewModel> detailsViewModelProvider;

    private Provider<MapViewModel> mapViewModelProvider;

    private Provider<VideoFullscreenViewModel> videoFullscreenViewModelProvider;

    private Provider<MarketPlaceViewModel> marketPlaceViewModelProvider;

    private Provider<ForgetPassViewModel> forgetPassViewModelProvider;

    /**
     * Builds the whole provider graph immediately, so the work happens once per subcomponent
     * rather than once per inject call.
     */
    private LoginFragmentSubcomponentImpl(LoginFragment fragment) {
      initialize(fragment);
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
      // The capacity of 11 matches the eleven put calls below. Adding or removing a view model
      // means adding or removing its put and changing this count to match. Keys are the concrete
      // view model classes, so each class may appear only once.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(11)
          .put(HomeViewModel.class, homeViewModelProvider)
          .put(AccountsViewModel.class, accountsViewModelProvider)
          .put(SettingsViewModel.class, settingsViewModelProvider)
          .put(LoginViewModel.class, loginViewModelProvider)
          .put(LaunchViewModel.class, launchViewModelProvider)
          .put(CameraViewModel.class, cameraViewModelProvider)
          .put(MapViewModel.class, mapViewModelProvider)
          .put(DetailsViewModel.class, detailsViewModelProvider)
          .put(VideoFullscreenViewModel.class, videoFullscreenViewModelProvider)
          .put(MarketPlaceViewModel.class, marketPlaceViewModelProvider)
          .put(ForgetPassViewModel.class, forgetPassViewModelProvider)
          .build();
    }

    /**
     * Builds a new ViewModelFactory, and a new map, on every call. Each injected fragment gets its
     * own factory, while the providers inside the map are the ones created once in initialize.
     */
    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Order matters here because each create call receives the current value of the provider
     * fields it is given. A field still unassigned at that point would be passed as null. For
     * example, appSettingsInteractorProvider is assigned before marketPlaceInteractorProvider,
     * which in turn is assigned before homeViewModelProvider, because each is an argument to the
     * next. Any new binding must go below everything it takes.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final LoginFragment fragment) {
      // DatabaseProvider_Factory.create() is called again at every place that needs it rather than
      // being stored in a field. SchedulersProvider_Factory.create() is handled the same way
      // further down.
      this.accountsRepositoryProvider =
          AccountsRepository_Factory.create(
              bindContextProvider,
              preferencesProvider,
              DatabaseProvider_Factory.create(),
              popMapDetailsStorageProvider,
              resourcesRepositoryProvider);
      this.starpointsRepositoryProvider =
          StarpointsRepository_Factory.create(
              bindContextProvider, preferencesProvider, DatabaseProvider_Factory.create());
      this.popmapMarketPlaceRepositoryProvider =
          PopmapMarketPlaceRepository_Factory.create(DatabaseProvider_Factory.create());
      this.firebaseRepositoryProvider =
          FirebaseRepository_Factory.create(
              fireBaseDynamicLinksManagerProvider,
              fireBaseMessagingProvider,
              fireBaseInstanceIdProvider);
      this.homeInteractorProvider =
          HomeInteractor_Factory.create(
              bindContextProvider,
              popMapsRepositoryProvider,
              accountsRepositoryProvider,
              resourcesRepositoryProvider,
              starpointsRepositoryProvider,
              popmapMarketPlaceRepositoryProvider,
              hereMapResourcesRepositoryProvider,
              skobblerMapResourcesRepositoryProvider,
              mapBoxResourcesRepositoryProvider,
              firebaseRepositoryProvider,
              appResourceRepositoryProvider,
              logEventsTrackerProvider,
              providesNetworkClientProvider,
              handShakeRepositoryProvider);
      this.appSettingsRepositoryProvider =
          AppSettingsRepository_Factory.create(bindContextProvider, preferencesProvider);
      this.appSettingsInteractorProvider =
          AppSettingsInteractor_Factory.create(
              bindContextProvider,
              appLockProvider,
              appSettingsRepositoryProvider,
              accountsRepositoryProvider,
              appResourceRepositoryProvider,
              logEventsTrackerProvider);
      // The market place interactor needs appSettingsInteractorProvider, which is assigned just
      // above. The home, accounts, launch, map, market place and forget-password bindings all take
      // this interactor, so it must stay ahead of them.
      this.marketPlaceInteractorProvider =
          MarketPlaceInteractor_Factory.create(
              bindContextProvider,
              providesMarketPlaceNetworkClientProvider,
              accountsRepositoryProvider,
              popmapMarketPlaceRepositoryProvider,
              appSettingsInteractorProvider,
              logEventsTrackerProvider,
              appResourceRepositoryProvider);
      this.homeViewModelProvider =
          HomeViewModel_Factory.create(
              homeInteractorProvider,
              marketPlaceInteractorProvider,
              appSettingsInteractorProvider,
              SchedulersProvider_Factory.create(),
              provideBundleProvider);
      this.accountsInteractorProvider =
          AccountsInteractor_Factory.create(
              accountsRepositoryProvider,
              firebaseRepositoryProvider,
              logEventsTrackerProvider,
              appResourceRepositoryProvider);
      this.accountsViewModelProvider =
          AccountsViewModel_Factory.create(
              accountsInteractorProvider,
              marketPlaceInteractorProvider,
              SchedulersProvider_Factory.create(),
              logEventsTrackerProvider);
      this.settingsViewModelProvider =
          SettingsViewModel_Factory.create(
              appSettingsInteractorProvider, SchedulersProvider_Factory.create());
      this.loginRepositoryProvider =
          LoginRepository_Factory.create(
              bindContextProvider, preferencesProvider, DatabaseProvider_Factory.create());
      this.loginInteractorProvider =
          LoginInteractor_Factory.create(
              bindContextProvider,
              firebaseRepositoryProvider,
              providesNetworkClientProvider,
              providesMarketPlaceNetworkClientProvider,
              loginRepositoryProvider,
              appResourceRepositoryProvider,
              logEventsTrackerProvider,
              popmapMarketPlaceRepositoryProvider);
      this.loginViewModelProvider =
          LoginViewModel_Factory.create(
              loginInteractorProvider,
              appResourceRepositoryProvider,
              appSettingsInteractorProvider,
              SchedulersProvider_Factory.create());
      // The launch repository takes accountsRepositoryProvider, so it can only be built after that
      // field is set.
      this.launchRepositoryProvider =
          LaunchRepository_Factory.create(
              bindContextProvider, preferencesProvider, accountsRepositoryProvider);
      this.launchInteractorProvider =
          LaunchInteractor_Factory.create(
              launchRepositoryProvider,
              accountsRepositoryProvider,
              appResourceRepositoryProvider,
              logEventsTrackerProvider);
      this.launchViewModelProvider =
          LaunchViewModel_Factory.create(
              launchInteractorProvider,
              marketPlaceInteractorProvider,
              appSettingsInteractorProvider,
              SchedulersProvider_Factory.create());
      // The users repository must be assigned before the camera, map and details interactors,
      // which all take it.
      this.usersRepositoryProvider = UsersRepository_Factory.create(DatabaseProvider_Factory.create());
      this.cameraInteractorProvider =
          CameraInteractor_Factory.create(
              bindContextProvider,
              popMapsRepositoryProvider,
              accountsRepositoryProvider,
              appSettingsInteractorProvider,
              usersRepositoryProvider,
              appResourceRepositoryProvider,
              logEventsTrackerProvider);
      this.cameraViewModelProvider =
          CameraViewModel_Factory.create(
              cameraInteractorProvider, SchedulersProvider_Factory.create());
      // The map interactor takes marketPlaceInteractorProvider as well as the repositories. This
      // is why it sits after the market place interactor.
      this.mapInteractorProvider =
          MapInteractor_Factory.create(
              bindContextProvider,
              accountsRepositoryProvider,
              popMapsRepositoryProvider,
              usersRepositoryProvider,
              starpointsRepositoryProvider,
              resourcesRepositoryProvider,
              popmapMarketPlaceRepositoryProvider,
              appResourceRepositoryProvider,
              providesNetworkClientProvider,
              marketPlaceInteractorProvider,
              logEventsTrackerProvider);
      // The player helper and stream interactor providers come from the outer component. The map
      // view model's dependencies therefore reach past this subcomponent.
      this.mapViewModelProvider =
          MapViewModel_Factory.create(
              SchedulersProvider_Factory.create(),
              mapInteractorProvider,
              appSettingsInteractorProvider,
              appResourceRepositoryProvider,
              playerHelperProvider,
              streamInteractorProvider,
              logEventsTrackerProvider);
      this.detailsInteractorProvider =
          DetailsInteractor_Factory.create(
              bindContextProvider,
              accountsRepositoryProvider,
              popMapsRepositoryProvider,
              usersRepositoryProvider,
              starpointsRepositoryProvider,
              popmapMarketPlaceRepositoryProvider,
              providesNetworkClientProvider,
              appResourceRepositoryProvider);
      // The details view model takes the settings repository directly instead of the settings
      // interactor.
      this.detailsViewModelProvider =
          DetailsViewModel_Factory.create(
              SchedulersProvider_Factory.create(),
              playerHelperProvider,
              detailsInteractorProvider,
              appResourceRepositoryProvider,
              appSettingsRepositoryProvider,
              logEventsTrackerProvider);
      this.videoFullscreenViewModelProvider =
          VideoFullscreenViewModel_Factory.create(
              SchedulersProvider_Factory.create(),
              logEventsTrackerProvider,
              appResourceRepositoryProvider);
      this.marketPlaceViewModelProvider =
          MarketPlaceViewModel_Factory.create(
              marketPlaceInteractorProvider,
              appResourceRepositoryProvider,
              logEventsTrackerProvider,
              resourcesRepositoryProvider,
              SchedulersProvider_Factory.create());
      this.forgetPassViewModelProvider =
          ForgetPassViewModel_Factory.create(
              marketPlaceInteractorProvider, SchedulersProvider_Factory.create());
    }

    /**
     * Sets the fragment's members in place. The subcomponent already built its providers in the
     * constructor, so injecting several times reuses them.
     */
    @Override
    public void inject(LoginFragment fragment) {
      injectLoginFragment(fragment);
    }

    /**
     * The Android injector is set before the view model factory. Both are written onto the
     * instance passed in, and that same instance is returned.
     */
    private LoginFragment injectLoginFragment(LoginFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance, dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  /**
   * Factory handed out for LoginFragment. Every create call returns a new subcomponent with its
   * own provider graph.
   */
  private final class LoginFragmentSubcomponentFactory
      implements FragmentModule_ContributesLoginFragment.LoginFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributesLoginFragment.LoginFragmentSubcomponent create(
        LoginFragment fragment) {
      // A null fragment fails here with NullPointerException, before any subcomponent or provider
      // is built.
      Preconditions.checkNotNull(fragment);
      return new LoginFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Per-LaunchFragment subcomponent. It builds no view model providers, and its injection sets
   * only the Android injector. A LaunchFragment therefore receives no view model factory from this
   * component.
   */
  private final class LaunchFragmentSubcomponentImpl
      implements FragmentModule_ContributesLaunchFragment.LaunchFragmentSubcomponent {
    private LaunchFragmentSubcomponentImpl(LaunchFragment fragment) {}

    @Override
    public void inject(LaunchFragment fragment) {
      injectLaunchFragment(fragment);
    }

    /**
     * Only the Android injector is written here, unlike the login injection above.
     */
    private LaunchFragment injectLaunchFragment(LaunchFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance, dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  private final class LaunchFragmentSubcomponentFactory
      implements FragmentModule_ContributesLaunchFragment.LaunchFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributesLaunchFragment.LaunchFragmentSubcomponent create(
        LaunchFragment fragment) {
      // A null fragment fails here with NullPointerException, before the subcomponent is created.
      Preconditions.checkNotNull(fragment);
      return new LaunchFragmentSubcomponentImpl(fragment);
    }
  }
}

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
import io.belrenix.pop_app_android.v2.launchflow.lauch.TermConditionsFragment;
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
   * This creates one subcomponent per TermConditionsFragment instance to be injected.
   */
  private final class TermConditionsFragmentSubcomponentFactory implements FragmentModule_ContributesTermsConditionsFragment.TermConditionsFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributesTermsConditionsFragment.TermConditionsFragmentSubcomponent create(TermConditionsFragment instance) {
      // A null fragment fails here with NullPointerException, before any provider graph is built.
      Preconditions.checkNotNull(instance);
      return new TermConditionsFragmentSubcomponentImpl(instance);
    }
  }

  /**
   * This is the per-fragment object graph for TermConditionsFragment. It is an inner class so it
   * can reach the application-level providers of the enclosing component. Every instance builds
   * its own set of repository, interactor and ViewModel providers in initialize. Two fragments
   * injected through separate subcomponents therefore share only what the outer providers share.
   */
  private final class TermConditionsFragmentSubcomponentImpl implements FragmentModule_ContributesTermsConditionsFragment.TermConditionsFragmentSubcomponent {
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
     * The constructor wires every provider right away. By the time inject runs, each field used in
     * the map and in injection is set.
     */
    private TermConditionsFragmentSubcomponentImpl(TermConditionsFragment instance) {

      initialize(instance);
    }

    /**
     * This maps each ViewModel class to the provider that builds it. ViewModelFactory uses this
     * map to turn a requested class into an instance.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
    ) {
      // The 11 passed to newMapBuilder matches the eleven entries put below. Adding or removing a
      // ViewModel binding should update this count along with the put chain. Each key is a
      // concrete ViewModel class, so each class resolves to exactly one provider.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(11).put(HomeViewModel.class, homeViewModelProvider).put(AccountsViewModel.class, accountsViewModelProvider).put(SettingsViewModel.class, settingsViewModelProvider).put(LoginViewModel.class, loginViewModelProvider).put(LaunchViewModel.class, launchViewModelProvider).put(CameraViewModel.class, cameraViewModelProvider).put(MapViewModel.class, mapViewModelProvider).put(DetailsViewModel.class, detailsViewModelProvider).put(VideoFullscreenViewModel.class, videoFullscreenViewModelProvider).put(MarketPlaceViewModel.class, marketPlaceViewModelProvider).put(ForgetPassViewModel.class, forgetPassViewModelProvider).build();
    }

    /**
     * A new map and a new ViewModelFactory are built on every call. Each injected fragment gets
     * its own factory instance.
     */
    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Each factory keeps the Provider reference it receives when created, not a lookup of the
     * field. The assignments must therefore stay in dependency order. For example,
     * accountsRepositoryProvider is assigned before homeInteractorProvider,
     * appSettingsInteractorProvider and marketPlaceInteractorProvider use it. Moving a line below
     * its first use would hand null to the later factory.
     */
    private void initialize(final TermConditionsFragment instance) {
      // Outer providers are read through DaggerAppComponent.this at this moment. They must already
      // be assigned before any subcomponent is created, or a null Provider is captured for good.
      this.accountsRepositoryProvider = AccountsRepository_Factory.create(DaggerAppComponent.this.bindContextProvider, DaggerAppComponent.this.preferencesProvider, DatabaseProvider_Factory.create(), DaggerAppComponent.this.popMapDetailsStorageProvider, DaggerAppComponent.this.resourcesRepositoryProvider);
      // Each DatabaseProvider_Factory.create() and SchedulersProvider_Factory.create() call here
      // passes a separate factory reference. No single shared instance is kept for them in this
      // class.
      this.starpointsRepositoryProvider = StarpointsRepository_Factory.create(DaggerAppComponent.this.bindContextProvider, DaggerAppComponent.this.preferencesProvider, DatabaseProvider_Factory.create());
      this.popmapMarketPlaceRepositoryProvider = PopmapMarketPlaceRepository_Factory.create(DatabaseProvider_Factory.create());
      this.firebaseRepositoryProvider = FirebaseRepository_Factory.create(DaggerAppComponent.this.fireBaseDynamicLinksManagerProvider, DaggerAppComponent.this.fireBaseMessagingProvider, DaggerAppComponent.this.fireBaseInstanceIdProvider);
      // HomeInteractor takes both outer providers and the local ones created above: accounts,
      // starpoints, marketplace and firebase. All four local fields must be set before this line.
      this.homeInteractorProvider = HomeInteractor_Factory.create(DaggerAppComponent.this.bindContextProvider, DaggerAppComponent.this.popMapsRepositoryProvider, accountsRepositoryProvider, DaggerAppComponent.this.resourcesRepositoryProvider, starpointsRepositoryProvider, popmapMarketPlaceRepositoryProvider, DaggerAppComponent.this.hereMapResourcesRepositoryProvider, DaggerAppComponent.this.skobblerMapResourcesRepositoryProvider, DaggerAppComponent.this.mapBoxResourcesRepositoryProvider, firebaseRepositoryProvider, DaggerAppComponent.this.appResourceRepositoryProvider, DaggerAppComponent.this.logEventsTrackerProvider, DaggerAppComponent.this.providesNetworkClientProvider, DaggerAppComponent.this.handShakeRepositoryProvider);
      this.appSettingsRepositoryProvider = AppSettingsRepository_Factory.create(DaggerAppComponent.this.bindContextProvider, DaggerAppComponent.this.preferencesProvider);
      // AppSettingsInteractor is used by the marketplace, home, login, launch, camera and map
      // providers below. This line must come before all of them.
      this.appSettingsInteractorProvider = AppSettingsInteractor_Factory.create(DaggerAppComponent.this.bindContextProvider, DaggerAppComponent.this.appLockProvider, appSettingsRepositoryProvider, accountsRepositoryProvider, DaggerAppComponent.this.appResourceRepositoryProvider, DaggerAppComponent.this.logEventsTrackerProvider);
      this.marketPlaceInteractorProvider = MarketPlaceInteractor_Factory.create(DaggerAppComponent.this.bindContextProvider, DaggerAppComponent.this.providesMarketPlaceNetworkClientProvider, accountsRepositoryProvider, popmapMarketPlaceRepositoryProvider, appSettingsInteractorProvider, DaggerAppComponent.this.logEventsTrackerProvider, DaggerAppComponent.this.appResourceRepositoryProvider);
      // HomeViewModel depends on three interactors. homeInteractorProvider,
      // marketPlaceInteractorProvider and appSettingsInteractorProvider must all be assigned above
      // this line.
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
      this.usersRepositoryProvider = UsersRepository_Factory.create(DatabaseProvider_Factory.create());
      this.cameraInteractorProvider = CameraInteractor_Factory.create(DaggerAppComponent.this.bindContextProvider, DaggerAppComponent.this.popMapsRepositoryProvider, accountsRepositoryProvider, appSettingsInteractorProvider, usersRepositoryProvider, DaggerAppComponent.this.appResourceRepositoryProvider, DaggerAppComponent.this.logEventsTrackerProvider);
      this.cameraViewModelProvider = CameraViewModel_Factory.create(cameraInteractorProvider, SchedulersProvider_Factory.create());
      // MapInteractor needs marketPlaceInteractorProvider as well as usersRepositoryProvider and
      // starpointsRepositoryProvider. All three are assigned earlier in this method.
      this.mapInteractorProvider = MapInteractor_Factory.create(DaggerAppComponent.this.bindContextProvider, accountsRepositoryProvider, DaggerAppComponent.this.popMapsRepositoryProvider, usersRepositoryProvider, starpointsRepositoryProvider, DaggerAppComponent.this.resourcesRepositoryProvider, popmapMarketPlaceRepositoryProvider, DaggerAppComponent.this.appResourceRepositoryProvider, DaggerAppComponent.this.providesNetworkClientProvider, marketPlaceInteractorProvider, DaggerAppComponent.this.logEventsTrackerProvider);
      this.mapViewModelProvider = MapViewModel_Factory.create(SchedulersProvider_Factory.create(), mapInteractorProvider, appSettingsInteractorProvider, DaggerAppComponent.this.appResourceRepositoryProvider, DaggerAppComponent.this.playerHelperProvider, DaggerAppComponent.this.streamInteractorProvider, DaggerAppComponent.this.logEventsTrackerProvider);
      this.detailsInteractorProvider = DetailsInteractor_Factory.create(DaggerAppComponent.this.bindContextProvider, accountsRepositoryProvider, DaggerAppComponent.this.popMapsRepositoryProvider, usersRepositoryProvider, starpointsRepositoryProvider, popmapMarketPlaceRepositoryProvider, DaggerAppComponent.this.providesNetworkClientProvider, DaggerAppComponent.this.appResourceRepositoryProvider);
      // DetailsViewModel takes appSettingsRepositoryProvider directly rather than the interactor.
      // That repository must be assigned before this line too.
      this.detailsViewModelProvider = DetailsViewModel_Factory.create(SchedulersProvider_Factory.create(), DaggerAppComponent.this.playerHelperProvider, detailsInteractorProvider, DaggerAppComponent.this.appResourceRepositoryProvider, appSettingsRepositoryProvider, DaggerAppComponent.this.logEventsTrackerProvider);
      this.videoFullscreenViewModelProvider = VideoFullscreenViewModel_Factory.create(SchedulersProvider_Factory.create(), DaggerAppComponent.this.logEventsTrackerProvider, DaggerAppComponent.this.appResourceRepositoryProvider);
      this.marketPlaceViewModelProvider = MarketPlaceViewModel_Factory.create(marketPlaceInteractorProvider, DaggerAppComponent.this.appResourceRepositoryProvider, DaggerAppComponent.this.logEventsTrackerProvider, DaggerAppComponent.this.resourcesRepositoryProvider, SchedulersProvider_Factory.create());
      // ForgetPassViewModel is built from marketPlaceInteractorProvider, so it relies on that
      // field being set earlier in this method.
      this.forgetPassViewModelProvider = ForgetPassViewModel_Factory.create(marketPlaceInteractorProvider, SchedulersProvider_Factory.create());
    }

    /**
     * Injection is delegated so the same steps run whether the fragment comes through this
     * interface method or elsewhere.
     */
    @Override
    public void inject(TermConditionsFragment instance) {
      injectTermConditionsFragment(instance);
    }

    /**
     * The same fragment instance is returned after its fields are set, so callers can chain on it.
     */
    private TermConditionsFragment injectTermConditionsFragment(
        TermConditionsFragment instance) {
      // The fragment's AndroidInjector comes from the enclosing component's dispatching injector.
      // Child fragments are then resolved against the application-level bindings.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
      // The injected factory is the one whose map lists the eleven ViewModel classes above. Any
      // ViewModel class missing from that map cannot be served through it.
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }
}

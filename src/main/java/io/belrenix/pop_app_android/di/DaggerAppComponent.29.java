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
import io.belrenix.pop_app_android.v2.homeflow.accounts.AccountsFragment;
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

// Generated Dagger component that wires the app's dependencies together.
public final class DaggerAppComponent implements AppComponent {
  /**
   * Component-wide providers. Subcomponent instances read these through DaggerAppComponent.this,
   * so they must be assigned before any subcomponent is created.
   */
  private Provider<Context> bindContextProvider;

  private Provider<Prefs> preferencesProvider;

  private Provider<AppResourceRepository> appResourceRepositoryProvider;

  private Provider<AppLock> appLockProvider;

  private Provider<FirebaseDynamicLinks> fireBaseDynamicLinksManagerProvider;

  private Provider<FirebaseMessaging> fireBaseMessagingProvider;

  private Provider<FirebaseInstanceId> fireBaseInstanceIdProvider;

  private Provider<LogEventFirebaseTracker> logEventsTrackerProvider;

  private Provider<ResourcesRepository> resourcesRepositoryProvider;

  private Provider<NetworkClient> providesNetworkClientProvider;

  private Provider<MarketPlaceNetworkClient> providesMarketPlaceNetworkClientProvider;

  private Provider<MapBoxResourcesRepository> mapBoxResourcesRepositoryProvider;

  private Provider<SkobblerMapResourcesRepository> skobblerMapResourcesRepositoryProvider;

  private Provider<HereMapResourcesRepository> hereMapResourcesRepositoryProvider;

  private Provider<StreamInteractor> streamInteractorProvider;

  private Provider<PopMapsRepository> popMapsRepositoryProvider;

  private Provider<Bundle> provideBundleProvider;

  private Provider<PopMapDetailsStorage> popMapDetailsStorageProvider;

  private Provider<HandShakeRepository> handShakeRepositoryProvider;

  private Provider<MediaBrowserHelper> playerHelperProvider;

  /**
   * Creates the AccountsPagerFragment subcomponent. This is registered as a subcomponent factory
   * for dagger.android dispatching.
   */
  private final class AccountsPagerFragmentSubcomponentFactory implements FragmentModule_ContributesAccountsPagerFragment.AccountsPagerFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributesAccountsPagerFragment.AccountsPagerFragmentSubcomponent create(AccountsPagerFragment instance) {
      // Throws NullPointerException when the fragment is null, so a subcomponent is never built
      // without one.
      Preconditions.checkNotNull(instance);
      return new AccountsPagerFragmentSubcomponentImpl(instance);
    }
  }

  private final class AccountsFragmentSubcomponentFactory implements FragmentModule_ContributesAccountsFragment.AccountsFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributesAccountsFragment.AccountsFragmentSubcomponent create(
        AccountsFragment instance) {
      // Throws NullPointerException when the fragment is null, before any provider wiring happens.
      Preconditions.checkNotNull(instance);
      return new AccountsFragmentSubcomponentImpl(instance);
    }
  }

  /**
   * Per-fragment subcomponent for AccountsFragment. Its providers are instance fields, so a new
   * set is built each time the subcomponent is created, while the outer component's providers stay
   * shared. As an inner, non-static class it reaches those shared providers through
   * DaggerAppComponent.this.
   */
  private final class AccountsFragmentSubcomponentImpl implements FragmentModule_ContributesAccountsFragment.AccountsFragmentSubcomponent {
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
     * All provider wiring happens once, here in the constructor. The later inject call only reads
     * fields that were set at this point.
     */
    private AccountsFragmentSubcomponentImpl(AccountsFragment instance) {
      initialize(instance);
    }

    /**
     * Keys are ViewModel classes and values are their providers. This map is the only list of view
     * models this subcomponent can hand out, so a ViewModel left out here has no provider behind
     * it.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // The expected size 11 matches the eleven put calls. Adding a ViewModel means adding a put
      // here and raising this number to keep the hint exact. The raw (Provider) casts are needed
      // because Provider<HomeViewModel> is not a subtype of Provider<ViewModel> under Java's
      // invariant generics.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(11).put(HomeViewModel.class, (Provider) homeViewModelProvider).put(AccountsViewModel.class, (Provider) accountsViewModelProvider).put(SettingsViewModel.class, (Provider) settingsViewModelProvider).put(LoginViewModel.class, (Provider) loginViewModelProvider).put(LaunchViewModel.class, (Provider) launchViewModelProvider).put(CameraViewModel.class, (Provider) cameraViewModelProvider).put(MapViewModel.class, (Provider) mapViewModelProvider).put(DetailsViewModel.class, (Provider) detailsViewModelProvider).put(VideoFullscreenViewModel.class, (Provider) videoFullscreenViewModelProvider).put(MarketPlaceViewModel.class, (Provider) marketPlaceViewModelProvider).put(ForgetPassViewModel.class, (Provider) forgetPassViewModelProvider).build();
    }

    /**
     * A new map and a new ViewModelFactory are built on every call. Each injection therefore gets
     * its own factory instance, backed by the same provider fields of this subcomponent.
     */
    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Each assignment passes the current value of earlier provider fields into a factory, so a
     * provider must be assigned before any line that uses it. For example,
     * accountsRepositoryProvider is set first because eleven later factories take it. Moving a
     * line above its inputs would hand a null provider to that factory.
     */
    private void initialize(final AccountsFragment fragment) {
      // These factories are not wrapped in any cache here, so each get() builds a fresh
      // repository. Two interactors that share accountsRepositoryProvider therefore each receive
      // their own AccountsRepository instance, not one shared object.
      this.accountsRepositoryProvider = AccountsRepository_Factory.create(DaggerAppComponent.this.bindContextProvider, DaggerAppComponent.this.preferencesProvider, DatabaseProvider_Factory.create(), DaggerAppComponent.this.popMapDetailsStorageProvider, DaggerAppComponent.this.resourcesRepositoryProvider);
      this.starpointsRepositoryProvider = StarpointsRepository_Factory.create(DaggerAppComponent.this.bindContextProvider, DaggerAppComponent.this.preferencesProvider, DatabaseProvider_Factory.create());
      this.popmapMarketPlaceRepositoryProvider = PopmapMarketPlaceRepository_Factory.create(DatabaseProvider_Factory.create());
      this.firebaseRepositoryProvider = FirebaseRepository_Factory.create(DaggerAppComponent.this.fireBaseDynamicLinksManagerProvider, DaggerAppComponent.this.fireBaseMessagingProvider, DaggerAppComponent.this.fireBaseInstanceIdProvider);
      // HomeInteractor takes fourteen providers. Five of them (accounts, starpoints, market place,
      // firebase and the outer popMaps) are assigned on earlier lines or by the outer component,
      // so this line has to stay below all of them.
      this.homeInteractorProvider = HomeInteractor_Factory.create(DaggerAppComponent.this.bindContextProvider, DaggerAppComponent.this.popMapsRepositoryProvider, accountsRepositoryProvider, DaggerAppComponent.this.resourcesRepositoryProvider, starpointsRepositoryProvider, popmapMarketPlaceRepositoryProvider, DaggerAppComponent.this.hereMapResourcesRepositoryProvider, DaggerAppComponent.this.skobblerMapResourcesRepositoryProvider, DaggerAppComponent.this.mapBoxResourcesRepositoryProvider, firebaseRepositoryProvider, DaggerAppComponent.this.appResourceRepositoryProvider, DaggerAppComponent.this.logEventsTrackerProvider, DaggerAppComponent.this.providesNetworkClientProvider, DaggerAppComponent.this.handShakeRepositoryProvider);
      this.appSettingsRepositoryProvider = AppSettingsRepository_Factory.create(DaggerAppComponent.this.bindContextProvider, DaggerAppComponent.this.preferencesProvider);
      this.appSettingsInteractorProvider = AppSettingsInteractor_Factory.create(DaggerAppComponent.this.bindContextProvider, DaggerAppComponent.this.appLockProvider, appSettingsRepositoryProvider, accountsRepositoryProvider, DaggerAppComponent.this.appResourceRepositoryProvider, DaggerAppComponent.this.logEventsTrackerProvider);
      // This depends on appSettingsInteractorProvider, so it must follow the line above. Login,
      // launch, accounts, home, map and forgotten-password view models all read
      // marketPlaceInteractorProvider, so it has to be set before any of them.
      this.marketPlaceInteractorProvider = MarketPlaceInteractor_Factory.create(DaggerAppComponent.this.bindContextProvider, DaggerAppComponent.this.providesMarketPlaceNetworkClientProvider, accountsRepositoryProvider, popmapMarketPlaceRepositoryProvider, appSettingsInteractorProvider, DaggerAppComponent.this.logEventsTrackerProvider, DaggerAppComponent.this.appResourceRepositoryProvider);
      // Every SchedulersProvider_Factory.create() call in this method supplies the schedulers
      // dependency to one consumer. provideBundleProvider comes from the outer component, so all
      // HomeViewModel instances draw from the same Bundle provider.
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
      this.mapInteractorProvider = MapInteractor_Factory.create(DaggerAppComponent.this.bindContextProvider, accountsRepositoryProvider, DaggerAppComponent.this.popMapsRepositoryProvider, usersRepositoryProvider, starpointsRepositoryProvider, DaggerAppComponent.this.resourcesRepositoryProvider, popmapMarketPlaceRepositoryProvider, DaggerAppComponent.this.appResourceRepositoryProvider, DaggerAppComponent.this.providesNetworkClientProvider, marketPlaceInteractorProvider, DaggerAppComponent.this.logEventsTrackerProvider);
      // The player helper and stream interactor come from the outer component, while the map
      // interactor is per subcomponent. That mix decides which objects this view model shares with
      // others.
      this.mapViewModelProvider = MapViewModel_Factory.create(SchedulersProvider_Factory.create(), mapInteractorProvider, appSettingsInteractorProvider, DaggerAppComponent.this.appResourceRepositoryProvider, DaggerAppComponent.this.playerHelperProvider, DaggerAppComponent.this.streamInteractorProvider, DaggerAppComponent.this.logEventsTrackerProvider);
      this.detailsInteractorProvider = DetailsInteractor_Factory.create(DaggerAppComponent.this.bindContextProvider, accountsRepositoryProvider, DaggerAppComponent.this.popMapsRepositoryProvider, usersRepositoryProvider, starpointsRepositoryProvider, popmapMarketPlaceRepositoryProvider, DaggerAppComponent.this.providesNetworkClientProvider, DaggerAppComponent.this.appResourceRepositoryProvider);
      this.detailsViewModelProvider = DetailsViewModel_Factory.create(SchedulersProvider_Factory.create(), DaggerAppComponent.this.playerHelperProvider, detailsInteractorProvider, DaggerAppComponent.this.appResourceRepositoryProvider, appSettingsRepositoryProvider, DaggerAppComponent.this.logEventsTrackerProvider);
      this.videoFullscreenViewModelProvider = VideoFullscreenViewModel_Factory.create(SchedulersProvider_Factory.create(), DaggerAppComponent.this.logEventsTrackerProvider, DaggerAppComponent.this.appResourceRepositoryProvider);
      this.marketPlaceViewModelProvider = MarketPlaceViewModel_Factory.create(marketPlaceInteractorProvider, DaggerAppComponent.this.appResourceRepositoryProvider, DaggerAppComponent.this.logEventsTrackerProvider, DaggerAppComponent.this.resourcesRepositoryProvider, SchedulersProvider_Factory.create());
      this.forgetPassViewModelProvider = ForgetPassViewModel_Factory.create(marketPlaceInteractorProvider, SchedulersProvider_Factory.create());
    }

    /**
     * This must run before the fragment reads its injected fields. dagger.android's DaggerFragment
     * calls it during onAttach.
     */
    @Override
    public void inject(AccountsFragment fragment) {
      injectAccountsFragment(fragment);
    }

    /**
     * Fields are set in supertype order, with the DaggerFragment member first and the BaseFragment
     * member second, following Dagger's member-injection sequence. The same instance is returned
     * so that callers can chain the call.
     */
    private AccountsFragment injectAccountsFragment(AccountsFragment instance) {
      // The injector comes from the enclosing component, so child fragments of this fragment are
      // resolved against the app-level bindings.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
      // The factory is built at injection time, so every provider field has to be assigned by the
      // constructor before this call.
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }
}

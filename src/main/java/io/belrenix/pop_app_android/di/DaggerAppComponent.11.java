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
import io.belrenix.pop_app_android.v2.marketplaceflow.MpLoginFragment;
import java.util.Map;

import javax.inject.Provider;

import kt.LogEventFirebaseTracker;
import kt.belrenix.common.repositories.ResourcesRepository;
import kt.belrenix.common.schedulers.SchedulersProvider_Factory;
import kt.belrenix.marketplace.MarketPlaceNetworkClient;
import kt.belrenix.server.NetworkClient;

/**
 * Root graph. The providers below are shared by every fragment subcomponent, which reads these
 * fields directly as an inner class.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * These fields must all be assigned before any MpLoginFragmentSubcomponentImpl is built, because
   * its initialize passes their current values into new factories. A field that is still null at
   * that moment stays null inside those factories.
   */
  private Provider<Context> bindContextProvider;

  private Provider<Prefs> preferencesProvider;

  private Provider<FirebaseDynamicLinks> fireBaseDynamicLinksManagerProvider;

  private Provider<FirebaseMessaging> fireBaseMessagingProvider;

  private Provider<FirebaseInstanceId> fireBaseInstanceIdProvider;

  private Provider<LogEventFirebaseTracker> logEventsTrackerProvider;

  private Provider<AppResourceRepository> appResourceRepositoryProvider;

  private Provider<MediaBrowserHelper> playerHelperProvider;

  private Provider<StreamInteractor> streamInteractorProvider;

  private Provider<ResourcesRepository> resourcesRepositoryProvider;

  private Provider<PopMapDetailsStorage> popMapDetailsStorageProvider;

  private Provider<MarketPlaceNetworkClient> providesMarketPlaceNetworkClientProvider;

  private Provider<MapBoxResourcesRepository> mapBoxResourcesRepositoryProvider;

  private Provider<NetworkClient> providesNetworkClientProvider;

  private Provider<HereMapResourcesRepository> hereMapResourcesRepositoryProvider;

  private Provider<AppLock> appLockProvider;

  private Provider<Bundle> provideBundleProvider;

  private Provider<PopMapsRepository> popMapsRepositoryProvider;

  private Provider<HandShakeRepository> handShakeRepositoryProvider;

  private Provider<SkobblerMapResourcesRepository> skobblerMapResourcesRepositoryProvider;

  /**
   * Graph for one MpLoginFragment injection. Each instance builds its own repository, interactor
   * and view model factories on top of the shared root providers. None of the factories built here
   * is cached, so each get on them can construct a new object.
   */
  private final class MpLoginFragmentSubcomponentImpl implements FragmentModule_ContributesMpLoginFragment.MpLoginFragmentSubcomponent {
    private Provider<PopmapMarketPlaceRepository> popmapMarketPlaceRepositoryProvider;

    private Provider<HomeInteractor> homeInteractorProvider;

    private Provider<AppSettingsInteractor> appSettingsInteractorProvider;

    private Provider<MarketPlaceInteractor> marketPlaceInteractorProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<AccountsRepository> accountsRepositoryProvider;

    private Provider<StarpointsRepository> starpointsRepositoryProvider;

    private Provider<FirebaseRepository> firebaseRepositoryProvider;

    private Provider<AccountsInteractor> accountsInteractorProvider;

    private Provider<AccountsViewModel> accountsViewModelProvider;

    private Provider<AppSettingsRepository> appSettingsRepositoryProvider;

    private Provider<SettingsViewModel> settingsViewModelProvider;

    private Provider<UsersRepository> usersRepositoryProvider;

    private Provider<LoginRepository> loginRepositoryProvider;

    private Provider<LoginInteractor> loginInteractorProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<LaunchRepository> launchRepositoryProvider;

    private Provider<LaunchInteractor> launchInteractorProvider;

    private Provider<LaunchViewModel> launchViewModelProvider;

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
     * initialize runs in the constructor, so every provider field is set before inject can be
     * called.
     */
    private MpLoginFragmentSubcomponentImpl(MpLoginFragment fragment) {
      initialize(fragment);

    }

    /**
     * Keys are ViewModel classes, looked up by ViewModelFactory. The size 11 matches the number of
     * put calls and only presizes the map. A new view model needs a field, an initialize line and
     * a put here. A repeated key would replace the earlier entry. The raw Provider casts are
     * needed because Provider<HomeViewModel> is not a Provider<ViewModel> under Java generics.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // Every put pairs a class with the provider of that same type. A mismatched pair would only
      // fail when the view model is cast at creation.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(11).put(HomeViewModel.class, (Provider) homeViewModelProvider).put(AccountsViewModel.class, (Provider) accountsViewModelProvider).put(SettingsViewModel.class, (Provider) settingsViewModelProvider).put(LoginViewModel.class, (Provider) loginViewModelProvider).put(LaunchViewModel.class, (Provider) launchViewModelProvider).put(CameraViewModel.class, (Provider) cameraViewModelProvider).put(MapViewModel.class, (Provider) mapViewModelProvider).put(DetailsViewModel.class, (Provider) detailsViewModelProvider).put(VideoFullscreenViewModel.class, (Provider) videoFullscreenViewModelProvider).put(MarketPlaceViewModel.class, (Provider) marketPlaceViewModelProvider).put(ForgetPassViewModel.class, (Provider) forgetPassViewModelProvider).build();
    }

    /**
     * Builds a new map and factory on each call, so every injected fragment gets its own
     * ViewModelFactory instance.
     */
    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Order matters: each create call copies the provider references it receives. Every provider
     * must therefore be assigned on an earlier line than its first use. For example,
     * accountsRepositoryProvider is set first because nine later factories take it.
     * appSettingsInteractorProvider is set before marketPlaceInteractorProvider, which depends on
     * it. Moving a line above its dependency would pass null into that factory.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final MpLoginFragment fragment) {
      // DatabaseProvider_Factory.create() and SchedulersProvider_Factory.create() are called again
      // at each use rather than held in a field.
      this.accountsRepositoryProvider = AccountsRepository_Factory.create(bindContextProvider, preferencesProvider, DatabaseProvider_Factory.create(), popMapDetailsStorageProvider, resourcesRepositoryProvider);
      this.starpointsRepositoryProvider = StarpointsRepository_Factory.create(bindContextProvider, preferencesProvider, DatabaseProvider_Factory.create());
      this.popmapMarketPlaceRepositoryProvider = PopmapMarketPlaceRepository_Factory.create(DatabaseProvider_Factory.create());
      this.firebaseRepositoryProvider = FirebaseRepository_Factory.create(fireBaseDynamicLinksManagerProvider, fireBaseMessagingProvider, fireBaseInstanceIdProvider);
      // HomeInteractor takes fourteen providers. Arguments are matched by position, so they must
      // follow the factory's parameter order exactly, including the same-typed resource
      // repositories.
      this.homeInteractorProvider = HomeInteractor_Factory.create(bindContextProvider, popMapsRepositoryProvider, accountsRepositoryProvider, resourcesRepositoryProvider, starpointsRepositoryProvider, popmapMarketPlaceRepositoryProvider, hereMapResourcesRepositoryProvider, skobblerMapResourcesRepositoryProvider, mapBoxResourcesRepositoryProvider, firebaseRepositoryProvider, appResourceRepositoryProvider, logEventsTrackerProvider, providesNetworkClientProvider, handShakeRepositoryProvider);
      this.appSettingsRepositoryProvider = AppSettingsRepository_Factory.create(bindContextProvider, preferencesProvider);
      // appLockProvider reaches only this interactor. Other interactors get app settings through
      // appSettingsInteractorProvider.
      this.appSettingsInteractorProvider = AppSettingsInteractor_Factory.create(bindContextProvider, appLockProvider, appSettingsRepositoryProvider, accountsRepositoryProvider, appResourceRepositoryProvider, logEventsTrackerProvider);
      // Depends on appSettingsInteractorProvider, so it must come after it. Home, accounts,
      // launch, map and forget-password all share this one provider.
      this.marketPlaceInteractorProvider = MarketPlaceInteractor_Factory.create(bindContextProvider, providesMarketPlaceNetworkClientProvider, accountsRepositoryProvider, popmapMarketPlaceRepositoryProvider, appSettingsInteractorProvider, logEventsTrackerProvider, appResourceRepositoryProvider);
      this.homeViewModelProvider = HomeViewModel_Factory.create(homeInteractorProvider, marketPlaceInteractorProvider, appSettingsInteractorProvider, SchedulersProvider_Factory.create(), provideBundleProvider);
      this.accountsInteractorProvider = AccountsInteractor_Factory.create(accountsRepositoryProvider, firebaseRepositoryProvider, logEventsTrackerProvider, appResourceRepositoryProvider);
      this.accountsViewModelProvider = AccountsViewModel_Factory.create(accountsInteractorProvider, marketPlaceInteractorProvider, SchedulersProvider_Factory.create(), logEventsTrackerProvider);
      this.settingsViewModelProvider = SettingsViewModel_Factory.create(appSettingsInteractorProvider, SchedulersProvider_Factory.create());
      this.loginRepositoryProvider = LoginRepository_Factory.create(bindContextProvider, preferencesProvider, DatabaseProvider_Factory.create());
      // Takes both the main and the market place network clients, in that order. Swapping two
      // arguments of the same kind would only show at run time if the types coincide.
      this.loginInteractorProvider = LoginInteractor_Factory.create(bindContextProvider, firebaseRepositoryProvider, providesNetworkClientProvider, providesMarketPlaceNetworkClientProvider, loginRepositoryProvider, appResourceRepositoryProvider, logEventsTrackerProvider, popmapMarketPlaceRepositoryProvider);
      this.loginViewModelProvider = LoginViewModel_Factory.create(loginInteractorProvider, appResourceRepositoryProvider, appSettingsInteractorProvider, SchedulersProvider_Factory.create());
      this.launchRepositoryProvider = LaunchRepository_Factory.create(bindContextProvider, preferencesProvider, accountsRepositoryProvider);
      this.launchInteractorProvider = LaunchInteractor_Factory.create(launchRepositoryProvider, accountsRepositoryProvider, appResourceRepositoryProvider, logEventsTrackerProvider);
      this.launchViewModelProvider = LaunchViewModel_Factory.create(launchInteractorProvider, marketPlaceInteractorProvider, appSettingsInteractorProvider, SchedulersProvider_Factory.create());
      this.usersRepositoryProvider = UsersRepository_Factory.create(DatabaseProvider_Factory.create());
      this.cameraInteractorProvider = CameraInteractor_Factory.create(bindContextProvider, popMapsRepositoryProvider, accountsRepositoryProvider, appSettingsInteractorProvider, usersRepositoryProvider, appResourceRepositoryProvider, logEventsTrackerProvider);
      this.cameraViewModelProvider = CameraViewModel_Factory.create(cameraInteractorProvider, SchedulersProvider_Factory.create());
      this.mapInteractorProvider = MapInteractor_Factory.create(bindContextProvider, accountsRepositoryProvider, popMapsRepositoryProvider, usersRepositoryProvider, starpointsRepositoryProvider, resourcesRepositoryProvider, popmapMarketPlaceRepositoryProvider, appResourceRepositoryProvider, providesNetworkClientProvider, marketPlaceInteractorProvider, logEventsTrackerProvider);
      // Unlike most view models here, the schedulers provider comes first, following this
      // factory's own parameter order.
      this.mapViewModelProvider = MapViewModel_Factory.create(SchedulersProvider_Factory.create(), mapInteractorProvider, appSettingsInteractorProvider, appResourceRepositoryProvider, playerHelperProvider, streamInteractorProvider, logEventsTrackerProvider);
      this.detailsInteractorProvider = DetailsInteractor_Factory.create(bindContextProvider, accountsRepositoryProvider, popMapsRepositoryProvider, usersRepositoryProvider, starpointsRepositoryProvider, popmapMarketPlaceRepositoryProvider, providesNetworkClientProvider, appResourceRepositoryProvider);
      // Uses appSettingsRepositoryProvider directly rather than the settings interactor.
      this.detailsViewModelProvider = DetailsViewModel_Factory.create(SchedulersProvider_Factory.create(), playerHelperProvider, detailsInteractorProvider, appResourceRepositoryProvider, appSettingsRepositoryProvider, logEventsTrackerProvider);
      // Needs no interactor, only shared tracking and resource providers.
      this.videoFullscreenViewModelProvider = VideoFullscreenViewModel_Factory.create(SchedulersProvider_Factory.create(), logEventsTrackerProvider, appResourceRepositoryProvider);
      this.marketPlaceViewModelProvider = MarketPlaceViewModel_Factory.create(marketPlaceInteractorProvider, appResourceRepositoryProvider, logEventsTrackerProvider, resourcesRepositoryProvider, SchedulersProvider_Factory.create());
      this.forgetPassViewModelProvider = ForgetPassViewModel_Factory.create(marketPlaceInteractorProvider, SchedulersProvider_Factory.create());
    }

    @Override
    public void inject(MpLoginFragment fragment) {
      injectMpLoginFragment(fragment);
    }

    /**
     * Sets the fragment's android injector before its view model factory. Both are in place before
     * the fragment uses either. The same instance is returned.
     */
    private MpLoginFragment injectMpLoginFragment(MpLoginFragment mpLoginFragment) {
      // Child injections from this fragment go through the dispatching injector returned by
      // dispatchingAndroidInjectorOfObject().
      DaggerFragment_MembersInjector.injectAndroidInjector(mpLoginFragment, dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModelFactory(mpLoginFragment, viewModelFactory());
      return mpLoginFragment;
    }
  }

  /**
   * Creates one subcomponent per fragment passed in. A null fragment is rejected with a
   * NullPointerException from Preconditions.checkNotNull before any graph is built.
   */
  private final class MpLoginFragmentSubcomponentFactory implements FragmentModule_ContributesMpLoginFragment.MpLoginFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributesMpLoginFragment.MpLoginFragmentSubcomponent create(MpLoginFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new MpLoginFragmentSubcomponentImpl(fragment);
    }
  }
}

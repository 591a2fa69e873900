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
import io.belrenix.pop_app_android.v2.detailsflow.DetailsFragment;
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
import java.util.Map;

import javax.inject.Provider;

import kt.LogEventFirebaseTracker;
import kt.belrenix.common.repositories.ResourcesRepository;
import kt.belrenix.common.schedulers.SchedulersProvider_Factory;
import kt.belrenix.marketplace.MarketPlaceNetworkClient;
import kt.belrenix.server.NetworkClient;

/**
 * Application-level component. Its provider fields hold application-wide bindings, and
 * DetailsFragmentSubcomponentImpl reads them through DaggerAppComponent.this.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * These outer provider fields are not final. They must be assigned before any
   * DetailsFragmentSubcomponentImpl is created, because its initialize copies their current values
   * into the factories it builds.
   */
  private Provider<AppLock> appLockProvider;

  private Provider<Context> bindContextProvider;

  private Provider<Prefs> preferencesProvider;

  private Provider<PopMapDetailsStorage> popMapDetailsStorageProvider;

  private Provider<LogEventFirebaseTracker> logEventsTrackerProvider;

  private Provider<FirebaseDynamicLinks> fireBaseDynamicLinksManagerProvider;

  private Provider<FirebaseMessaging> fireBaseMessagingProvider;

  private Provider<FirebaseInstanceId> fireBaseInstanceIdProvider;

  private Provider<HandShakeRepository> handShakeRepositoryProvider;

  private Provider<NetworkClient> providesNetworkClientProvider;

  private Provider<AppResourceRepository> appResourceRepositoryProvider;

  private Provider<ResourcesRepository> resourcesRepositoryProvider;

  private Provider<HereMapResourcesRepository> hereMapResourcesRepositoryProvider;

  private Provider<SkobblerMapResourcesRepository> skobblerMapResourcesRepositoryProvider;

  private Provider<MapBoxResourcesRepository> mapBoxResourcesRepositoryProvider;

  private Provider<MarketPlaceNetworkClient> providesMarketPlaceNetworkClientProvider;

  private Provider<PopMapsRepository> popMapsRepositoryProvider;

  private Provider<Bundle> provideBundleProvider;

  private Provider<StreamInteractor> streamInteractorProvider;

  private Provider<MediaBrowserHelper> playerHelperProvider;

  /**
   * Creates a DetailsFragmentSubcomponentImpl for each DetailsFragment. As an inner class, every
   * subcomponent it creates shares the enclosing component's provider fields.
   */
  private final class DetailsFragmentSubcomponentFactory
      implements FragmentModule_ContributesDetailsFragment.DetailsFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributesDetailsFragment.DetailsFragmentSubcomponent create(
        DetailsFragment instance) {
      // A null fragment is rejected here with a NullPointerException, before any subcomponent
      // state is built.
      Preconditions.checkNotNull(instance);
      return new DetailsFragmentSubcomponentImpl(instance);
    }
  }

  /**
   * Subcomponent for one DetailsFragment. It builds its own repository, interactor and view model
   * providers in initialize. Application-wide inputs such as the context, prefs, network clients,
   * Firebase services and player helper are read from the enclosing component's provider fields.
   */
  private final class DetailsFragmentSubcomponentImpl
      implements FragmentModule_ContributesDetailsFragment.DetailsFragmentSubcomponent {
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

    private Provider<CameraInteractor> cameraInteractorProvider;

    private Provider<CameraViewModel> cameraViewModelProvider;

    private Provider<MapInteractor> mapInteractorProvider;

    private Provider<MapViewModel> mapViewModelProvider;

    private Provider<DetailsInteractor> detailsInteractorProvider;

    private Provider<DetailsViewModel> detailsViewModelProvider;

    private Provider<VideoFullscreenViewModel> videoFullscreenViewModelProvider;

    private Provider<MarketPlaceViewModel> marketPlaceViewModelProvider;

    private Provider<ForgetPassViewModel> forgetPassViewModelProvider;

    private Provider<UsersRepository> usersRepositoryProvider;

    /**
     * All provider fields are filled in initialize during construction. inject only reads them
     * afterwards and never changes them.
     */
    private DetailsFragmentSubcomponentImpl(DetailsFragment instance) {
      initialize(instance);

    }

    /**
     * A new ViewModelFactory and a new map are built on every call. Both wrap the same provider
     * fields, so they reuse the providers set up in initialize.
     */
    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Maps each ViewModel class to the provider that builds it, and ViewModelFactory looks classes
     * up here. The size hint of 11 matches the eleven put calls. Adding a view model means adding
     * a put and raising the hint. The raw (Class) and (Provider) casts are needed because Java
     * generics do not let a Provider<HomeViewModel> be used as a Provider<ViewModel>.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>>
        mapOfClassOfAndProviderOfViewModel() {
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(11)
          .put((Class) HomeViewModel.class, (Provider) homeViewModelProvider)
          .put((Class) AccountsViewModel.class, (Provider) accountsViewModelProvider)
          .put((Class) SettingsViewModel.class, (Provider) settingsViewModelProvider)
          .put((Class) LoginViewModel.class, (Provider) loginViewModelProvider)
          .put((Class) LaunchViewModel.class, (Provider) launchViewModelProvider)
          .put((Class) CameraViewModel.class, (Provider) cameraViewModelProvider)
          .put((Class) MapViewModel.class, (Provider) mapViewModelProvider)
          .put((Class) DetailsViewModel.class, (Provider) detailsViewModelProvider)
          .put(
              (Class) VideoFullscreenViewModel.class,
              (Provider) videoFullscreenViewModelProvider)
          .put((Class) MarketPlaceViewModel.class, (Provider) marketPlaceViewModelProvider)
          .put((Class) ForgetPassViewModel.class, (Provider) forgetPassViewModelProvider)
          .build();
    }

    /**
     * Order matters here: each create() call keeps the Provider references it is given, so every
     * provider field must be assigned before it is passed to a later factory. Moving a block above
     * one of its inputs would hand that factory a null field. For example,
     * marketPlaceInteractorProvider needs appSettingsInteractorProvider, which must be assigned
     * first.
     */
    private void initialize(final DetailsFragment instance) {
      // Assigned first because the home, settings, market place, accounts, launch, camera, map and
      // details chains below all take accountsRepositoryProvider.
      this.accountsRepositoryProvider =
          AccountsRepository_Factory.create(
              DaggerAppComponent.this.bindContextProvider,
              DaggerAppComponent.this.preferencesProvider,
              DatabaseProvider_Factory.create(),
              DaggerAppComponent.this.popMapDetailsStorageProvider,
              DaggerAppComponent.this.resourcesRepositoryProvider);
      this.starpointsRepositoryProvider =
          StarpointsRepository_Factory.create(
              DaggerAppComponent.this.bindContextProvider,
              DaggerAppComponent.this.preferencesProvider,
              DatabaseProvider_Factory.create());
      this.popmapMarketPlaceRepositoryProvider =
          PopmapMarketPlaceRepository_Factory.create(DatabaseProvider_Factory.create());
      this.firebaseRepositoryProvider =
          FirebaseRepository_Factory.create(
              DaggerAppComponent.this.fireBaseDynamicLinksManagerProvider,
              DaggerAppComponent.this.fireBaseMessagingProvider,
              DaggerAppComponent.this.fireBaseInstanceIdProvider);
      // The home interactor takes fourteen inputs. Repositories local to this subcomponent
      // (accounts, starpoints, market place, firebase) are mixed here with outer ones referenced
      // through DaggerAppComponent.this. All the local ones are assigned above this line.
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
      this.appSettingsRepositoryProvider =
          AppSettingsRepository_Factory.create(
              DaggerAppComponent.this.bindContextProvider, DaggerAppComponent.this.preferencesProvider);
      // This must stay before marketPlaceInteractorProvider and all the view model providers,
      // because they all take appSettingsInteractorProvider as an input.
      this.appSettingsInteractorProvider =
          AppSettingsInteractor_Factory.create(
              DaggerAppComponent.this.bindContextProvider,
              DaggerAppComponent.this.appLockProvider,
              appSettingsRepositoryProvider,
              accountsRepositoryProvider,
              DaggerAppComponent.this.appResourceRepositoryProvider,
              DaggerAppComponent.this.logEventsTrackerProvider);
      // This chain feeds the home, accounts, launch, map, market place and forget-password
      // providers. It must be assigned before any of them.
      this.marketPlaceInteractorProvider =
          MarketPlaceInteractor_Factory.create(
              DaggerAppComponent.this.bindContextProvider,
              DaggerAppComponent.this.providesMarketPlaceNetworkClientProvider,
              accountsRepositoryProvider,
              popmapMarketPlaceRepositoryProvider,
              appSettingsInteractorProvider,
              DaggerAppComponent.this.logEventsTrackerProvider,
              DaggerAppComponent.this.appResourceRepositoryProvider);
      // The view model providers below are not wrapped in a caching provider here. Each get() asks
      // its factory again rather than returning a kept instance.
      this.homeViewModelProvider =
          HomeViewModel_Factory.create(
              homeInteractorProvider,
              marketPlaceInteractorProvider,
              appSettingsInteractorProvider,
              SchedulersProvider_Factory.create(),
              DaggerAppComponent.this.provideBundleProvider);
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
              DaggerAppComponent.this.logEventsTrackerProvider, popmapMarketPlaceRepositoryProvider);
      this.loginViewModelProvider =
          LoginViewModel_Factory.create(
              loginInteractorProvider,
              DaggerAppComponent.this.appResourceRepositoryProvider,
              appSettingsInteractorProvider,
              SchedulersProvider_Factory.create());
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
      // This is assigned here because the camera, map and details interactors below take it as an
      // input. It has to stay above cameraInteractorProvider.
      this.usersRepositoryProvider = UsersRepository_Factory.create(DatabaseProvider_Factory.create());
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
      // Besides the local map interactor, the map view model takes the player helper and stream
      // interactor, which come only from the outer component.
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
      // The details view model uses appSettingsRepositoryProvider directly, not the interactor, so
      // that repository must be assigned before this line.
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
      this.forgetPassViewModelProvider =
          ForgetPassViewModel_Factory.create(
              marketPlaceInteractorProvider, SchedulersProvider_Factory.create());
    }

    /**
     * Injects members into the given fragment. The fragment passed to create is used only for the
     * null check and is never stored, so the two instances are not tied together.
     */
    @Override
    public void inject(DetailsFragment fragment) {
      injectDetailsFragment(fragment);
    }

    /**
     * Sets the fragment's Android injector from the outer component and its view model factory
     * from this subcomponent's map. It returns the same instance it was given.
     */
    private DetailsFragment injectDetailsFragment(DetailsFragment instance) {
      // The injector comes from the outer DaggerAppComponent. This fragment therefore shares the
      // application-wide dispatching injector rather than one built for this subcomponent.
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
      // The view model factory gives this fragment access to all eleven view models mapped above,
      // not only DetailsViewModel.
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }
}

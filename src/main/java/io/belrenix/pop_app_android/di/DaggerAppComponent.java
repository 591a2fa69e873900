package io.belrenix.pop_app_android.di;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Bundle;
import androidx.lifecycle.ViewModel;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.guardanis.applock.AppLock;
import com.player.musicservice.MediaBrowserHelper;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import io.belrenix.pop_app_android.dl.DLManager_Factory;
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
import io.belrenix.pop_app_android.museum.prefs.MuseumPrefs_Factory;
import io.belrenix.pop_app_android.repositories.AccountsRepository;
import io.belrenix.pop_app_android.repositories.AccountsRepository_Factory;
import io.belrenix.pop_app_android.repositories.AppResourceRepository;
import io.belrenix.pop_app_android.repositories.AppSettingsRepository;
import io.belrenix.pop_app_android.repositories.AppSettingsRepository_Factory;
import io.belrenix.pop_app_android.repositories.FirebaseRepository;
import io.belrenix.pop_app_android.repositories.FirebaseRepository_Factory;
import io.belrenix.pop_app_android.repositories.HandshakeRepository;
import io.belrenix.pop_app_android.repositories.HereMapResourcesRepository;
import io.belrenix.pop_app_android.repositories.HereMapResourcesRepository_Factory;
import io.belrenix.pop_app_android.repositories.LaunchRepository;
import io.belrenix.pop_app_android.repositories.LaunchRepository_Factory;
import io.belrenix.pop_app_android.repositories.LoginRepository;
import io.belrenix.pop_app_android.repositories.LoginRepository_Factory;
import io.belrenix.pop_app_android.repositories.MapBoxResourcesRepository;
import io.belrenix.pop_app_android.repositories.MapBoxResourcesRepository_Factory;
import io.belrenix.pop_app_android.repositories.PopMapsRepository;
import io.belrenix.pop_app_android.repositories.PopMapsRepository_Factory;
import io.belrenix.pop_app_android.repositories.PopmapMarketPlaceRepository;
import io.belrenix.pop_app_android.repositories.PopmapMarketPlaceRepository_Factory;
import io.belrenix.pop_app_android.repositories.SkobblerMapResourcesRepository;
import io.belrenix.pop_app_android.repositories.SkobblerMapResourcesRepository_Factory;
import io.belrenix.pop_app_android.repositories.StarpointsRepository;
import io.belrenix.pop_app_android.repositories.StarpointsRepository_Factory;
import io.belrenix.pop_app_android.repositories.UsersRepository;
import io.belrenix.pop_app_android.repositories.UsersRepository_Factory;
import io.belrenix.pop_app_android.storage.Prefs;
import io.belrenix.pop_app_android.storage.Prefs_Factory;
import io.belrenix.pop_app_android.storage.database.DatabaseProvider_Factory;
import io.belrenix.pop_app_android.storage.detailstorage.PopMapDetailsStorage;
import io.belrenix.pop_app_android.storage.detailstorage.PopMapDetailsStorage_Factory;
import io.belrenix.pop_app_android.v2.BaseActivity_MembersInjector;
import io.belrenix.pop_app_android.v2.BaseFragment_MembersInjector;
import io.belrenix.pop_app_android.v2.cameraflow.CameraActivity;
import io.belrenix.pop_app_android.v2.cameraflow.CameraViewModel;
import io.belrenix.pop_app_android.v2.cameraflow.CameraViewModel_Factory;
import io.belrenix.pop_app_android.v2.detailsflow.DetailsFragment;
import io.belrenix.pop_app_android.v2.detailsflow.DetailsViewModel;
import io.belrenix.pop_app_android.v2.detailsflow.DetailsViewModel_Factory;
import io.belrenix.pop_app_android.v2.detailsflow.videoplayer.VideoFullscreenActivity;
import io.belrenix.pop_app_android.v2.detailsflow.videoplayer.VideoFullscreenViewModel;
import io.belrenix.pop_app_android.v2.detailsflow.videoplayer.VideoFullscreenViewModel_Factory;
import io.belrenix.pop_app_android.v2.homeflow.accounts.AccountsFragment;
import io.belrenix.pop_app_android.v2.homeflow.accounts.AccountsPagerFragment;
import io.belrenix.pop_app_android.v2.homeflow.accounts.AccountsViewModel;
import io.belrenix.pop_app_android.v2.homeflow.accounts.AccountsViewModel_Factory;
import io.belrenix.pop_app_android.v2.homeflow.accounts.DocumentsFragment;
import io.belrenix.pop_app_android.v2.homeflow.home.HomeActivity;
import io.belrenix.pop_app_android.v2.homeflow.home.HomeFragment;
import io.belrenix.pop_app_android.v2.homeflow.home.HomeViewModel;
import io.belrenix.pop_app_android.v2.homeflow.home.HomeViewModel_Factory;
import io.belrenix.pop_app_android.v2.homeflow.home.SwipeHomeFragment;
import io.belrenix.pop_app_android.v2.homeflow.home.homelanguagepackage.HomeLanguageChoiceFragment;
import io.belrenix.pop_app_android.v2.homeflow.settings.SettingsFragment;
import io.belrenix.pop_app_android.v2.homeflow.settings.SettingsViewModel;
import io.belrenix.pop_app_android.v2.homeflow.settings.SettingsViewModel_Factory;
import io.belrenix.pop_app_android.v2.launchflow.lauch.LaunchActivity;
import io.belrenix.pop_app_android.v2.launchflow.lauch.LaunchFragment;
import io.belrenix.pop_app_android.v2.launchflow.lauch.LaunchViewModel;
import io.belrenix.pop_app_android.v2.launchflow.lauch.LaunchViewModel_Factory;
import io.belrenix.pop_app_android.v2.launchflow.lauch.TermConditionsFragment;
import io.belrenix.pop_app_android.v2.launchflow.login.ForgetPassFragment;
import io.belrenix.pop_app_android.v2.launchflow.login.ForgetPassViewModel;
import io.belrenix.pop_app_android.v2.launchflow.login.ForgetPassViewModel_Factory;
import io.belrenix.pop_app_android.v2.launchflow.login.LoginFragment;
import io.belrenix.pop_app_android.v2.launchflow.login.LoginViewModel;
import io.belrenix.pop_app_android.v2.launchflow.login.LoginViewModel_Factory;
import io.belrenix.pop_app_android.v2.launchflow.vcw_preview.VcpPreviewFragment;
import io.belrenix.pop_app_android.v2.mapflow.MapActivity;
import io.belrenix.pop_app_android.v2.mapflow.MapEmptyFragment;
import io.belrenix.pop_app_android.v2.mapflow.MapViewModel;
import io.belrenix.pop_app_android.v2.mapflow.MapViewModel_Factory;
import io.belrenix.pop_app_android.v2.mapflow.autoplay.AutoPlayLocationInteractor;
import io.belrenix.pop_app_android.v2.mapflow.autoplay.AutoPlayLocationService;
import io.belrenix.pop_app_android.v2.mapflow.autoplay.AutoPlayLocationService_MembersInjector;
import io.belrenix.pop_app_android.v2.mapflow.autoplay.AutoPlayLocationViewModel;
import io.belrenix.pop_app_android.v2.mapflow.here.HereOutdoorMapFragment;
import io.belrenix.pop_app_android.v2.mapflow.indoor.IndoorMapFragment;
import io.belrenix.pop_app_android.v2.mapflow.mapbox.MapBoxOutdoorMapFragment;
import io.belrenix.pop_app_android.v2.mapflow.stream.StreamInteractor;
import io.belrenix.pop_app_android.v2.mapflow.stream.StreamInteractor_Factory;
import io.belrenix.pop_app_android.v2.marketplaceflow.DestinationDetailsFragment;
import io.belrenix.pop_app_android.v2.marketplaceflow.DestinationsAllFragment;
import io.belrenix.pop_app_android.v2.marketplaceflow.MarketPlaceInteractor;
import io.belrenix.pop_app_android.v2.marketplaceflow.MarketPlaceInteractor_Factory;
import io.belrenix.pop_app_android.v2.marketplaceflow.MarketPlaceViewModel;
import io.belrenix.pop_app_android.v2.marketplaceflow.MarketPlaceViewModel_Factory;
import io.belrenix.pop_app_android.v2.marketplaceflow.MarketplaceActivity;
import io.belrenix.pop_app_android.v2.marketplaceflow.MpLoginFragment;
import io.belrenix.pop_app_android.v2.marketplaceflow.PayingCheckoutFragment;
import io.belrenix.pop_app_android.v2.marketplaceflow.ProductDetailsFragment;
import io.belrenix.pop_app_android.v2.marketplaceflow.ProductPurchaseFragment;
import io.belrenix.sdk.BelrenixSdk;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import kt.LogEventFirebaseTracker;
import kt.belrenix.common.repositories.ResourcesRepository;
import kt.belrenix.common.repositories.ResourcesRepository_Factory;
import kt.belrenix.common.schedulers.SchedulersProvider;
import kt.belrenix.common.schedulers.SchedulersProvider_Factory;
import kt.belrenix.marketplace.MarketPlaceNetworkClient;
import kt.belrenix.server.NetworkClient;

import org.altbeacon.beacon.BeaconManager;

/**
 * Generated dependency-injection component of the app. It holds the builder, the provider fields,
 * and the helpers that create the app's objects and map activities, fragments and services to
 * their injector factories.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAppComponent implements AppComponent {
  private Provider<ActivityModule_ContributesLaunchActivity.LaunchActivitySubcomponent.Factory>
      launchActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributesHomeActivity.HomeActivitySubcomponent.Factory>
      homeActivitySubcomponentFactoryProvider;

  // The provider's module name differs from the class it serves. In the injector map it is keyed
  // by CameraActivity.
  private Provider<ActivityModule_ContributesTensorFlowCameraActivity
      .CameraActivitySubcomponent.Factory>
      cameraActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributesMapActivity.MapActivitySubcomponent.Factory>
      mapActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributesMarketplaceActivity.MarketplaceActivitySubcomponent
      .Factory>
      marketplaceActivitySubcomponentFactoryProvider;

  private Provider<
          ActivityModule_ContributesVideoFullscreenActivity.VideoFullscreenActivitySubcomponent
              .Factory>
      videoFullscreenActivitySubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributesTermsConditionsFragment
      .TermConditionsFragmentSubcomponent.Factory>
      termConditionsFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributesLoginFragment.LoginFragmentSubcomponent.Factory>
      loginFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributesLaunchFragment.LaunchFragmentSubcomponent.Factory>
      launchFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributesHomeFragment.HomeFragmentSubcomponent.Factory>
      homeFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributesSwipeHomeFragment.SwipeHomeFragmentSubcomponent
      .Factory>
      swipeHomeFragmentSubcomponentFactoryProvider;

  // This provider's module name differs from the fragment it serves. In the injector map it is
  // keyed by HomeLanguageChoiceFragment.
  private Provider<FragmentModule_ContributesLangPackChooseFragment.HomeLanguageChoiceFragmentSubcomponent
      .Factory>
      homeLanguageChoiceFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributesSettingsFragment.SettingsFragmentSubcomponent.Factory>
      settingsFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributesAccountsFragment.AccountsFragmentSubcomponent.Factory>
      accountsFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributesAccountsPagerFragment
      .AccountsPagerFragmentSubcomponent.Factory>
      accountsPagerFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributesDocumentsFragment.DocumentsFragmentSubcomponent.Factory>
      documentsFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributesEmptyFragment.MapEmptyFragmentSubcomponent.Factory>
      mapEmptyFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributesHereFragment.HereOutdoorMapFragmentSubcomponent
      .Factory>
      hereOutdoorMapFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributesMapBoxFragment.MapBoxOutdoorMapFragmentSubcomponent
      .Factory>
      mapBoxOutdoorMapFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributesIndoorFragment.IndoorMapFragmentSubcomponent.Factory>
      indoorMapFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributesDetailsFragment.DetailsFragmentSubcomponent.Factory>
      detailsFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributesDestinationsAllFragment
      .DestinationsAllFragmentSubcomponent.Factory>
      destinationsAllFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributesDestinationDetailsFragment
      .DestinationDetailsFragmentSubcomponent.Factory>
      destinationDetailsFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributesProductDetailsFragment
      .ProductDetailsFragmentSubcomponent.Factory>
      productDetailsFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributesVcpPreviewFragment.VcpPreviewFragmentSubcomponent
      .Factory>
      vcpPreviewFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributesProductPurchaseFragment
      .ProductPurchaseFragmentSubcomponent.Factory>
      productPurchaseFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributesPayingCheckoutFragment
      .PayingCheckoutFragmentSubcomponent.Factory>
      payingCheckoutFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributesMpLoginFragment.MpLoginFragmentSubcomponent.Factory>
      mpLoginFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributesForgetPassFragment.ForgetPassFragmentSubcomponent
      .Factory>
      forgetPassFragmentSubcomponentFactoryProvider;

  private Provider<ServiceModule_ProvidesAutoPlayService.AutoPlayLocationServiceSubcomponent
      .Factory>
      autoPlayLocationServiceSubcomponentFactoryProvider;

  // Of the three modules, only AppModule is kept as a field, because the player-helper and
  // fused-client helpers call its factories after construction.
  private final AppModule appModule;

  private Provider<Context> bindContextProvider;

  private Provider<NetworkClient> providesNetworkClientProvider;

  private Provider<MarketPlaceNetworkClient> providesMarketPlaceNetworkClientProvider;

  private Provider<BluetoothAdapter> providesBluetoothAdapterProvider;

  private Provider<BeaconManager> providesBeaconManagerProvider;

  private Provider<HereMapResourcesRepository> hereMapResourcesRepositoryProvider;

  private Provider<Prefs> preferencesProvider;

  private Provider<Application> applicationProvider;

  private Provider<AppLock> appLockProvider;

  private Provider<MapBoxResourcesRepository> mapBoxResourcesRepositoryProvider;

  private Provider<SkobblerMapResourcesRepository> skobblerMapResourcesRepositoryProvider;

  private Provider<HandshakeRepository> handShakeRepositoryProvider;

  private Provider<LogEventFirebaseTracker> logEventsTrackerProvider;

  private Provider<AppResourceRepository> appResourceRepositoryProvider;

  private Provider<PopMapDetailsStorage> popMapDetailsStorageProvider;

  private Provider<PopMapsRepository> popMapsRepositoryProvider;

  private Provider<ResourcesRepository> resourcesRepositoryProvider;

  private Provider<Bundle> provideBundleProvider;

  private Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private Provider<FirebaseMessaging> fireBaseMessagingProvider;

  private Provider<FirebaseInstanceId> fireBaseInstanceIdProvider;

  private Provider<FirebaseDynamicLinks> fireBaseDynamicLinksManagerProvider;

  private Provider<MediaBrowserHelper> playerHelperProvider;

  private Provider<StreamInteractor> streamInteractorProvider;

  private Provider<io.belrenix.pop_app_android.storage.prefs.Prefs> prefsProvider;

  private Provider<BelrenixSdk> bindBelrenixSdkProvider;

  // Reached only through Builder.build, which guarantees a non-null application and fresh module
  // instances.
  private DaggerAppComponent(
      AppModule appModuleParam,
      NetworkModule networkModuleParam,
      ResourcesModule resourcesModuleParam,
      Application applicationParam) {
    // The module is stored before initialize runs, so the helper methods that read this field
    // never see it unset during initialization.
    this.appModule = appModuleParam;
    initialize(appModuleParam, networkModuleParam, resourcesModuleParam, applicationParam);
  }

  public static AppComponent.Builder builder() {
    return new Builder();
  }

  // Maps each injectable activity, fragment and service class to the provider of its subcomponent
  // factory. A class missing here cannot be injected through the dispatching injector.
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
      mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    // The capacity of 30 equals the entries below: 6 activities, 23 fragments and 1 service.
    // Adding or removing a binding without changing it leaves the map sized for the wrong number
    // of entries.
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(30)
        .put(LaunchActivity.class, (Provider) launchActivitySubcomponentFactoryProvider)
        .put(HomeActivity.class, (Provider) homeActivitySubcomponentFactoryProvider)
        .put(CameraActivity.class, (Provider) cameraActivitySubcomponentFactoryProvider)
        .put(MapActivity.class, (Provider) mapActivitySubcomponentFactoryProvider)
        .put(MarketplaceActivity.class, (Provider) marketplaceActivitySubcomponentFactoryProvider)
        .put(
            VideoFullscreenActivity.class,
            (Provider) videoFullscreenActivitySubcomponentFactoryProvider)
        .put(
            TermConditionsFragment.class,
            (Provider) termConditionsFragmentSubcomponentFactoryProvider)
        .put(LoginFragment.class, (Provider) loginFragmentSubcomponentFactoryProvider)
        .put(LaunchFragment.class, (Provider) launchFragmentSubcomponentFactoryProvider)
        .put(HomeFragment.class, (Provider) homeFragmentSubcomponentFactoryProvider)
        .put(SwipeHomeFragment.class, (Provider) swipeHomeFragmentSubcomponentFactoryProvider)
        .put(
            HomeLanguageChoiceFragment.class,
            (Provider) homeLanguageChoiceFragmentSubcomponentFactoryProvider)
        .put(SettingsFragment.class, (Provider) settingsFragmentSubcomponentFactoryProvider)
        .put(AccountsFragment.class, (Provider) accountsFragmentSubcomponentFactoryProvider)
        .put(AccountsPagerFragment.class, (Provider) accountsPagerFragmentSubcomponentFactoryProvider)
        .put(DocumentsFragment.class, (Provider) documentsFragmentSubcomponentFactoryProvider)
        .put(MapEmptyFragment.class, (Provider) mapEmptyFragmentSubcomponentFactoryProvider)
        .put(
            HereOutdoorMapFragment.class,
            (Provider) hereOutdoorMapFragmentSubcomponentFactoryProvider)
        .put(
            MapBoxOutdoorMapFragment.class,
            (Provider) mapBoxOutdoorMapFragmentSubcomponentFactoryProvider)
        .put(
            IndoorMapFragment.class,
            (Provider) indoorMapFragmentSubcomponentFactoryProvider)
        .put(DetailsFragment.class, (Provider) detailsFragmentSubcomponentFactoryProvider)
        .put(
            DestinationsAllFragment.class,
            (Provider) destinationsAllFragmentSubcomponentFactoryProvider)
        .put(
            DestinationDetailsFragment.class,
            (Provider) destinationDetailsFragmentSubcomponentFactoryProvider)
        .put(
            ProductDetailsFragment.class,
            (Provider) productDetailsFragmentSubcomponentFactoryProvider)
        .put(VcpPreviewFragment.class, (Provider) vcpPreviewFragmentSubcomponentFactoryProvider)
        .put(
            ProductPurchaseFragment.class,
            (Provider) productPurchaseFragmentSubcomponentFactoryProvider)
        .put(
            PayingCheckoutFragment.class,
            (Provider) payingCheckoutFragmentSubcomponentFactoryProvider)
        .put(MpLoginFragment.class, (Provider) mpLoginFragmentSubcomponentFactoryProvider)
        .put(ForgetPassFragment.class, (Provider) forgetPassFragmentSubcomponentFactoryProvider)
        .put(
            AutoPlayLocationService.class,
            (Provider) autoPlayLocationServiceSubcomponentFactoryProvider)
        .build();
  }

  // A new dispatching injector and a new map are built on every call. The map holds the providers
  // themselves, so no subcomponent factory is obtained until a class is actually injected.
  private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
    // The second map, keyed by class-name strings, is empty, so lookups rely only on the class
    // keys above. The injector matches an instance's exact runtime class. A subclass of a listed
    // activity or fragment has no entry of its own, and Dagger fails when asked to inject it.
    return DispatchingAndroidInjector_Factory.newInstance(
        mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
  }

  private MediaBrowserHelper mediaBrowserHelper() {
    // The context is read from its provider on each call and nothing is cached here. Every call
    // goes back to the module for a helper.
    return AppModule_PlayerHelperFactory.playerHelper(appModule, bindContextProvider.get());
  }

  private FusedLocationProviderClient fusedLocationProviderClient() {
    // Like the player helper, this asks the module on every call, with the context taken from its
    // provider at that moment.
    return AppModule_FusedClientFactory.fusedClient(appModule, bindContextProvider.get());
  }

  /**
   * Wires every provider once. Order matters: each create() call captures the current value of the
   * provider fields it is given. If a field is assigned after a provider that uses it, that
   * provider keeps a null reference and fails on its first get().
   */
  private void initialize(final AppModule appModuleParam,
      final NetworkModule networkModuleParam, final ResourcesModule resourcesModuleParam,
      final Application applicationParam) {
    // The activity, service and fragment subcomponent factories come first. They take no
    // dependencies from the providers assigned further down.
    this.launchActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributesLaunchActivity.LaunchActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributesLaunchActivity.LaunchActivitySubcomponent.Factory get() {
        return new LaunchActivitySubcomponentFactory();
      }
    };
    this.homeActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributesHomeActivity.HomeActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributesHomeActivity.HomeActivitySubcomponent.Factory get() {
        return new HomeActivitySubcomponentFactory();
      }
    };
    this.cameraActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributesTensorFlowCameraActivity.CameraActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributesTensorFlowCameraActivity.CameraActivitySubcomponent.Factory get() {
        return new CameraActivitySubcomponentFactory();
      }
    };
    this.mapActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributesMapActivity.MapActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributesMapActivity.MapActivitySubcomponent.Factory get() {
        return new MapActivitySubcomponentFactory();
      }
    };
    this.marketplaceActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributesMarketplaceActivity.MarketplaceActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributesMarketplaceActivity.MarketplaceActivitySubcomponent.Factory get() {
        return new MarketplaceActivitySubcomponentFactory();
      }
    };
    this.videoFullscreenActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributesVideoFullscreenActivity.VideoFullscreenActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributesVideoFullscreenActivity.VideoFullscreenActivitySubcomponent.Factory get() {
        return new VideoFullscreenActivitySubcomponentFactory();
      }
    };
    this.autoPlayLocationServiceSubcomponentFactoryProvider = new Provider<ServiceModule_ProvidesAutoPlayService.AutoPlayLocationServiceSubcomponent.Factory>() {
      @Override
      public ServiceModule_ProvidesAutoPlayService.AutoPlayLocationServiceSubcomponent.Factory get() {
        return new AutoPlayLocationServiceSubcomponentFactory();
      }
    };
    this.termConditionsFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributesTermsConditionsFragment.TermConditionsFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributesTermsConditionsFragment.TermConditionsFragmentSubcomponent.Factory get() {
        return new TermConditionsFragmentSubcomponentFactory();
      }
    };
    this.loginFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributesLoginFragment.LoginFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributesLoginFragment.LoginFragmentSubcomponent.Factory get() {
        return new LoginFragmentSubcomponentFactory();
      }
    };
    this.launchFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributesLaunchFragment.LaunchFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributesLaunchFragment.LaunchFragmentSubcomponent.Factory get() {
        return new LaunchFragmentSubcomponentFactory();
      }
    };
    this.homeFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributesHomeFragment.HomeFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributesHomeFragment.HomeFragmentSubcomponent.Factory get() {
        return new HomeFragmentSubcomponentFactory();
      }
    };
    this.swipeHomeFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributesSwipeHomeFragment.SwipeHomeFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributesSwipeHomeFragment.SwipeHomeFragmentSubcomponent.Factory get() {
        return new SwipeHomeFragmentSubcomponentFactory();
      }
    };
    this.homeLanguageChoiceFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributesLangPackChooseFragment.HomeLanguageChoiceFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributesLangPackChooseFragment.HomeLanguageChoiceFragmentSubcomponent.Factory get() {
        return new HomeLanguageChoiceFragmentSubcomponentFactory();
      }
    };
    this.settingsFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributesSettingsFragment.SettingsFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributesSettingsFragment.SettingsFragmentSubcomponent.Factory get() {
        return new SettingsFragmentSubcomponentFactory();
      }
    };
    this.accountsFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributesAccountsFragment.AccountsFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributesAccountsFragment.AccountsFragmentSubcomponent.Factory get() {
        return new AccountsFragmentSubcomponentFactory();
      }
    };
    this.accountsPagerFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributesAccountsPagerFragment.AccountsPagerFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributesAccountsPagerFragment.AccountsPagerFragmentSubcomponent.Factory get() {
        return new AccountsPagerFragmentSubcomponentFactory();
      }
    };
    this.documentsFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributesDocumentsFragment.DocumentsFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributesDocumentsFragment.DocumentsFragmentSubcomponent.Factory get() {
        return new DocumentsFragmentSubcomponentFactory();
      }
    };
    this.mapEmptyFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributesEmptyFragment.MapEmptyFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributesEmptyFragment.MapEmptyFragmentSubcomponent.Factory get() {
        return new MapEmptyFragmentSubcomponentFactory();
      }
    };
    this.hereOutdoorMapFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributesHereFragment.HereOutdoorMapFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributesHereFragment.HereOutdoorMapFragmentSubcomponent.Factory get() {
        return new HereOutdoorMapFragmentSubcomponentFactory();
      }
    };
    this.mapBoxOutdoorMapFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributesMapBoxFragment.MapBoxOutdoorMapFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributesMapBoxFragment.MapBoxOutdoorMapFragmentSubcomponent.Factory get() {
        return new MapBoxOutdoorMapFragmentSubcomponentFactory();
      }
    };
    this.indoorMapFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributesIndoorFragment.IndoorMapFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributesIndoorFragment.IndoorMapFragmentSubcomponent.Factory get() {
        return new IndoorMapFragmentSubcomponentFactory();
      }
    };
    this.detailsFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributesDetailsFragment.DetailsFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributesDetailsFragment.DetailsFragmentSubcomponent.Factory get() {
        return new DetailsFragmentSubcomponentFactory();
      }
    };
    this.destinationsAllFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributesDestinationsAllFragment.DestinationsAllFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributesDestinationsAllFragment.DestinationsAllFragmentSubcomponent.Factory get() {
        return new DestinationsAllFragmentSubcomponentFactory();
      }
    };
    this.destinationDetailsFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributesDestinationDetailsFragment.DestinationDetailsFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributesDestinationDetailsFragment.DestinationDetailsFragmentSubcomponent.Factory get() {
        return new DestinationDetailsFragmentSubcomponentFactory();
      }
    };
    this.productDetailsFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributesProductDetailsFragment.ProductDetailsFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributesProductDetailsFragment.ProductDetailsFragmentSubcomponent.Factory get() {
        return new ProductDetailsFragmentSubcomponentFactory();
      }
    };
    this.vcpPreviewFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributesVcpPreviewFragment.VcpPreviewFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributesVcpPreviewFragment.VcpPreviewFragmentSubcomponent.Factory get() {
        return new VcpPreviewFragmentSubcomponentFactory();
      }
    };
    this.productPurchaseFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributesProductPurchaseFragment.ProductPurchaseFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributesProductPurchaseFragment.ProductPurchaseFragmentSubcomponent.Factory get() {
        return new ProductPurchaseFragmentSubcomponentFactory();
      }
    };
    this.payingCheckoutFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributesPayingCheckoutFragment.PayingCheckoutFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributesPayingCheckoutFragment.PayingCheckoutFragmentSubcomponent.Factory get() {
        return new PayingCheckoutFragmentSubcomponentFactory();
      }
    };
    this.mpLoginFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributesMpLoginFragment.MpLoginFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributesMpLoginFragment.MpLoginFragmentSubcomponent.Factory get() {
        return new MpLoginFragmentSubcomponentFactory();
      }
    };
    this.forgetPassFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributesForgetPassFragment.ForgetPassFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributesForgetPassFragment.ForgetPassFragmentSubcomponent.Factory get() {
        return new ForgetPassFragmentSubcomponentFactory();
      }
    };
    // The context provider must exist before any provider that depends on it.
    this.applicationProvider = InstanceFactory.create(applicationParam);
    // Scoped, so every consumer receives the same Context, derived once from the Application
    // instance. Most providers below read from this field, which is why it is assigned before all
    // of them.
    this.bindContextProvider = DoubleCheck.provider(AppModule_BindContextFactory.create(appModuleParam, this.applicationProvider));
    // Scoped, so all readers and writers of preferences share one Prefs instance.
    this.preferencesProvider = DoubleCheck.provider(Prefs_Factory.create(this.bindContextProvider));
    this.prefsProvider = DoubleCheck.provider(AppModule_PreferencesFactory.create(appModuleParam, this.bindContextProvider));
    // SchedulersProvider_Factory.create() is unscoped. Each consumer that receives it, here and
    // below, gets its own SchedulersProvider rather than a shared one.
    this.resourcesRepositoryProvider = DoubleCheck.provider(ResourcesRepository_Factory.create(SchedulersProvider_Factory.create()));
    this.hereMapResourcesRepositoryProvider = DoubleCheck.provider(HereMapResourcesRepository_Factory.create(this.bindContextProvider));
    this.skobblerMapResourcesRepositoryProvider = DoubleCheck.provider(SkobblerMapResourcesRepository_Factory.create(SchedulersProvider_Factory.create()));
    this.mapBoxResourcesRepositoryProvider = DoubleCheck.provider(MapBoxResourcesRepository_Factory.create(this.bindContextProvider));
    // The three Firebase providers take only the module. Their position relative to the context
    // provider does not matter.
    this.fireBaseDynamicLinksManagerProvider = DoubleCheck.provider(AppModule_FireBaseDynamicLinksManagerFactory.create(appModuleParam));
    this.fireBaseMessagingProvider = DoubleCheck.provider(AppModule_FireBaseMessagingFactory.create(appModuleParam));
    this.fireBaseInstanceIdProvider = DoubleCheck.provider(AppModule_FireBaseInstanceIdFactory.create(appModuleParam));
    this.appResourceRepositoryProvider = DoubleCheck.provider(AppModule_AppResourceRepositoryFactory.create(appModuleParam, this.bindContextProvider));
    // Scoped, so analytics is obtained once from the context. The tracker on the next line reuses
    // that same instance.
    this.firebaseAnalyticsProvider = DoubleCheck.provider(AppModule_FirebaseAnalyticsFactory.create(appModuleParam, this.bindContextProvider));
    // Must follow the analytics assignment, because it captures firebaseAnalyticsProvider. It also
    // captures the context provider.
    this.logEventsTrackerProvider = DoubleCheck.provider(AppModule_LogEventsTrackerFactory.create(appModuleParam, this.bindContextProvider, FirebaseRepository_Factory.create(this.bindContextProvider, this.fireBaseDynamicLinksManagerProvider, this.fireBaseMessagingProvider), this.appResourceRepositoryProvider));
    this.bindBelrenixSdkProvider = DoubleCheck.provider(AppModule_BindBelrenixSdkFactory.create(appModuleParam, this.applicationProvider, this.appResourceRepositoryProvider, MuseumPrefs_Factory.create(this.bindContextProvider)));
    this.providesNetworkClientProvider = DoubleCheck.provider(NetworkModule_ProvidesNetworkClientFactory.create(networkModuleParam));
    // Unscoped: every get() builds a new details storage.
    this.popMapDetailsStorageProvider = PopMapDetailsStorage_Factory.create(this.bindContextProvider);
    // Unscoped, like its storage dependency. It must follow the assignments of the context,
    // details-storage and preferences providers it captures.
    this.popMapsRepositoryProvider = PopMapsRepository_Factory.create(this.bindContextProvider, DatabaseProvider_Factory.create());
    // Scoped, so the handshake repository is built once. It must come after the network client,
    // app resource, maps and resources providers it captures, so this line cannot move above them.
    this.handShakeRepositoryProvider = DoubleCheck.provider(AppModule_HandShakeRepositoryFactory.create(appModuleParam, this.providesNetworkClientProvider, this.appResourceRepositoryProvider, this.popMapsRepositoryProvider, this.resourcesRepositoryProvider));
    this.providesMarketPlaceNetworkClientProvider = DoubleCheck.provider(NetworkModule_ProvidesMarketPlaceNetworkClientFactory.create(networkModuleParam));
    this.appLockProvider = DoubleCheck.provider(AppModule_AppLockFactory.create(appModuleParam, this.bindContextProvider));
    // Unscoped. Every request for the bundle goes back to the resources module.
    this.provideBundleProvider = ResourcesModule_ProvideBundleFactory.create(resourcesModuleParam);
    // Unscoped. Every request builds a player helper from the module and the shared context.
    this.playerHelperProvider = AppModule_PlayerHelperFactory.create(appModuleParam, this.bindContextProvider);
    // Scoped, so one stream interactor is shared. It reuses the same app resource repository that
    // the handshake repository receives.
    this.streamInteractorProvider = DoubleCheck.provider(StreamInteractor_Factory.create(this.bindContextProvider, this.appResourceRepositoryProvider));
    // Scoped, so only one beacon manager exists per component, built from the shared context.
    this.providesBeaconManagerProvider = DoubleCheck.provider(BluetoothModule_ProvidesBeaconManagerFactory.create(this.bindContextProvider));
    // Takes no inputs, so its place in the order is free. Being scoped, the first adapter obtained
    // is reused for every later request.
    this.providesBluetoothAdapterProvider = DoubleCheck.provider(BluetoothModule_ProvidesBluetoothAdapterFactory.create());
  }

  /**
   * Entry point for the application. It installs the dispatching injector that activities,
   * fragments and services later use to get their subcomponents. It must run before any of them
   * asks to be injected.
   */
  @Override
  public void inject(DaggerApplication application) {
    injectDaggerApplication(application);
  }

  /**
   * Returns the same instance it was given. inject() ignores the result.
   */
  private DaggerApplication injectDaggerApplication(DaggerApplication instance) {
    // Sets the application's injector field. Without this call, any later attempt by the
    // application to inject an Android class finds no injector.
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
    return instance;
  }

  // Collects the one required input, the application, and creates the modules itself, so callers
  // never supply modules.
  private static final class Builder implements AppComponent.Builder {
    private Application application;

    @Override
    public Builder application(Application application) {
      // Null is rejected here with a NullPointerException, at the point of the mistake rather than
      // later inside the graph.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent build() {
      // Throws IllegalStateException if application() was never called, so a component is never
      // built without one.
      Preconditions.checkBuilderRequirement(application, Application.class);
      // Every build creates new modules and a new component, so two builds share no state through
      // them.
      return new DaggerAppComponent(
          new AppModule(), new NetworkModule(), new ResourcesModule(), application);
    }
  }

  /**
   * Creates one subcomponent per VideoFullscreenActivity instance handed in.
   */
  private final class VideoFullscreenActivitySubcomponentFactory
      implements ActivityModule_ContributesVideoFullscreenActivity.VideoFullscreenActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ContributesVideoFullscreenActivity.VideoFullscreenActivitySubcomponent create(
        VideoFullscreenActivity videoFullscreenActivity) {
      // Rejects a null activity with a NullPointerException before any provider is built.
      Preconditions.checkNotNull(videoFullscreenActivity);
      return new VideoFullscreenActivitySubcomponentImpl(videoFullscreenActivity);
    }
  }

  /**
   * Subcomponent for VideoFullscreenActivity. It holds providers for all eleven view models, not
   * only VideoFullscreenViewModel, so the injected factory can build any view model in the map for
   * this activity.
   */
  private final class VideoFullscreenActivitySubcomponentImpl
      implements ActivityModule_ContributesVideoFullscreenActivity.VideoFullscreenActivitySubcomponent {
    private Provider<VideoFullscreenViewModel> videoFullscreenViewModelProvider;

    private Provider<DetailsViewModel> detailsViewModelProvider;

    private Provider<AppSettingsRepository> appSettingsRepositoryProvider;

    private Provider<AppSettingsInteractor> appSettingsInteractorProvider;

    private Provider<AccountsRepository> accountsRepositoryProvider;

    private Provider<StarpointsRepository> starpointsRepositoryProvider;

    private Provider<PopmapMarketPlaceRepository> popmapMarketPlaceRepositoryProvider;

    private Provider<MarketPlaceInteractor> marketPlaceInteractorProvider;

    private Provider<AccountsInteractor> accountsInteractorProvider;

    private Provider<MarketPlaceViewModel> marketPlaceViewModelProvider;

    private Provider<LoginInteractor> loginInteractorProvider;

    private Provider<LaunchRepository> launchRepositoryProvider;

    private Provider<LaunchInteractor> launchInteractorProvider;

    private Provider<LaunchViewModel> launchViewModelProvider;

    private Provider<LoginRepository> loginRepositoryProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<FirebaseRepository> firebaseRepositoryProvider;

    private Provider<HomeInteractor> homeInteractorProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<AccountsViewModel> accountsViewModelProvider;

    private Provider<SettingsViewModel> settingsViewModelProvider;

    private Provider<UsersRepository> usersRepositoryProvider;

    private Provider<CameraInteractor> cameraInteractorProvider;

    private Provider<CameraViewModel> cameraViewModelProvider;

    private Provider<MapInteractor> mapInteractorProvider;

    private Provider<MapViewModel> mapViewModelProvider;

    private Provider<DetailsInteractor> detailsInteractorProvider;

    private Provider<ForgetPassViewModel> forgetPassViewModelProvider;

    /**
     * All providers are assigned in the constructor, so inject can run as soon as create returns.
     */
    private VideoFullscreenActivitySubcomponentImpl(
        VideoFullscreenActivity videoFullscreenActivity) {
      initialize(videoFullscreenActivity);
    }

    /**
     * Maps each view model class to the provider that builds it. A view model class with no entry
     * here has no provider in this map, so each new view model needs both a field set in
     * initialize and a line here. Keep each class listed once.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>>
        mapOfClassOfAndProviderOfViewModel() {
      // The size hint of 11 matches the number of entries below. Change both together when a view
      // model is added or removed.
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
     * Builds a new map and a new ViewModelFactory on every call. Each injection therefore gets its
     * own factory, backed by this subcomponent's providers.
     */
    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Builds every provider for this subcomponent. The order matters because each factory receives
     * the provider objects that exist when it is created, not the fields themselves. A field that
     * is still null at that moment is passed as null and stays null inside that factory. So a
     * provider must be assigned before any later line passes it on. For example,
     * homeInteractorProvider needs the accounts, starpoints, marketplace and firebase providers,
     * which are all set above it.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final VideoFullscreenActivity videoFullscreenActivity) {
      // The outer component's providers are read at this point, when the subcomponent is built.
      // They must be assigned before the factory's create is called; one that is still null here
      // stays null in every factory built below.
      this.accountsRepositoryProvider = AccountsRepository_Factory.create(DaggerAppComponent.this.bindContextProvider, DaggerAppComponent.this.prefsProvider, DatabaseProvider_Factory.create());
      this.starpointsRepositoryProvider = StarpointsRepository_Factory.create(DaggerAppComponent.this.bindContextProvider, DaggerAppComponent.this.prefsProvider, DatabaseProvider_Factory.create());
      this.popmapMarketPlaceRepositoryProvider = PopmapMarketPlaceRepository_Factory.create(DatabaseProvider_Factory.create());
      this.firebaseRepositoryProvider = FirebaseRepository_Factory.create(DaggerAppComponent.this.bindContextProvider, DaggerAppComponent.this.fireBaseDynamicLinksManagerProvider, DaggerAppComponent.this.fireBaseMessagingProvider);
      // The home interactor depends on four providers created just above it and on many outer
      // ones. Moving it above any of the four would hand it a null provider.
      this.homeInteractorProvider = HomeInteractor_Factory.create(accountsRepositoryProvider, DaggerAppComponent.this.popMapsRepositoryProvider, DaggerAppComponent.this.handShakeRepositoryProvider, starpointsRepositoryProvider, popmapMarketPlaceRepositoryProvider, firebaseRepositoryProvider, DaggerAppComponent.this.appResourceRepositoryProvider, DaggerAppComponent.this.logEventsTrackerProvider, DaggerAppComponent.this.bindBelrenixSdkProvider);
      this.appSettingsRepositoryProvider = AppSettingsRepository_Factory.create(DaggerAppComponent.this.bindContextProvider, DaggerAppComponent.this.preferencesProvider);
      this.appSettingsInteractorProvider = AppSettingsInteractor_Factory.create(DaggerAppComponent.this.bindContextProvider, DaggerAppComponent.this.appLockProvider, appSettingsRepositoryProvider, accountsRepositoryProvider, DaggerAppComponent.this.appResourceRepositoryProvider, DaggerAppComponent.this.logEventsTrackerProvider);
      // appSettingsInteractorProvider must be assigned on the line above, because both this
      // interactor and most of the view models below take it as an argument.
      this.marketPlaceInteractorProvider = MarketPlaceInteractor_Factory.create(DaggerAppComponent.this.bindContextProvider, DaggerAppComponent.this.providesMarketPlaceNetworkClientProvider, accountsRepositoryProvider, popmapMarketPlaceRepositoryProvider, appSettingsInteractorProvider, DaggerAppComponent.this.logEventsTrackerProvider, DaggerAppComponent.this.appResourceRepositoryProvider);
      this.homeViewModelProvider = HomeViewModel_Factory.create(homeInteractorProvider, marketPlaceInteractorProvider, appSettingsInteractorProvider, SchedulersProvider_Factory.create(), DaggerAppComponent.this.provideBundleProvider);
      this.accountsInteractorProvider = AccountsInteractor_Factory.create(DaggerAppComponent.this.bindBelrenixSdkProvider, DaggerAppComponent.this.popMapsRepositoryProvider, accountsRepositoryProvider, firebaseRepositoryProvider, DaggerAppComponent.this.logEventsTrackerProvider, DaggerAppComponent.this.appResourceRepositoryProvider);
      this.accountsViewModelProvider = AccountsViewModel_Factory.create(accountsInteractorProvider, marketPlaceInteractorProvider, SchedulersProvider_Factory.create(), DaggerAppComponent.this.logEventsTrackerProvider);
      this.settingsViewModelProvider = SettingsViewModel_Factory.create(appSettingsInteractorProvider, SchedulersProvider_Factory.create());
      this.loginRepositoryProvider = LoginRepository_Factory.create(DaggerAppComponent.this.bindContextProvider, DatabaseProvider_Factory.create(), accountsRepositoryProvider);
      this.loginInteractorProvider = LoginInteractor_Factory.create(DaggerAppComponent.this.bindBelrenixSdkProvider, firebaseRepositoryProvider, loginRepositoryProvider, DaggerAppComponent.this.popMapsRepositoryProvider, accountsRepositoryProvider, DaggerAppComponent.this.appResourceRepositoryProvider, DaggerAppComponent.this.logEventsTrackerProvider, DLManager_Factory.create(DaggerAppComponent.this.bindBelrenixSdkProvider, firebaseRepositoryProvider));
      this.loginViewModelProvider = LoginViewModel_Factory.create(loginInteractorProvider, DaggerAppComponent.this.appResourceRepositoryProvider, appSettingsInteractorProvider, SchedulersProvider_Factory.create());
      this.launchRepositoryProvider = LaunchRepository_Factory.create(DaggerAppComponent.this.bindContextProvider, DaggerAppComponent.this.preferencesProvider, accountsRepositoryProvider);
      this.launchInteractorProvider = LaunchInteractor_Factory.create(launchRepositoryProvider, accountsRepositoryProvider, DaggerAppComponent.this.appResourceRepositoryProvider, DaggerAppComponent.this.logEventsTrackerProvider);
      this.launchViewModelProvider = LaunchViewModel_Factory.create(launchInteractorProvider, marketPlaceInteractorProvider, appSettingsInteractorProvider, SchedulersProvider_Factory.create());
      // usersRepositoryProvider is created here because the camera, map and details interactors
      // below are its only users in this method.
      this.usersRepositoryProvider = UsersRepository_Factory.create(DatabaseProvider_Factory.create());
      this.cameraInteractorProvider = CameraInteractor_Factory.create(DaggerAppComponent.this.bindContextProvider, DaggerAppComponent.this.popMapsRepositoryProvider, accountsRepositoryProvider, appSettingsInteractorProvider, usersRepositoryProvider, DaggerAppComponent.this.appResourceRepositoryProvider, DaggerAppComponent.this.logEventsTrackerProvider);
      this.cameraViewModelProvider = CameraViewModel_Factory.create(cameraInteractorProvider, SchedulersProvider_Factory.create());
      this.mapInteractorProvider = MapInteractor_Factory.create(DaggerAppComponent.this.bindContextProvider, accountsRepositoryProvider, DaggerAppComponent.this.popMapsRepositoryProvider, usersRepositoryProvider, starpointsRepositoryProvider, DaggerAppComponent.this.resourcesRepositoryProvider, popmapMarketPlaceRepositoryProvider, DaggerAppComponent.this.appResourceRepositoryProvider, DaggerAppComponent.this.providesNetworkClientProvider, marketPlaceInteractorProvider, DaggerAppComponent.this.logEventsTrackerProvider);
      this.mapViewModelProvider = MapViewModel_Factory.create(SchedulersProvider_Factory.create(), mapInteractorProvider, appSettingsInteractorProvider, DaggerAppComponent.this.appResourceRepositoryProvider, DaggerAppComponent.this.playerHelperProvider, DaggerAppComponent.this.streamInteractorProvider, DaggerAppComponent.this.logEventsTrackerProvider);
      this.detailsInteractorProvider = DetailsInteractor_Factory.create(DaggerAppComponent.this.bindContextProvider, DaggerAppComponent.this.bindBelrenixSdkProvider, accountsRepositoryProvider, DaggerAppComponent.this.popMapsRepositoryProvider, usersRepositoryProvider, starpointsRepositoryProvider, popmapMarketPlaceRepositoryProvider);
      this.detailsViewModelProvider = DetailsViewModel_Factory.create(SchedulersProvider_Factory.create(), DaggerAppComponent.this.playerHelperProvider, detailsInteractorProvider, DaggerAppComponent.this.appResourceRepositoryProvider, appSettingsRepositoryProvider, DaggerAppComponent.this.logEventsTrackerProvider);
      // VideoFullscreenViewModel uses only outer providers and a schedulers factory, so its
      // position in this sequence does not affect the other providers.
      this.videoFullscreenViewModelProvider = VideoFullscreenViewModel_Factory.create(SchedulersProvider_Factory.create(), DaggerAppComponent.this.logEventsTrackerProvider, DaggerAppComponent.this.appResourceRepositoryProvider);
      this.marketPlaceViewModelProvider = MarketPlaceViewModel_Factory.create(marketPlaceInteractorProvider, DaggerAppComponent.this.appResourceRepositoryProvider, DaggerAppComponent.this.logEventsTrackerProvider, DaggerAppComponent.this.resourcesRepositoryProvider, SchedulersProvider_Factory.create());
      this.forgetPassViewModelProvider = ForgetPassViewModel_Factory.create(marketPlaceInteractorProvider, SchedulersProvider_Factory.create());
    }

    /**
     * Injection only sets the view model factory; nothing else in the activity is filled in here.
     */
    @Override
    public void inject(VideoFullscreenActivity videoFullscreenActivity) {
      injectVideoFullscreenActivity(videoFullscreenActivity);
    }

    /**
     * Returns the same instance it received, after its fields have been set.
     */
    private VideoFullscreenActivity injectVideoFullscreenActivity(
        VideoFullscreenActivity instance) {
      // Each call passes a freshly built ViewModelFactory. Injecting the same activity twice
      // replaces the factory set by the earlier call.
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  /**
   * A new subcomponent is built on each create call, so each VcpPreviewFragment instance gets its
   * own set of subcomponent providers.
   */
  private final class VcpPreviewFragmentSubcomponentFactory implements FragmentModule_ContributesVcpPreviewFragment.VcpPreviewFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributesVcpPreviewFragment.VcpPreviewFragmentSubcomponent create(VcpPreviewFragment fragment) {
      // A null fragment throws NullPointerException here, so a subcomponent is never built without
      // a fragment.
      Preconditions.checkNotNull(fragment);
      return new VcpPreviewFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Holds the providers used for one VcpPreviewFragment injection. Each one wraps outer-component
   * providers, so the outer fields must already be non-null when this class is constructed.
   */
  private final class VcpPreviewFragmentSubcomponentImpl implements FragmentModule_ContributesVcpPreviewFragment.VcpPreviewFragmentSubcomponent {
    private Provider<AccountsRepository> accountsRepositoryProvider;

    private Provider<AppSettingsRepository> appSettingsRepositoryProvider;

    private Provider<StarpointsRepository> starpointsRepositoryProvider;

    private Provider<PopmapMarketPlaceRepository> popmapMarketPlaceRepositoryProvider;

    private Provider<FirebaseRepository> firebaseRepositoryProvider;

    private Provider<HomeInteractor> homeInteractorProvider;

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
     * The constructor sets up every provider field, so inject can be called straight after
     * construction.
     */
    private VcpPreviewFragmentSubcomponentImpl(VcpPreviewFragment fragment) {

      initialize(fragment);

    }

    /**
     * Maps each view model class to its provider. Only these 11 classes have an entry. A view
     * model class left out of this map gets no provider from this subcomponent.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // The map is sized for exactly the 11 entries added here, so adding a view model means
      // adding a put and raising the count. Java generics are invariant, so
      // Provider<HomeViewModel> is not a Provider<ViewModel>. The raw (Provider) casts widen each
      // entry to fit the map's value type.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(11).put(HomeViewModel.class, (Provider) homeViewModelProvider).put(AccountsViewModel.class, (Provider) accountsViewModelProvider).put(SettingsViewModel.class, (Provider) settingsViewModelProvider).put(LoginViewModel.class, (Provider) loginViewModelProvider).put(LaunchViewModel.class, (Provider) launchViewModelProvider).put(CameraViewModel.class, (Provider) cameraViewModelProvider).put(MapViewModel.class, (Provider) mapViewModelProvider).put(DetailsViewModel.class, (Provider) detailsViewModelProvider).put(VideoFullscreenViewModel.class, (Provider) videoFullscreenViewModelProvider).put(MarketPlaceViewModel.class, (Provider) marketPlaceViewModelProvider).put(ForgetPassViewModel.class, (Provider) forgetPassViewModelProvider).build();
    }

    /**
     * Builds a new map and a new factory on every call. Each injection therefore hands the
     * fragment its own ViewModelFactory instance.
     */
    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Order matters here. Each create call captures the current value of the provider fields
     * passed to it. For example, if marketPlaceInteractorProvider were assigned before
     * appSettingsInteractorProvider, it would hold null and fail only when get() is first called.
     * Keep each provider after everything it takes.
     */
    private void initialize(final VcpPreviewFragment fragment) {
      // Reads outer-component fields such as bindContextProvider and preferencesProvider. These
      // must already be assigned by the enclosing component before this runs.
      this.accountsRepositoryProvider = AccountsRepository_Factory.create(bindContextProvider, prefsProvider, DatabaseProvider_Factory.create());
      this.appSettingsRepositoryProvider = AppSettingsRepository_Factory.create(bindContextProvider, preferencesProvider);
      this.starpointsRepositoryProvider = StarpointsRepository_Factory.create(bindContextProvider, prefsProvider, DatabaseProvider_Factory.create());
      this.popmapMarketPlaceRepositoryProvider = PopmapMarketPlaceRepository_Factory.create(DatabaseProvider_Factory.create());
      this.firebaseRepositoryProvider = FirebaseRepository_Factory.create(bindContextProvider, fireBaseDynamicLinksManagerProvider, fireBaseMessagingProvider);
      // None of these providers is wrapped in a caching holder in this method. A get() on this one
      // builds a fresh HomeInteractor, along with fresh instances of its subcomponent-level
      // repositories.
      this.homeInteractorProvider = HomeInteractor_Factory.create(accountsRepositoryProvider, popMapsRepositoryProvider, handShakeRepositoryProvider, starpointsRepositoryProvider, popmapMarketPlaceRepositoryProvider, firebaseRepositoryProvider, appResourceRepositoryProvider, logEventsTrackerProvider, bindBelrenixSdkProvider);
      this.appSettingsInteractorProvider = AppSettingsInteractor_Factory.create(bindContextProvider, appLockProvider, appSettingsRepositoryProvider, accountsRepositoryProvider, appResourceRepositoryProvider, logEventsTrackerProvider);
      // Takes appSettingsInteractorProvider, so it has to come after that provider is assigned.
      this.marketPlaceInteractorProvider = MarketPlaceInteractor_Factory.create(bindContextProvider, providesMarketPlaceNetworkClientProvider, accountsRepositoryProvider, popmapMarketPlaceRepositoryProvider, appSettingsInteractorProvider, logEventsTrackerProvider, appResourceRepositoryProvider);
      // HomeViewModel is the only view model here that takes the Bundle provider from the
      // enclosing component.
      this.homeViewModelProvider = HomeViewModel_Factory.create(homeInteractorProvider, marketPlaceInteractorProvider, appSettingsInteractorProvider, SchedulersProvider_Factory.create(), provideBundleProvider);
      this.accountsInteractorProvider = AccountsInteractor_Factory.create(bindBelrenixSdkProvider, popMapsRepositoryProvider, accountsRepositoryProvider, firebaseRepositoryProvider, logEventsTrackerProvider, appResourceRepositoryProvider);
      this.accountsViewModelProvider = AccountsViewModel_Factory.create(accountsInteractorProvider, marketPlaceInteractorProvider, SchedulersProvider_Factory.create(), logEventsTrackerProvider);
      this.settingsViewModelProvider = SettingsViewModel_Factory.create(appSettingsInteractorProvider, SchedulersProvider_Factory.create());
      this.loginRepositoryProvider = LoginRepository_Factory.create(bindContextProvider, DatabaseProvider_Factory.create(), accountsRepositoryProvider);
      this.loginInteractorProvider = LoginInteractor_Factory.create(bindBelrenixSdkProvider, firebaseRepositoryProvider, loginRepositoryProvider, popMapsRepositoryProvider, accountsRepositoryProvider, appResourceRepositoryProvider, logEventsTrackerProvider, DLManager_Factory.create(bindBelrenixSdkProvider, firebaseRepositoryProvider));
      this.loginViewModelProvider = LoginViewModel_Factory.create(loginInteractorProvider, appResourceRepositoryProvider, appSettingsInteractorProvider, SchedulersProvider_Factory.create());
      // LaunchRepository takes accountsRepositoryProvider, which is why accounts is set up first.
      this.launchRepositoryProvider = LaunchRepository_Factory.create(bindContextProvider, preferencesProvider, accountsRepositoryProvider);
      this.launchInteractorProvider = LaunchInteractor_Factory.create(launchRepositoryProvider, accountsRepositoryProvider, appResourceRepositoryProvider, logEventsTrackerProvider);
      this.launchViewModelProvider = LaunchViewModel_Factory.create(launchInteractorProvider, marketPlaceInteractorProvider, appSettingsInteractorProvider, SchedulersProvider_Factory.create());
      this.usersRepositoryProvider = UsersRepository_Factory.create(DatabaseProvider_Factory.create());
      this.cameraInteractorProvider = CameraInteractor_Factory.create(bindContextProvider, popMapsRepositoryProvider, accountsRepositoryProvider, appSettingsInteractorProvider, usersRepositoryProvider, appResourceRepositoryProvider, logEventsTrackerProvider);
      this.cameraViewModelProvider = CameraViewModel_Factory.create(cameraInteractorProvider, SchedulersProvider_Factory.create());
      this.mapInteractorProvider = MapInteractor_Factory.create(bindContextProvider, accountsRepositoryProvider, popMapsRepositoryProvider, usersRepositoryProvider, starpointsRepositoryProvider, resourcesRepositoryProvider, popmapMarketPlaceRepositoryProvider, appResourceRepositoryProvider, providesNetworkClientProvider, marketPlaceInteractorProvider, logEventsTrackerProvider);
      // MapViewModel and DetailsViewModel both take the outer playerHelperProvider. Any caching of
      // the player helper comes from the enclosing component, not from this class.
      this.mapViewModelProvider = MapViewModel_Factory.create(SchedulersProvider_Factory.create(), mapInteractorProvider, appSettingsInteractorProvider, appResourceRepositoryProvider, playerHelperProvider, streamInteractorProvider, logEventsTrackerProvider);
      // DetailsInteractor relies on usersRepositoryProvider and starpointsRepositoryProvider,
      // which are assigned earlier in this method.
      this.detailsInteractorProvider = DetailsInteractor_Factory.create(bindContextProvider, bindBelrenixSdkProvider, accountsRepositoryProvider, popMapsRepositoryProvider, usersRepositoryProvider, starpointsRepositoryProvider, popmapMarketPlaceRepositoryProvider);
      this.detailsViewModelProvider = DetailsViewModel_Factory.create(SchedulersProvider_Factory.create(), playerHelperProvider, detailsInteractorProvider, appResourceRepositoryProvider, appSettingsRepositoryProvider, logEventsTrackerProvider);
      this.videoFullscreenViewModelProvider = VideoFullscreenViewModel_Factory.create(SchedulersProvider_Factory.create(), logEventsTrackerProvider, appResourceRepositoryProvider);
      this.marketPlaceViewModelProvider = MarketPlaceViewModel_Factory.create(marketPlaceInteractorProvider, appResourceRepositoryProvider, logEventsTrackerProvider, resourcesRepositoryProvider, SchedulersProvider_Factory.create());
      this.forgetPassViewModelProvider = ForgetPassViewModel_Factory.create(marketPlaceInteractorProvider, SchedulersProvider_Factory.create());
    }

    @Override
    public void inject(VcpPreviewFragment fragment) {
      injectVcpPreviewFragment(fragment);
    }

    /**
     * Injects the superclass members before the BaseFragment field, then returns the same
     * instance.
     */
    private VcpPreviewFragment injectVcpPreviewFragment(VcpPreviewFragment instance) {
      // Sets the Android injector that DaggerFragment uses to inject child fragments.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      // Each injection passes a new ViewModelFactory built from the current provider map.
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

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
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(11).put(HomeViewModel.class, (Provider) homeViewModelProvider).put(AccountsViewModel.class, (Provider) accountsViewModelProvider).put(SettingsViewModel.class, (Provider) settingsViewModelProvider).put(LoginViewModel.class, (Provider) loginViewModelProvider).put(LaunchViewModel.class, (Provider) launchViewModelProvider).put(CameraViewModel.class, (Provider) cameraViewModelProvider).put(MapViewModel.class, (Provider) mapViewModelProvider).put(DetailsViewModel.class, (Provider) detailsViewModelProvider).put(VideoFullscreenViewModel.class, (Provider) videoFullscreenViewModelProvider).put(MarketPlaceViewModel.class, (Provider) marketPlaceViewModelProvider).put(ForgetPassViewModel.class, (Provider) forgetPassViewModelProvider).build();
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
      this.accountsRepositoryProvider = AccountsRepository_Factory.create(DaggerAppComponent.this.bindContextProvider, DaggerAppComponent.this.prefsProvider, DatabaseProvider_Factory.create());
      // Each DatabaseProvider_Factory.create() and SchedulersProvider_Factory.create() call here
      // passes a separate factory reference. No single shared instance is kept for them in this
      // class.
      this.starpointsRepositoryProvider = StarpointsRepository_Factory.create(DaggerAppComponent.this.bindContextProvider, DaggerAppComponent.this.prefsProvider, DatabaseProvider_Factory.create());
      this.popmapMarketPlaceRepositoryProvider = PopmapMarketPlaceRepository_Factory.create(DatabaseProvider_Factory.create());
      this.firebaseRepositoryProvider = FirebaseRepository_Factory.create(DaggerAppComponent.this.bindContextProvider, DaggerAppComponent.this.fireBaseDynamicLinksManagerProvider, DaggerAppComponent.this.fireBaseMessagingProvider);
      // HomeInteractor takes both outer providers and the local ones created above: accounts,
      // starpoints, marketplace and firebase. All four local fields must be set before this line.
      this.homeInteractorProvider = HomeInteractor_Factory.create(accountsRepositoryProvider, DaggerAppComponent.this.popMapsRepositoryProvider, DaggerAppComponent.this.handShakeRepositoryProvider, starpointsRepositoryProvider, popmapMarketPlaceRepositoryProvider, firebaseRepositoryProvider, DaggerAppComponent.this.appResourceRepositoryProvider, DaggerAppComponent.this.logEventsTrackerProvider, DaggerAppComponent.this.bindBelrenixSdkProvider);
      this.appSettingsRepositoryProvider = AppSettingsRepository_Factory.create(DaggerAppComponent.this.bindContextProvider, DaggerAppComponent.this.preferencesProvider);
      // AppSettingsInteractor is used by the marketplace, home, login, launch, camera and map
      // providers below. This line must come before all of them.
      this.appSettingsInteractorProvider = AppSettingsInteractor_Factory.create(DaggerAppComponent.this.bindContextProvider, DaggerAppComponent.this.appLockProvider, appSettingsRepositoryProvider, accountsRepositoryProvider, DaggerAppComponent.this.appResourceRepositoryProvider, DaggerAppComponent.this.logEventsTrackerProvider);
      this.marketPlaceInteractorProvider = MarketPlaceInteractor_Factory.create(DaggerAppComponent.this.bindContextProvider, DaggerAppComponent.this.providesMarketPlaceNetworkClientProvider, accountsRepositoryProvider, popmapMarketPlaceRepositoryProvider, appSettingsInteractorProvider, DaggerAppComponent.this.logEventsTrackerProvider, DaggerAppComponent.this.appResourceRepositoryProvider);
      // HomeViewModel depends on three interactors. homeInteractorProvider,
      // marketPlaceInteractorProvider and appSettingsInteractorProvider must all be assigned above
      // this line.
      this.homeViewModelProvider = HomeViewModel_Factory.create(homeInteractorProvider, marketPlaceInteractorProvider, appSettingsInteractorProvider, SchedulersProvider_Factory.create(), DaggerAppComponent.this.provideBundleProvider);
      this.accountsInteractorProvider = AccountsInteractor_Factory.create(DaggerAppComponent.this.bindBelrenixSdkProvider, DaggerAppComponent.this.popMapsRepositoryProvider, accountsRepositoryProvider, firebaseRepositoryProvider, DaggerAppComponent.this.logEventsTrackerProvider, DaggerAppComponent.this.appResourceRepositoryProvider);
      this.accountsViewModelProvider = AccountsViewModel_Factory.create(accountsInteractorProvider, marketPlaceInteractorProvider, SchedulersProvider_Factory.create(), DaggerAppComponent.this.logEventsTrackerProvider);
      this.settingsViewModelProvider = SettingsViewModel_Factory.create(appSettingsInteractorProvider, SchedulersProvider_Factory.create());
      this.loginRepositoryProvider = LoginRepository_Factory.create(DaggerAppComponent.this.bindContextProvider, DatabaseProvider_Factory.create(), accountsRepositoryProvider);
      this.loginInteractorProvider = LoginInteractor_Factory.create(DaggerAppComponent.this.bindBelrenixSdkProvider, firebaseRepositoryProvider, loginRepositoryProvider, DaggerAppComponent.this.popMapsRepositoryProvider, accountsRepositoryProvider, DaggerAppComponent.this.appResourceRepositoryProvider, DaggerAppComponent.this.logEventsTrackerProvider, DLManager_Factory.create(DaggerAppComponent.this.bindBelrenixSdkProvider, firebaseRepositoryProvider));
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
      this.detailsInteractorProvider = DetailsInteractor_Factory.create(DaggerAppComponent.this.bindContextProvider, DaggerAppComponent.this.bindBelrenixSdkProvider, accountsRepositoryProvider, DaggerAppComponent.this.popMapsRepositoryProvider, usersRepositoryProvider, starpointsRepositoryProvider, popmapMarketPlaceRepositoryProvider);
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
      this.accountsRepositoryProvider = AccountsRepository_Factory.create(bindContextProvider, prefsProvider, DatabaseProvider_Factory.create());
      this.starpointsRepositoryProvider = StarpointsRepository_Factory.create(bindContextProvider, prefsProvider, DatabaseProvider_Factory.create());
      this.popmapMarketPlaceRepositoryProvider = PopmapMarketPlaceRepository_Factory.create(DatabaseProvider_Factory.create());
      this.firebaseRepositoryProvider = FirebaseRepository_Factory.create(bindContextProvider, fireBaseDynamicLinksManagerProvider, fireBaseMessagingProvider);
      // None of these providers is wrapped for caching here. Each get() on homeInteractorProvider
      // therefore builds its repositories again, including a new AccountsRepository and
      // StarpointsRepository.
      this.homeInteractorProvider = HomeInteractor_Factory.create(accountsRepositoryProvider, popMapsRepositoryProvider, handShakeRepositoryProvider, starpointsRepositoryProvider, popmapMarketPlaceRepositoryProvider, firebaseRepositoryProvider, appResourceRepositoryProvider, logEventsTrackerProvider, bindBelrenixSdkProvider);
      this.appSettingsRepositoryProvider = AppSettingsRepository_Factory.create(bindContextProvider, preferencesProvider);
      this.appSettingsInteractorProvider = AppSettingsInteractor_Factory.create(bindContextProvider, appLockProvider, appSettingsRepositoryProvider, accountsRepositoryProvider, appResourceRepositoryProvider, logEventsTrackerProvider);
      this.marketPlaceInteractorProvider = MarketPlaceInteractor_Factory.create(bindContextProvider, providesMarketPlaceNetworkClientProvider, accountsRepositoryProvider, popmapMarketPlaceRepositoryProvider, appSettingsInteractorProvider, logEventsTrackerProvider, appResourceRepositoryProvider);
      this.homeViewModelProvider = HomeViewModel_Factory.create(homeInteractorProvider, marketPlaceInteractorProvider, appSettingsInteractorProvider, SchedulersProvider_Factory.create(), provideBundleProvider);
      // The interactor provider is assigned to its field inside the argument list. The field and
      // the view model factory end up holding the same provider object.
      this.accountsViewModelProvider = AccountsViewModel_Factory.create(this.accountsInteractorProvider = AccountsInteractor_Factory.create(bindBelrenixSdkProvider, popMapsRepositoryProvider, accountsRepositoryProvider, firebaseRepositoryProvider, logEventsTrackerProvider, appResourceRepositoryProvider), marketPlaceInteractorProvider, SchedulersProvider_Factory.create(), logEventsTrackerProvider);
      this.settingsViewModelProvider = SettingsViewModel_Factory.create(appSettingsInteractorProvider, SchedulersProvider_Factory.create());
      this.loginRepositoryProvider = LoginRepository_Factory.create(bindContextProvider, DatabaseProvider_Factory.create(), accountsRepositoryProvider);
      // Same pattern as above: loginInteractorProvider is stored and passed in one step.
      // loginRepositoryProvider is assigned on the line before so it is not null here.
      this.loginViewModelProvider = LoginViewModel_Factory.create(this.loginInteractorProvider = LoginInteractor_Factory.create(bindBelrenixSdkProvider, firebaseRepositoryProvider, loginRepositoryProvider, popMapsRepositoryProvider, accountsRepositoryProvider, appResourceRepositoryProvider, logEventsTrackerProvider, DLManager_Factory.create(bindBelrenixSdkProvider, firebaseRepositoryProvider)), appResourceRepositoryProvider, appSettingsInteractorProvider, SchedulersProvider_Factory.create());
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
      this.detailsInteractorProvider = DetailsInteractor_Factory.create(bindContextProvider, bindBelrenixSdkProvider, accountsRepositoryProvider, popMapsRepositoryProvider, usersRepositoryProvider, starpointsRepositoryProvider, popmapMarketPlaceRepositoryProvider);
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

  /**
   * There is one instance per SettingsFragment. Its constructor builds a fresh provider graph from
   * the outer component's providers. The class is an inner (non-static) class, so it reads those
   * providers straight from the enclosing DaggerAppComponent.
   */
  private final class SettingsFragmentSubcomponentImpl
      implements FragmentModule_ContributesSettingsFragment.SettingsFragmentSubcomponent {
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

    private SettingsFragmentSubcomponentImpl(SettingsFragment fragment) {
      initialize(fragment);
    }

    private void initialize(final SettingsFragment fragment) {
      // Every factory call here captures the provider field's value at the moment it runs, so each
      // provider must be assigned before any later line passes it on. Moving a line above the one
      // that assigns its input hands that factory a null provider, for example
      // homeInteractorProvider built before accountsRepositoryProvider. Keep new entries after
      // everything they take.
      this.accountsRepositoryProvider =
          AccountsRepository_Factory.create(
              bindContextProvider,
              prefsProvider,
              DatabaseProvider_Factory.create());
      // DatabaseProvider_Factory.create() is called separately for each repository that takes it.
      // This class holds no shared provider for it.
      this.starpointsRepositoryProvider =
          StarpointsRepository_Factory.create(
              bindContextProvider, prefsProvider, DatabaseProvider_Factory.create());
      this.popmapMarketPlaceRepositoryProvider =
          PopmapMarketPlaceRepository_Factory.create(DatabaseProvider_Factory.create());
      this.firebaseRepositoryProvider =
          FirebaseRepository_Factory.create(
              bindContextProvider,
              fireBaseDynamicLinksManagerProvider,
              fireBaseMessagingProvider);
      // HomeInteractor depends on the four repository providers assigned above, plus several
      // component-level ones.
      this.homeInteractorProvider =
          HomeInteractor_Factory.create(
              accountsRepositoryProvider,
              popMapsRepositoryProvider,
              handShakeRepositoryProvider,
              starpointsRepositoryProvider,
              popmapMarketPlaceRepositoryProvider,
              firebaseRepositoryProvider,
              appResourceRepositoryProvider,
              logEventsTrackerProvider,
              bindBelrenixSdkProvider);
      this.appSettingsRepositoryProvider =
          AppSettingsRepository_Factory.create(bindContextProvider, preferencesProvider);
      // appSettingsInteractorProvider feeds the marketplace, home, login, launch, camera and map
      // lines below, so it has to stay above all of them.
      this.appSettingsInteractorProvider =
          AppSettingsInteractor_Factory.create(
              bindContextProvider,
              appLockProvider,
              appSettingsRepositoryProvider,
              accountsRepositoryProvider,
              appResourceRepositoryProvider,
              logEventsTrackerProvider);
      // This needs appSettingsInteractorProvider and popmapMarketPlaceRepositoryProvider, which
      // are both assigned above. It in turn feeds the home, accounts, launch, map, marketplace and
      // forget-password lines below.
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
              bindBelrenixSdkProvider,
              popMapsRepositoryProvider,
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
              bindContextProvider, DatabaseProvider_Factory.create(), accountsRepositoryProvider);
      this.loginInteractorProvider =
          LoginInteractor_Factory.create(
              bindBelrenixSdkProvider,
              firebaseRepositoryProvider,
              loginRepositoryProvider,
              popMapsRepositoryProvider,
              accountsRepositoryProvider,
              appResourceRepositoryProvider,
              logEventsTrackerProvider,
              DLManager_Factory.create(bindBelrenixSdkProvider, firebaseRepositoryProvider));
      this.loginViewModelProvider =
          LoginViewModel_Factory.create(
              loginInteractorProvider,
              appResourceRepositoryProvider,
              appSettingsInteractorProvider,
              SchedulersProvider_Factory.create());
      // LaunchRepository takes accountsRepositoryProvider, so it has to follow that assignment.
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
      // usersRepositoryProvider must be assigned before the camera, map and details interactors
      // that take it.
      this.usersRepositoryProvider =
          UsersRepository_Factory.create(DatabaseProvider_Factory.create());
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
          CameraViewModel_Factory.create(cameraInteractorProvider, SchedulersProvider_Factory.create());
      // MapInteractor takes marketPlaceInteractorProvider as well as usersRepositoryProvider, so
      // it must stay below both.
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
              bindBelrenixSdkProvider,
              accountsRepositoryProvider,
              popMapsRepositoryProvider,
              usersRepositoryProvider,
              starpointsRepositoryProvider,
              popmapMarketPlaceRepositoryProvider);
      // DetailsViewModel takes appSettingsRepositoryProvider directly, not the interactor built
      // from it.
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

    @Override
    public void inject(SettingsFragment fragment) {
      injectSettingsFragment(fragment);
    }

    /**
     * This sets both members on the given fragment and returns that same instance. Each call
     * builds a new ViewModelFactory through viewModelFactory(), but its map entries refer to the
     * provider fields this subcomponent set up once in initialize.
     */
    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance, dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    /**
     * This lists only the view models a SettingsFragment can obtain through its injected factory.
     * A class left out of this map is not provided by the factory built from it.
     */
    @SuppressWarnings("unchecked")
    private Map<Class<? extends ViewModel>, Provider<ViewModel>>
        mapOfClassOfAndProviderOfViewModel() {
      // The 11 passed here is the expected entry count and matches the eleven put calls below.
      // Keep it in step when a view model is added or removed.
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
     * Each call builds a new map and a new ViewModelFactory. Nothing here caches either one.
     */
    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }
  }

  private final class SettingsFragmentSubcomponentFactory
      implements FragmentModule_ContributesSettingsFragment.SettingsFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributesSettingsFragment.SettingsFragmentSubcomponent create(
        SettingsFragment fragment) {
      // A null fragment fails here with NullPointerException, before any subcomponent or provider
      // is built.
      Preconditions.checkNotNull(fragment);
      return new SettingsFragmentSubcomponentImpl(fragment);
    }
  }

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
      this.accountsRepositoryProvider = AccountsRepository_Factory.create(bindContextProvider, prefsProvider, DatabaseProvider_Factory.create());
      this.starpointsRepositoryProvider = StarpointsRepository_Factory.create(bindContextProvider, prefsProvider, DatabaseProvider_Factory.create());
      this.popmapMarketPlaceRepositoryProvider = PopmapMarketPlaceRepository_Factory.create(DatabaseProvider_Factory.create());
      // The firebase repository is set up before homeInteractorProvider,
      // accountsInteractorProvider and loginInteractorProvider, all of which take it.
      this.firebaseRepositoryProvider = FirebaseRepository_Factory.create(bindContextProvider, fireBaseDynamicLinksManagerProvider, fireBaseMessagingProvider);
      this.homeInteractorProvider = HomeInteractor_Factory.create(accountsRepositoryProvider, popMapsRepositoryProvider, handShakeRepositoryProvider, starpointsRepositoryProvider, popmapMarketPlaceRepositoryProvider, firebaseRepositoryProvider, appResourceRepositoryProvider, logEventsTrackerProvider, bindBelrenixSdkProvider);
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
      this.accountsInteractorProvider = AccountsInteractor_Factory.create(bindBelrenixSdkProvider, popMapsRepositoryProvider, accountsRepositoryProvider, firebaseRepositoryProvider, logEventsTrackerProvider, appResourceRepositoryProvider);
      this.accountsViewModelProvider = AccountsViewModel_Factory.create(accountsInteractorProvider, marketPlaceInteractorProvider, SchedulersProvider_Factory.create(), logEventsTrackerProvider);
      this.settingsViewModelProvider = SettingsViewModel_Factory.create(appSettingsInteractorProvider, SchedulersProvider_Factory.create());
      this.loginRepositoryProvider = LoginRepository_Factory.create(bindContextProvider, DatabaseProvider_Factory.create(), accountsRepositoryProvider);
      // The inner assignment stores the login interactor provider in its field and passes that
      // same provider to the view-model factory in one expression.
      this.loginViewModelProvider = LoginViewModel_Factory.create(loginInteractorProvider = LoginInteractor_Factory.create(bindBelrenixSdkProvider, firebaseRepositoryProvider, loginRepositoryProvider, popMapsRepositoryProvider, accountsRepositoryProvider, appResourceRepositoryProvider, logEventsTrackerProvider, DLManager_Factory.create(bindBelrenixSdkProvider, firebaseRepositoryProvider)), appResourceRepositoryProvider, appSettingsInteractorProvider, SchedulersProvider_Factory.create());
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
      this.detailsInteractorProvider = DetailsInteractor_Factory.create(bindContextProvider, bindBelrenixSdkProvider, accountsRepositoryProvider, popMapsRepositoryProvider, usersRepositoryProvider, starpointsRepositoryProvider, popmapMarketPlaceRepositoryProvider);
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
      this.accountsRepositoryProvider = AccountsRepository_Factory.create(bindContextProvider, prefsProvider, DatabaseProvider_Factory.create());
      this.starpointsRepositoryProvider = StarpointsRepository_Factory.create(bindContextProvider, prefsProvider, DatabaseProvider_Factory.create());
      this.popmapMarketPlaceRepositoryProvider = PopmapMarketPlaceRepository_Factory.create(DatabaseProvider_Factory.create());
      this.firebaseRepositoryProvider = FirebaseRepository_Factory.create(bindContextProvider, fireBaseDynamicLinksManagerProvider, fireBaseMessagingProvider);
      // Needs accountsRepositoryProvider, starpointsRepositoryProvider,
      // popmapMarketPlaceRepositoryProvider and firebaseRepositoryProvider, all assigned just
      // above. The rest are component-level providers.
      this.homeInteractorProvider = HomeInteractor_Factory.create(accountsRepositoryProvider, popMapsRepositoryProvider, handShakeRepositoryProvider, starpointsRepositoryProvider, popmapMarketPlaceRepositoryProvider, firebaseRepositoryProvider, appResourceRepositoryProvider, logEventsTrackerProvider, bindBelrenixSdkProvider);
      this.appSettingsRepositoryProvider = AppSettingsRepository_Factory.create(bindContextProvider, preferencesProvider);
      // Must come before marketPlaceInteractorProvider, which takes appSettingsInteractorProvider
      // as an input.
      this.appSettingsInteractorProvider = AppSettingsInteractor_Factory.create(bindContextProvider, appLockProvider, appSettingsRepositoryProvider, accountsRepositoryProvider, appResourceRepositoryProvider, logEventsTrackerProvider);
      this.marketPlaceInteractorProvider = MarketPlaceInteractor_Factory.create(bindContextProvider, providesMarketPlaceNetworkClientProvider, accountsRepositoryProvider, popmapMarketPlaceRepositoryProvider, appSettingsInteractorProvider, logEventsTrackerProvider, appResourceRepositoryProvider);
      // Runs only after homeInteractorProvider, marketPlaceInteractorProvider and
      // appSettingsInteractorProvider exist. provideBundleProvider comes from the component.
      this.homeViewModelProvider = HomeViewModel_Factory.create(homeInteractorProvider, marketPlaceInteractorProvider, appSettingsInteractorProvider, SchedulersProvider_Factory.create(), provideBundleProvider);
      this.accountsInteractorProvider = AccountsInteractor_Factory.create(bindBelrenixSdkProvider, popMapsRepositoryProvider, accountsRepositoryProvider, firebaseRepositoryProvider, logEventsTrackerProvider, appResourceRepositoryProvider);
      this.accountsViewModelProvider = AccountsViewModel_Factory.create(accountsInteractorProvider, marketPlaceInteractorProvider, SchedulersProvider_Factory.create(), logEventsTrackerProvider);
      this.settingsViewModelProvider = SettingsViewModel_Factory.create(appSettingsInteractorProvider, SchedulersProvider_Factory.create());
      this.loginRepositoryProvider = LoginRepository_Factory.create(bindContextProvider, DatabaseProvider_Factory.create(), accountsRepositoryProvider);
      // Uses loginRepositoryProvider from the line above, plus both network client providers from
      // the component.
      this.loginInteractorProvider = LoginInteractor_Factory.create(bindBelrenixSdkProvider, firebaseRepositoryProvider, loginRepositoryProvider, popMapsRepositoryProvider, accountsRepositoryProvider, appResourceRepositoryProvider, logEventsTrackerProvider, DLManager_Factory.create(bindBelrenixSdkProvider, firebaseRepositoryProvider));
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
      this.detailsInteractorProvider = DetailsInteractor_Factory.create(bindContextProvider, bindBelrenixSdkProvider, accountsRepositoryProvider, popMapsRepositoryProvider, usersRepositoryProvider, starpointsRepositoryProvider, popmapMarketPlaceRepositoryProvider);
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

  /**
   * Holds the providers that exist only for one PayingCheckoutFragment injection scope. It is an
   * inner class, so each instance reads the shared providers of the enclosing DaggerAppComponent
   * through DaggerAppComponent.this. Those outer fields must already be set when this is
   * constructed, because initialize reads them right away.
   */
  private final class PayingCheckoutFragmentSubcomponentImpl
      implements FragmentModule_ContributesPayingCheckoutFragment.PayingCheckoutFragmentSubcomponent {
    private Provider<DetailsViewModel> detailsViewModelProvider;

    private Provider<LaunchViewModel> launchViewModelProvider;

    private Provider<SettingsViewModel> settingsViewModelProvider;

    private Provider<LoginInteractor> loginInteractorProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<LoginRepository> loginRepositoryProvider;

    private Provider<CameraViewModel> cameraViewModelProvider;

    private Provider<CameraInteractor> cameraInteractorProvider;

    private Provider<AccountsRepository> accountsRepositoryProvider;

    private Provider<UsersRepository> usersRepositoryProvider;

    private Provider<ForgetPassViewModel> forgetPassViewModelProvider;

    private Provider<MapViewModel> mapViewModelProvider;

    private Provider<MapInteractor> mapInteractorProvider;

    private Provider<StarpointsRepository> starpointsRepositoryProvider;

    private Provider<PopmapMarketPlaceRepository> popmapMarketPlaceRepositoryProvider;

    private Provider<AppSettingsInteractor> appSettingsInteractorProvider;

    private Provider<AppSettingsRepository> appSettingsRepositoryProvider;

    private Provider<AccountsViewModel> accountsViewModelProvider;

    private Provider<HomeInteractor> homeInteractorProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<AccountsInteractor> accountsInteractorProvider;

    private Provider<MarketPlaceInteractor> marketPlaceInteractorProvider;

    private Provider<VideoFullscreenViewModel> videoFullscreenViewModelProvider;

    private Provider<LaunchInteractor> launchInteractorProvider;

    private Provider<LaunchRepository> launchRepositoryProvider;

    private Provider<MarketPlaceViewModel> marketPlaceViewModelProvider;

    private Provider<DetailsInteractor> detailsInteractorProvider;

    private Provider<FirebaseRepository> firebaseRepositoryProvider;

    /**
     * The constructor only wires providers. No repository, interactor or ViewModel is created
     * until one of the providers is asked for it.
     */
    private PayingCheckoutFragmentSubcomponentImpl(PayingCheckoutFragment fragment) {
      initialize(fragment);
    }

    /**
     * The map is rebuilt on every call, but its values are the provider fields set once in
     * initialize, so every factory built from it shares the same providers. The size hint of 11
     * matches the eleven entries; change both together when a ViewModel is added or removed.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
      // A ViewModel class that is not listed here has no provider in this subcomponent, even if
      // its provider field is set in initialize.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(11).put(HomeViewModel.class, (Provider) homeViewModelProvider).put(AccountsViewModel.class, (Provider) accountsViewModelProvider).put(SettingsViewModel.class, (Provider) settingsViewModelProvider).put(LoginViewModel.class, (Provider) loginViewModelProvider).put(LaunchViewModel.class, (Provider) launchViewModelProvider).put(CameraViewModel.class, (Provider) cameraViewModelProvider).put(MapViewModel.class, (Provider) mapViewModelProvider).put(DetailsViewModel.class, (Provider) detailsViewModelProvider).put(VideoFullscreenViewModel.class, (Provider) videoFullscreenViewModelProvider).put(MarketPlaceViewModel.class, (Provider) marketPlaceViewModelProvider).put(ForgetPassViewModel.class, (Provider) forgetPassViewModelProvider).build();
    }

    /**
     * The result is handed to the fragment in injectPayingCheckoutFragment.
     */
    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Each provider is passed by its current field value, so a provider must be assigned before
     * any later line that hands it to a factory. A field read before its own assignment line would
     * pass null, and that factory would hold null for good. Keep a new binding below all of its
     * inputs.
     */
    private void initialize(final PayingCheckoutFragment fragment) {
      // This goes first because the home, settings, marketplace, accounts, launch, camera, map and
      // details providers below all take it as an input.
      this.accountsRepositoryProvider = AccountsRepository_Factory.create(DaggerAppComponent.this.bindContextProvider, DaggerAppComponent.this.prefsProvider, DatabaseProvider_Factory.create());
      // Like the other repositories here, it gets its own DatabaseProvider_Factory.create() result
      // rather than a shared field.
      this.starpointsRepositoryProvider = StarpointsRepository_Factory.create(DaggerAppComponent.this.bindContextProvider, DaggerAppComponent.this.prefsProvider, DatabaseProvider_Factory.create());
      this.popmapMarketPlaceRepositoryProvider = PopmapMarketPlaceRepository_Factory.create(DatabaseProvider_Factory.create());
      this.firebaseRepositoryProvider = FirebaseRepository_Factory.create(DaggerAppComponent.this.bindContextProvider, DaggerAppComponent.this.fireBaseDynamicLinksManagerProvider, DaggerAppComponent.this.fireBaseMessagingProvider);
      // This needs accountsRepositoryProvider, starpointsRepositoryProvider,
      // popmapMarketPlaceRepositoryProvider and firebaseRepositoryProvider, so those four are
      // assigned above it.
      this.homeInteractorProvider = HomeInteractor_Factory.create(accountsRepositoryProvider, DaggerAppComponent.this.popMapsRepositoryProvider, DaggerAppComponent.this.handShakeRepositoryProvider, starpointsRepositoryProvider, popmapMarketPlaceRepositoryProvider, firebaseRepositoryProvider, DaggerAppComponent.this.appResourceRepositoryProvider, DaggerAppComponent.this.logEventsTrackerProvider, DaggerAppComponent.this.bindBelrenixSdkProvider);
      this.appSettingsRepositoryProvider = AppSettingsRepository_Factory.create(DaggerAppComponent.this.bindContextProvider, DaggerAppComponent.this.preferencesProvider);
      // This must precede the marketplace interactor and every ViewModel that takes
      // appSettingsInteractorProvider. It depends on appSettingsRepositoryProvider and
      // accountsRepositoryProvider, which are both assigned above.
      this.appSettingsInteractorProvider = AppSettingsInteractor_Factory.create(DaggerAppComponent.this.bindContextProvider, DaggerAppComponent.this.appLockProvider, appSettingsRepositoryProvider, accountsRepositoryProvider, DaggerAppComponent.this.appResourceRepositoryProvider, DaggerAppComponent.this.logEventsTrackerProvider);
      // This must come before home, accounts, launch, map, marketplace and forget-password, which
      // all take marketPlaceInteractorProvider.
      this.marketPlaceInteractorProvider = MarketPlaceInteractor_Factory.create(DaggerAppComponent.this.bindContextProvider, DaggerAppComponent.this.providesMarketPlaceNetworkClientProvider, accountsRepositoryProvider, popmapMarketPlaceRepositoryProvider, appSettingsInteractorProvider, DaggerAppComponent.this.logEventsTrackerProvider, DaggerAppComponent.this.appResourceRepositoryProvider);
      // The Bundle comes from the enclosing component's provideBundleProvider and is not produced
      // in this subcomponent.
      this.homeViewModelProvider = HomeViewModel_Factory.create(homeInteractorProvider, marketPlaceInteractorProvider, appSettingsInteractorProvider, SchedulersProvider_Factory.create(), DaggerAppComponent.this.provideBundleProvider);
      this.accountsInteractorProvider = AccountsInteractor_Factory.create(DaggerAppComponent.this.bindBelrenixSdkProvider, DaggerAppComponent.this.popMapsRepositoryProvider, accountsRepositoryProvider, firebaseRepositoryProvider, DaggerAppComponent.this.logEventsTrackerProvider, DaggerAppComponent.this.appResourceRepositoryProvider);
      this.accountsViewModelProvider = AccountsViewModel_Factory.create(accountsInteractorProvider, marketPlaceInteractorProvider, SchedulersProvider_Factory.create(), DaggerAppComponent.this.logEventsTrackerProvider);
      this.settingsViewModelProvider = SettingsViewModel_Factory.create(appSettingsInteractorProvider, SchedulersProvider_Factory.create());
      this.loginRepositoryProvider = LoginRepository_Factory.create(DaggerAppComponent.this.bindContextProvider, DatabaseProvider_Factory.create(), accountsRepositoryProvider);
      this.loginInteractorProvider = LoginInteractor_Factory.create(DaggerAppComponent.this.bindBelrenixSdkProvider, firebaseRepositoryProvider, loginRepositoryProvider, DaggerAppComponent.this.popMapsRepositoryProvider, accountsRepositoryProvider, DaggerAppComponent.this.appResourceRepositoryProvider, DaggerAppComponent.this.logEventsTrackerProvider, DLManager_Factory.create(DaggerAppComponent.this.bindBelrenixSdkProvider, firebaseRepositoryProvider));
      this.loginViewModelProvider = LoginViewModel_Factory.create(loginInteractorProvider, DaggerAppComponent.this.appResourceRepositoryProvider, appSettingsInteractorProvider, SchedulersProvider_Factory.create());
      this.launchRepositoryProvider = LaunchRepository_Factory.create(DaggerAppComponent.this.bindContextProvider, DaggerAppComponent.this.preferencesProvider, accountsRepositoryProvider);
      this.launchInteractorProvider = LaunchInteractor_Factory.create(launchRepositoryProvider, accountsRepositoryProvider, DaggerAppComponent.this.appResourceRepositoryProvider, DaggerAppComponent.this.logEventsTrackerProvider);
      this.launchViewModelProvider = LaunchViewModel_Factory.create(launchInteractorProvider, marketPlaceInteractorProvider, appSettingsInteractorProvider, SchedulersProvider_Factory.create());
      // This is assigned before the camera, map and details interactors, which take
      // usersRepositoryProvider.
      this.usersRepositoryProvider = UsersRepository_Factory.create(DatabaseProvider_Factory.create());
      this.cameraInteractorProvider = CameraInteractor_Factory.create(DaggerAppComponent.this.bindContextProvider, DaggerAppComponent.this.popMapsRepositoryProvider, accountsRepositoryProvider, appSettingsInteractorProvider, usersRepositoryProvider, DaggerAppComponent.this.appResourceRepositoryProvider, DaggerAppComponent.this.logEventsTrackerProvider);
      this.cameraViewModelProvider = CameraViewModel_Factory.create(cameraInteractorProvider, SchedulersProvider_Factory.create());
      // This takes marketPlaceInteractorProvider, so it cannot move above the marketplace
      // interactor.
      this.mapInteractorProvider = MapInteractor_Factory.create(DaggerAppComponent.this.bindContextProvider, accountsRepositoryProvider, DaggerAppComponent.this.popMapsRepositoryProvider, usersRepositoryProvider, starpointsRepositoryProvider, DaggerAppComponent.this.resourcesRepositoryProvider, popmapMarketPlaceRepositoryProvider, DaggerAppComponent.this.appResourceRepositoryProvider, DaggerAppComponent.this.providesNetworkClientProvider, marketPlaceInteractorProvider, DaggerAppComponent.this.logEventsTrackerProvider);
      // playerHelperProvider and streamInteractorProvider are read from the enclosing component,
      // so map screens in every subcomponent share those bindings.
      this.mapViewModelProvider = MapViewModel_Factory.create(SchedulersProvider_Factory.create(), mapInteractorProvider, appSettingsInteractorProvider, DaggerAppComponent.this.appResourceRepositoryProvider, DaggerAppComponent.this.playerHelperProvider, DaggerAppComponent.this.streamInteractorProvider, DaggerAppComponent.this.logEventsTrackerProvider);
      this.detailsInteractorProvider = DetailsInteractor_Factory.create(DaggerAppComponent.this.bindContextProvider, DaggerAppComponent.this.bindBelrenixSdkProvider, accountsRepositoryProvider, DaggerAppComponent.this.popMapsRepositoryProvider, usersRepositoryProvider, starpointsRepositoryProvider, popmapMarketPlaceRepositoryProvider);
      // This takes appSettingsRepositoryProvider directly, not the interactor, so it depends on
      // the repository line above.
      this.detailsViewModelProvider = DetailsViewModel_Factory.create(SchedulersProvider_Factory.create(), DaggerAppComponent.this.playerHelperProvider, detailsInteractorProvider, DaggerAppComponent.this.appResourceRepositoryProvider, appSettingsRepositoryProvider, DaggerAppComponent.this.logEventsTrackerProvider);
      this.videoFullscreenViewModelProvider = VideoFullscreenViewModel_Factory.create(SchedulersProvider_Factory.create(), DaggerAppComponent.this.logEventsTrackerProvider, DaggerAppComponent.this.appResourceRepositoryProvider);
      this.marketPlaceViewModelProvider = MarketPlaceViewModel_Factory.create(marketPlaceInteractorProvider, DaggerAppComponent.this.appResourceRepositoryProvider, DaggerAppComponent.this.logEventsTrackerProvider, DaggerAppComponent.this.resourcesRepositoryProvider, SchedulersProvider_Factory.create());
      this.forgetPassViewModelProvider = ForgetPassViewModel_Factory.create(marketPlaceInteractorProvider, SchedulersProvider_Factory.create());
    }

    /**
     * This is the entry point for the interface. It delegates to the helper and discards the
     * returned instance.
     */
    @Override
    public void inject(PayingCheckoutFragment fragment) {
      injectPayingCheckoutFragment(fragment);
    }

    /**
     * Order matters here: the Android injector is set first and the ViewModel factory second. The
     * returned instance is the same object that was passed in.
     */
    private PayingCheckoutFragment injectPayingCheckoutFragment(PayingCheckoutFragment instance) {
      // dispatchingAndroidInjectorOfObject belongs to the enclosing component and is evaluated on
      // every injection.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
      // Each injection builds a new ViewModelFactory over a freshly built map, backed by the same
      // providers.
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  /**
   * Creates one PayingCheckoutFragmentSubcomponentImpl per call, so each fragment injection gets
   * its own set of scoped providers.
   */
  private final class PayingCheckoutFragmentSubcomponentFactory implements FragmentModule_ContributesPayingCheckoutFragment.PayingCheckoutFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributesPayingCheckoutFragment.PayingCheckoutFragmentSubcomponent create(PayingCheckoutFragment fragment) {
      // A null fragment fails here with a NullPointerException before any subcomponent or provider
      // is built.
      Preconditions.checkNotNull(fragment);
      return new PayingCheckoutFragmentSubcomponentImpl(fragment);
    }
  }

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
      this.accountsRepositoryProvider = AccountsRepository_Factory.create(bindContextProvider, prefsProvider, DatabaseProvider_Factory.create());
      this.starpointsRepositoryProvider = StarpointsRepository_Factory.create(bindContextProvider, prefsProvider, DatabaseProvider_Factory.create());
      this.popmapMarketPlaceRepositoryProvider = PopmapMarketPlaceRepository_Factory.create(DatabaseProvider_Factory.create());
      this.firebaseRepositoryProvider = FirebaseRepository_Factory.create(bindContextProvider, fireBaseDynamicLinksManagerProvider, fireBaseMessagingProvider);
      // HomeInteractor takes fourteen providers. Arguments are matched by position, so they must
      // follow the factory's parameter order exactly, including the same-typed resource
      // repositories.
      this.homeInteractorProvider = HomeInteractor_Factory.create(accountsRepositoryProvider, popMapsRepositoryProvider, handShakeRepositoryProvider, starpointsRepositoryProvider, popmapMarketPlaceRepositoryProvider, firebaseRepositoryProvider, appResourceRepositoryProvider, logEventsTrackerProvider, bindBelrenixSdkProvider);
      this.appSettingsRepositoryProvider = AppSettingsRepository_Factory.create(bindContextProvider, preferencesProvider);
      // appLockProvider reaches only this interactor. Other interactors get app settings through
      // appSettingsInteractorProvider.
      this.appSettingsInteractorProvider = AppSettingsInteractor_Factory.create(bindContextProvider, appLockProvider, appSettingsRepositoryProvider, accountsRepositoryProvider, appResourceRepositoryProvider, logEventsTrackerProvider);
      // Depends on appSettingsInteractorProvider, so it must come after it. Home, accounts,
      // launch, map and forget-password all share this one provider.
      this.marketPlaceInteractorProvider = MarketPlaceInteractor_Factory.create(bindContextProvider, providesMarketPlaceNetworkClientProvider, accountsRepositoryProvider, popmapMarketPlaceRepositoryProvider, appSettingsInteractorProvider, logEventsTrackerProvider, appResourceRepositoryProvider);
      this.homeViewModelProvider = HomeViewModel_Factory.create(homeInteractorProvider, marketPlaceInteractorProvider, appSettingsInteractorProvider, SchedulersProvider_Factory.create(), provideBundleProvider);
      this.accountsInteractorProvider = AccountsInteractor_Factory.create(bindBelrenixSdkProvider, popMapsRepositoryProvider, accountsRepositoryProvider, firebaseRepositoryProvider, logEventsTrackerProvider, appResourceRepositoryProvider);
      this.accountsViewModelProvider = AccountsViewModel_Factory.create(accountsInteractorProvider, marketPlaceInteractorProvider, SchedulersProvider_Factory.create(), logEventsTrackerProvider);
      this.settingsViewModelProvider = SettingsViewModel_Factory.create(appSettingsInteractorProvider, SchedulersProvider_Factory.create());
      this.loginRepositoryProvider = LoginRepository_Factory.create(bindContextProvider, DatabaseProvider_Factory.create(), accountsRepositoryProvider);
      // Takes both the main and the market place network clients, in that order. Swapping two
      // arguments of the same kind would only show at run time if the types coincide.
      this.loginInteractorProvider = LoginInteractor_Factory.create(bindBelrenixSdkProvider, firebaseRepositoryProvider, loginRepositoryProvider, popMapsRepositoryProvider, accountsRepositoryProvider, appResourceRepositoryProvider, logEventsTrackerProvider, DLManager_Factory.create(bindBelrenixSdkProvider, firebaseRepositoryProvider));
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
      this.detailsInteractorProvider = DetailsInteractor_Factory.create(bindContextProvider, bindBelrenixSdkProvider, accountsRepositoryProvider, popMapsRepositoryProvider, usersRepositoryProvider, starpointsRepositoryProvider, popmapMarketPlaceRepositoryProvider);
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

  /**
   * Each call to the factory's create builds a new instance of this class with its own set of
   * repository, interactor and view model provider fields.
   */
  private final class MarketplaceActivitySubcomponentImpl
      implements ActivityModule_ContributesMarketplaceActivity.MarketplaceActivitySubcomponent {
    private Provider<LoginRepository> loginRepositoryProvider;

    private Provider<UsersRepository> usersRepositoryProvider;

    private Provider<AccountsInteractor> accountsInteractorProvider;

    private Provider<LaunchRepository> launchRepositoryProvider;

    private Provider<LaunchInteractor> launchInteractorProvider;

    private Provider<AppSettingsInteractor> appSettingsInteractorProvider;

    private Provider<MarketPlaceInteractor> marketPlaceInteractorProvider;

    private Provider<LoginInteractor> loginInteractorProvider;

    private Provider<DetailsInteractor> detailsInteractorProvider;

    private Provider<MapInteractor> mapInteractorProvider;

    private Provider<AppSettingsRepository> appSettingsRepositoryProvider;

    private Provider<HomeInteractor> homeInteractorProvider;

    private Provider<MarketPlaceViewModel> marketPlaceViewModelProvider;

    private Provider<AccountsViewModel> accountsViewModelProvider;

    private Provider<SettingsViewModel> settingsViewModelProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<LaunchViewModel> launchViewModelProvider;

    private Provider<ForgetPassViewModel> forgetPassViewModelProvider;

    private Provider<CameraViewModel> cameraViewModelProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<MapViewModel> mapViewModelProvider;

    private Provider<DetailsViewModel> detailsViewModelProvider;

    private Provider<VideoFullscreenViewModel> videoFullscreenViewModelProvider;

    private Provider<CameraInteractor> cameraInteractorProvider;

    private Provider<StarpointsRepository> starpointsRepositoryProvider;

    private Provider<PopmapMarketPlaceRepository> popmapMarketPlaceRepositoryProvider;

    private Provider<FirebaseRepository> firebaseRepositoryProvider;

    private Provider<AccountsRepository> accountsRepositoryProvider;

    private MarketplaceActivitySubcomponentImpl(MarketplaceActivity activity) {
      initialize(activity);
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>>
        mapOfClassOfAndProviderOfViewModel() {
      // The raw Provider casts are needed because Provider<HomeViewModel> is not a
      // Provider<ViewModel> under Java's invariant generics. The 11 passed to newMapBuilder
      // matches the eleven put calls below. A view model class left out of this map has no
      // provider here for the factory to look up.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(11)
          .put(HomeViewModel.class, (Provider) homeViewModelProvider)
          .put(AccountsViewModel.class, (Provider) accountsViewModelProvider)
          .put(SettingsViewModel.class, (Provider) settingsViewModelProvider)
          .put(LoginViewModel.class, (Provider) loginViewModelProvider)
          .put(LaunchViewModel.class, (Provider) launchViewModelProvider)
          .put(CameraViewModel.class, (Provider) cameraViewModelProvider)
          .put(MapViewModel.class, (Provider) mapViewModelProvider)
          .put(DetailsViewModel.class, (Provider) detailsViewModelProvider)
          .put(VideoFullscreenViewModel.class, (Provider) videoFullscreenViewModelProvider)
          .put(MarketPlaceViewModel.class, (Provider) marketPlaceViewModelProvider)
          .put(ForgetPassViewModel.class, (Provider) forgetPassViewModelProvider)
          .build();
    }

    /**
     * A new factory and a new map are built on every call, so each injection gets its own
     * ViewModelFactory.
     */
    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    // Providers are created in dependency order: each one is built only after those it draws on.
    private void initialize(final MarketplaceActivity activity) {
      // This comes first because most later providers take it as an argument, including the home,
      // app settings, market place, camera, map and details interactors and the launch repository.
      this.accountsRepositoryProvider =
          AccountsRepository_Factory.create(
              DaggerAppComponent.this.bindContextProvider,
              DaggerAppComponent.this.prefsProvider,
              DatabaseProvider_Factory.create());
      this.starpointsRepositoryProvider =
          StarpointsRepository_Factory.create(
              DaggerAppComponent.this.bindContextProvider,
              DaggerAppComponent.this.prefsProvider,
              DatabaseProvider_Factory.create());
      this.popmapMarketPlaceRepositoryProvider =
          PopmapMarketPlaceRepository_Factory.create(DatabaseProvider_Factory.create());
      // The home, accounts and login interactors read this field, so it has to be set before any
      // of them.
      this.firebaseRepositoryProvider =
          FirebaseRepository_Factory.create(
              DaggerAppComponent.this.bindContextProvider,
              DaggerAppComponent.this.fireBaseDynamicLinksManagerProvider,
              DaggerAppComponent.this.fireBaseMessagingProvider);
      // This takes the three repositories assigned just above, which is why those come first. It
      // also takes map resource repositories for three different map providers from the outer
      // component.
      this.homeInteractorProvider =
          HomeInteractor_Factory.create(
              accountsRepositoryProvider,
              DaggerAppComponent.this.popMapsRepositoryProvider,
              DaggerAppComponent.this.handShakeRepositoryProvider,
              starpointsRepositoryProvider,
              popmapMarketPlaceRepositoryProvider,
              firebaseRepositoryProvider,
              DaggerAppComponent.this.appResourceRepositoryProvider,
              DaggerAppComponent.this.logEventsTrackerProvider,
              DaggerAppComponent.this.bindBelrenixSdkProvider);
      this.appSettingsRepositoryProvider =
          AppSettingsRepository_Factory.create(
              DaggerAppComponent.this.bindContextProvider,
              DaggerAppComponent.this.preferencesProvider);
      // This is used by the market place interactor and the home, settings, login and launch view
      // models, as well as the camera interactor and the map view model. All of those appear after
      // this line.
      this.appSettingsInteractorProvider =
          AppSettingsInteractor_Factory.create(
              DaggerAppComponent.this.bindContextProvider,
              DaggerAppComponent.this.appLockProvider,
              appSettingsRepositoryProvider,
              accountsRepositoryProvider,
              DaggerAppComponent.this.appResourceRepositoryProvider,
              DaggerAppComponent.this.logEventsTrackerProvider);
      // Six later providers take this one: the home, accounts, launch, market place and forget
      // password view models, plus the map interactor. It therefore has to be assigned before all
      // of them.
      this.marketPlaceInteractorProvider =
          MarketPlaceInteractor_Factory.create(
              DaggerAppComponent.this.bindContextProvider,
              DaggerAppComponent.this.providesMarketPlaceNetworkClientProvider,
              accountsRepositoryProvider,
              popmapMarketPlaceRepositoryProvider,
              appSettingsInteractorProvider,
              DaggerAppComponent.this.logEventsTrackerProvider,
              DaggerAppComponent.this.appResourceRepositoryProvider);
      // The Bundle comes from the outer component's provideBundleProvider; it is not supplied by
      // the activity passed to this subcomponent.
      this.homeViewModelProvider =
          HomeViewModel_Factory.create(
              homeInteractorProvider,
              marketPlaceInteractorProvider,
              appSettingsInteractorProvider,
              SchedulersProvider_Factory.create(),
              DaggerAppComponent.this.provideBundleProvider);
      this.accountsInteractorProvider =
          AccountsInteractor_Factory.create(
              DaggerAppComponent.this.bindBelrenixSdkProvider,
              DaggerAppComponent.this.popMapsRepositoryProvider,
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
      // The login repository has to exist before the login interactor at 303. No other provider
      // here depends on it.
      this.loginRepositoryProvider =
          LoginRepository_Factory.create(
              DaggerAppComponent.this.bindContextProvider,
              DatabaseProvider_Factory.create(),
              accountsRepositoryProvider);
      this.loginInteractorProvider =
          LoginInteractor_Factory.create(
              DaggerAppComponent.this.bindBelrenixSdkProvider,
              firebaseRepositoryProvider,
              loginRepositoryProvider,
              DaggerAppComponent.this.popMapsRepositoryProvider,
              accountsRepositoryProvider,
              DaggerAppComponent.this.appResourceRepositoryProvider,
              DaggerAppComponent.this.logEventsTrackerProvider,
              DLManager_Factory.create(DaggerAppComponent.this.bindBelrenixSdkProvider, firebaseRepositoryProvider));
      this.loginViewModelProvider =
          LoginViewModel_Factory.create(
              loginInteractorProvider,
              DaggerAppComponent.this.appResourceRepositoryProvider,
              appSettingsInteractorProvider,
              SchedulersProvider_Factory.create());
      // This takes the accounts repository, so it cannot move above 220.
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
      // This needs only the database provider, but it must come before the camera, map and details
      // interactors, all of which take it.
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
      // The map view model shares the outer component's player helper and stream interactor
      // providers.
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
              DaggerAppComponent.this.bindBelrenixSdkProvider,
              accountsRepositoryProvider,
              DaggerAppComponent.this.popMapsRepositoryProvider,
              usersRepositoryProvider,
              starpointsRepositoryProvider,
              popmapMarketPlaceRepositoryProvider);
      // This takes the app settings repository directly rather than the app settings interactor.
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
      // The forget password screen draws on the market place interactor, not the login interactor.
      this.forgetPassViewModelProvider =
          ForgetPassViewModel_Factory.create(
              marketPlaceInteractorProvider, SchedulersProvider_Factory.create());
    }

    @Override
    public void inject(MarketplaceActivity activity) {
      injectMarketplaceActivity(activity);
    }

    /**
     * Injection sets only the view model factory on the activity, through the BaseActivity members
     * injector.
     */
    private MarketplaceActivity injectMarketplaceActivity(MarketplaceActivity instance) {
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  private final class MarketplaceActivitySubcomponentFactory
      implements ActivityModule_ContributesMarketplaceActivity.MarketplaceActivitySubcomponent
              .Factory {
    @Override
    public ActivityModule_ContributesMarketplaceActivity.MarketplaceActivitySubcomponent create(
        MarketplaceActivity activity) {
      // A null activity makes this throw a NullPointerException before any subcomponent is built.
      Preconditions.checkNotNull(activity);
      return new MarketplaceActivitySubcomponentImpl(activity);
    }
  }

  /**
   * This subcomponent holds no providers of its own.
   */
  private final class MapEmptyFragmentSubcomponentImpl
      implements FragmentModule_ContributesEmptyFragment.MapEmptyFragmentSubcomponent {
    private MapEmptyFragmentSubcomponentImpl(MapEmptyFragment fragment) {
    }

    /**
     * Injecting leaves the fragment unchanged; nothing is assigned to it.
     */
    @Override
    public void inject(MapEmptyFragment fragment) {
    }
  }

  private final class MapEmptyFragmentSubcomponentFactory
  implements FragmentModule_ContributesEmptyFragment.MapEmptyFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributesEmptyFragment.MapEmptyFragmentSubcomponent
    create(MapEmptyFragment fragment) {
      // A null fragment makes this throw a NullPointerException before any subcomponent is built.
      Preconditions.checkNotNull(fragment);
      return new MapEmptyFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * A new instance is created for every MapBoxOutdoorMapFragment passed to the factory below. Its
   * providers are therefore private to that fragment's injection. Everything reached through
   * DaggerAppComponent.this is shared by all fragments.
   */
  private final class MapBoxOutdoorMapFragmentSubcomponentImpl implements FragmentModule_ContributesMapBoxFragment.MapBoxOutdoorMapFragmentSubcomponent {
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
     * All provider fields are assigned once, during construction, and are not reassigned
     * afterwards.
     */
    private MapBoxOutdoorMapFragmentSubcomponentImpl(MapBoxOutdoorMapFragment fragment) {

      initialize(fragment);

    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // The size hint of 11 matches the number of put calls below. A view model added to or
      // removed from this map should change both together. Each key is the concrete view model
      // class, so a class with no entry here has no provider in this map.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(11).put(HomeViewModel.class, (Provider) homeViewModelProvider).put(AccountsViewModel.class, (Provider) accountsViewModelProvider).put(SettingsViewModel.class, (Provider) settingsViewModelProvider).put(LoginViewModel.class, (Provider) loginViewModelProvider).put(LaunchViewModel.class, (Provider) launchViewModelProvider).put(CameraViewModel.class, (Provider) cameraViewModelProvider).put(MapViewModel.class, (Provider) mapViewModelProvider).put(DetailsViewModel.class, (Provider) detailsViewModelProvider).put(VideoFullscreenViewModel.class, (Provider) videoFullscreenViewModelProvider).put(MarketPlaceViewModel.class, (Provider) marketPlaceViewModelProvider).put(ForgetPassViewModel.class, (Provider) forgetPassViewModelProvider).build();
    }

    /**
     * Each call builds a fresh map and a fresh factory. No view model is created here, because the
     * map holds providers that are only invoked on lookup.
     */
    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Order matters here. Each factory captures the provider objects it is given at this moment. A
     * field read before its own assignment would be captured as null and fail only on the first
     * get(). For example, appSettingsInteractorProvider must be set before
     * marketPlaceInteractorProvider, which must be set before the view models that take it.
     * Parent-level providers are read through DaggerAppComponent.this and must already be
     * initialized by the outer component.
     */
    private void initialize(final MapBoxOutdoorMapFragment fragment) {
      // The providers built in this method are plain factory results. Nothing wraps them in a
      // caching provider, so within this subcomponent a repository or interactor is built afresh
      // each time a dependant asks for it, rather than shared.
      this.accountsRepositoryProvider = AccountsRepository_Factory.create(DaggerAppComponent.this.bindContextProvider, DaggerAppComponent.this.prefsProvider, DatabaseProvider_Factory.create());
      this.starpointsRepositoryProvider = StarpointsRepository_Factory.create(DaggerAppComponent.this.bindContextProvider, DaggerAppComponent.this.prefsProvider, DatabaseProvider_Factory.create());
      this.popmapMarketPlaceRepositoryProvider = PopmapMarketPlaceRepository_Factory.create(DatabaseProvider_Factory.create());
      this.firebaseRepositoryProvider = FirebaseRepository_Factory.create(DaggerAppComponent.this.bindContextProvider, DaggerAppComponent.this.fireBaseDynamicLinksManagerProvider, DaggerAppComponent.this.fireBaseMessagingProvider);
      // This is the widest dependant in the graph. It needs the four subcomponent repositories
      // assigned above, plus the parent's network client, handshake and map-resource providers.
      this.homeInteractorProvider = HomeInteractor_Factory.create(accountsRepositoryProvider, DaggerAppComponent.this.popMapsRepositoryProvider, DaggerAppComponent.this.handShakeRepositoryProvider, starpointsRepositoryProvider, popmapMarketPlaceRepositoryProvider, firebaseRepositoryProvider, DaggerAppComponent.this.appResourceRepositoryProvider, DaggerAppComponent.this.logEventsTrackerProvider, DaggerAppComponent.this.bindBelrenixSdkProvider);
      this.appSettingsRepositoryProvider = AppSettingsRepository_Factory.create(DaggerAppComponent.this.bindContextProvider, DaggerAppComponent.this.preferencesProvider);
      this.appSettingsInteractorProvider = AppSettingsInteractor_Factory.create(DaggerAppComponent.this.bindContextProvider, DaggerAppComponent.this.appLockProvider, appSettingsRepositoryProvider, accountsRepositoryProvider, DaggerAppComponent.this.appResourceRepositoryProvider, DaggerAppComponent.this.logEventsTrackerProvider);
      // This depends on appSettingsInteractorProvider, which is why that line comes first. It is
      // in turn shared by the home, accounts, launch, map, marketplace and forgot-password view
      // models.
      this.marketPlaceInteractorProvider = MarketPlaceInteractor_Factory.create(DaggerAppComponent.this.bindContextProvider, DaggerAppComponent.this.providesMarketPlaceNetworkClientProvider, accountsRepositoryProvider, popmapMarketPlaceRepositoryProvider, appSettingsInteractorProvider, DaggerAppComponent.this.logEventsTrackerProvider, DaggerAppComponent.this.appResourceRepositoryProvider);
      // The Bundle comes from the parent component's provider, so every HomeViewModel built here
      // receives whatever that provider supplies.
      this.homeViewModelProvider = HomeViewModel_Factory.create(homeInteractorProvider, marketPlaceInteractorProvider, appSettingsInteractorProvider, SchedulersProvider_Factory.create(), DaggerAppComponent.this.provideBundleProvider);
      this.accountsInteractorProvider = AccountsInteractor_Factory.create(DaggerAppComponent.this.bindBelrenixSdkProvider, DaggerAppComponent.this.popMapsRepositoryProvider, accountsRepositoryProvider, firebaseRepositoryProvider, DaggerAppComponent.this.logEventsTrackerProvider, DaggerAppComponent.this.appResourceRepositoryProvider);
      this.accountsViewModelProvider = AccountsViewModel_Factory.create(accountsInteractorProvider, marketPlaceInteractorProvider, SchedulersProvider_Factory.create(), DaggerAppComponent.this.logEventsTrackerProvider);
      this.settingsViewModelProvider = SettingsViewModel_Factory.create(appSettingsInteractorProvider, SchedulersProvider_Factory.create());
      this.loginRepositoryProvider = LoginRepository_Factory.create(DaggerAppComponent.this.bindContextProvider, DatabaseProvider_Factory.create(), accountsRepositoryProvider);
      this.loginInteractorProvider = LoginInteractor_Factory.create(DaggerAppComponent.this.bindBelrenixSdkProvider, firebaseRepositoryProvider, loginRepositoryProvider, DaggerAppComponent.this.popMapsRepositoryProvider, accountsRepositoryProvider, DaggerAppComponent.this.appResourceRepositoryProvider, DaggerAppComponent.this.logEventsTrackerProvider, DLManager_Factory.create(DaggerAppComponent.this.bindBelrenixSdkProvider, firebaseRepositoryProvider));
      this.loginViewModelProvider = LoginViewModel_Factory.create(loginInteractorProvider, DaggerAppComponent.this.appResourceRepositoryProvider, appSettingsInteractorProvider, SchedulersProvider_Factory.create());
      this.launchRepositoryProvider = LaunchRepository_Factory.create(DaggerAppComponent.this.bindContextProvider, DaggerAppComponent.this.preferencesProvider, accountsRepositoryProvider);
      this.launchInteractorProvider = LaunchInteractor_Factory.create(launchRepositoryProvider, accountsRepositoryProvider, DaggerAppComponent.this.appResourceRepositoryProvider, DaggerAppComponent.this.logEventsTrackerProvider);
      this.launchViewModelProvider = LaunchViewModel_Factory.create(launchInteractorProvider, marketPlaceInteractorProvider, appSettingsInteractorProvider, SchedulersProvider_Factory.create());
      // This repository takes only the database provider, yet the camera, map and details
      // interactors all depend on it. It must therefore be assigned before any of them.
      this.usersRepositoryProvider = UsersRepository_Factory.create(DatabaseProvider_Factory.create());
      this.cameraInteractorProvider = CameraInteractor_Factory.create(DaggerAppComponent.this.bindContextProvider, DaggerAppComponent.this.popMapsRepositoryProvider, accountsRepositoryProvider, appSettingsInteractorProvider, usersRepositoryProvider, DaggerAppComponent.this.appResourceRepositoryProvider, DaggerAppComponent.this.logEventsTrackerProvider);
      this.cameraViewModelProvider = CameraViewModel_Factory.create(cameraInteractorProvider, SchedulersProvider_Factory.create());
      this.mapInteractorProvider = MapInteractor_Factory.create(DaggerAppComponent.this.bindContextProvider, accountsRepositoryProvider, DaggerAppComponent.this.popMapsRepositoryProvider, usersRepositoryProvider, starpointsRepositoryProvider, DaggerAppComponent.this.resourcesRepositoryProvider, popmapMarketPlaceRepositoryProvider, DaggerAppComponent.this.appResourceRepositoryProvider, DaggerAppComponent.this.providesNetworkClientProvider, marketPlaceInteractorProvider, DaggerAppComponent.this.logEventsTrackerProvider);
      // The player helper and stream interactor are parent-level providers. The map view model
      // shares them with the details view model rather than receiving its own.
      this.mapViewModelProvider = MapViewModel_Factory.create(SchedulersProvider_Factory.create(), mapInteractorProvider, appSettingsInteractorProvider, DaggerAppComponent.this.appResourceRepositoryProvider, DaggerAppComponent.this.playerHelperProvider, DaggerAppComponent.this.streamInteractorProvider, DaggerAppComponent.this.logEventsTrackerProvider);
      this.detailsInteractorProvider = DetailsInteractor_Factory.create(DaggerAppComponent.this.bindContextProvider, DaggerAppComponent.this.bindBelrenixSdkProvider, accountsRepositoryProvider, DaggerAppComponent.this.popMapsRepositoryProvider, usersRepositoryProvider, starpointsRepositoryProvider, popmapMarketPlaceRepositoryProvider);
      this.detailsViewModelProvider = DetailsViewModel_Factory.create(SchedulersProvider_Factory.create(), DaggerAppComponent.this.playerHelperProvider, detailsInteractorProvider, DaggerAppComponent.this.appResourceRepositoryProvider, appSettingsRepositoryProvider, DaggerAppComponent.this.logEventsTrackerProvider);
      this.videoFullscreenViewModelProvider = VideoFullscreenViewModel_Factory.create(SchedulersProvider_Factory.create(), DaggerAppComponent.this.logEventsTrackerProvider, DaggerAppComponent.this.appResourceRepositoryProvider);
      this.marketPlaceViewModelProvider = MarketPlaceViewModel_Factory.create(marketPlaceInteractorProvider, DaggerAppComponent.this.appResourceRepositoryProvider, DaggerAppComponent.this.logEventsTrackerProvider, DaggerAppComponent.this.resourcesRepositoryProvider, SchedulersProvider_Factory.create());
      this.forgetPassViewModelProvider = ForgetPassViewModel_Factory.create(marketPlaceInteractorProvider, SchedulersProvider_Factory.create());
    }

    /**
     * This is the entry point used to inject a MapBoxOutdoorMapFragment. It delegates to the
     * member injector and discards the returned instance.
     */
    @Override
    public void inject(MapBoxOutdoorMapFragment fragment) {
      injectMapBoxOutdoorMapFragment(fragment);
    }

    /**
     * This sets the injected members on the given instance and returns the same object. It does
     * not replace or copy it.
     */
    private MapBoxOutdoorMapFragment injectMapBoxOutdoorMapFragment(MapBoxOutdoorMapFragment instance) {
      // The android injector is taken from the parent component, so this fragment can in turn
      // inject its own children. Fields declared by DaggerFragment are set before those of
      // BaseFragment.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
      // The fragment obtains its view models only through this factory. The factory therefore has
      // to be in place before the fragment asks for any view model.
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  /**
   * This is bound as the factory for the map-box fragment subcomponent. Each create call yields a
   * separate subcomponent, with no caching across fragments.
   */
  private final class MapBoxOutdoorMapFragmentSubcomponentFactory implements FragmentModule_ContributesMapBoxFragment.MapBoxOutdoorMapFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributesMapBoxFragment.MapBoxOutdoorMapFragmentSubcomponent create(MapBoxOutdoorMapFragment fragment) {
      // A null fragment fails here with a NullPointerException, before any subcomponent or
      // provider is built.
      Preconditions.checkNotNull(fragment);
      return new MapBoxOutdoorMapFragmentSubcomponentImpl(fragment);
    }
  }

  // Per-activity graph for MapActivity. Every provider field here is built anew for each instance,
  // so two injections do not share these bindings. The app-level providers from the enclosing
  // component are still shared.
  private final class MapActivitySubcomponentImpl
      implements ActivityModule_ContributesMapActivity.MapActivitySubcomponent {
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
     * All wiring happens once, here. After construction the provider fields are not reassigned.
     */
    private MapActivitySubcomponentImpl(MapActivity mapActivityParam) {

      initialize(mapActivityParam);

    }

    /**
     * Builds the lookup table that the view-model factory uses to find a provider by view-model
     * class. The expected size of 11 matches the eleven put calls. If you add or remove a view
     * model, update both the put and the size hint.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>>
        mapOfClassOfAndProviderOfViewModel() {
      // The raw (Provider) cast removes the compiler's check that a key and its provider agree.
      // Each key must be the exact class that its provider produces. A mismatch only fails when
      // the factory's result is used as that class.
      return MapBuilder
          .<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(11)
          .put(HomeViewModel.class, (Provider) homeViewModelProvider)
          .put(AccountsViewModel.class, (Provider) accountsViewModelProvider)
          .put(SettingsViewModel.class, (Provider) settingsViewModelProvider)
          .put(LoginViewModel.class, (Provider) loginViewModelProvider)
          .put(LaunchViewModel.class, (Provider) launchViewModelProvider)
          .put(CameraViewModel.class, (Provider) cameraViewModelProvider)
          .put(MapViewModel.class, (Provider) mapViewModelProvider)
          .put(DetailsViewModel.class, (Provider) detailsViewModelProvider)
          .put(VideoFullscreenViewModel.class, (Provider) videoFullscreenViewModelProvider)
          .put(MarketPlaceViewModel.class, (Provider) marketPlaceViewModelProvider)
          .put(ForgetPassViewModel.class, (Provider) forgetPassViewModelProvider)
          .build();
    }

    /**
     * A new map and a new ViewModelFactory are built on every call. The providers inside them are
     * the same field instances each time.
     */
    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Order matters throughout this method. Each factory's create call receives the current value
     * of the fields passed to it. A provider must therefore be assigned above every line that
     * passes it on. For example, moving homeInteractorProvider above accountsRepositoryProvider
     * would give HomeInteractor_Factory a null reference.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final MapActivity mapActivityParam) {
      // Comes first because the interactors for home, app settings, marketplace, accounts, launch,
      // camera, map and details all take it. LaunchRepository_Factory takes it as well.
      this.accountsRepositoryProvider =
          AccountsRepository_Factory
              .create(
                  DaggerAppComponent.this.bindContextProvider,
                  DaggerAppComponent.this.prefsProvider,
                  DatabaseProvider_Factory.create());

      // Needed later by the home, map and details interactors.
      this.starpointsRepositoryProvider =
          StarpointsRepository_Factory
              .create(
                  DaggerAppComponent.this.bindContextProvider,
                  DaggerAppComponent.this.prefsProvider,
                  DatabaseProvider_Factory.create());

      // Shared by the home, marketplace, login, map and details wiring. It must stay above all of
      // them.
      this.popmapMarketPlaceRepositoryProvider =
          PopmapMarketPlaceRepository_Factory.create(DatabaseProvider_Factory.create());

      // Needed by the home, accounts and login interactors.
      this.firebaseRepositoryProvider =
          FirebaseRepository_Factory
              .create(
                  DaggerAppComponent.this.bindContextProvider,
                  DaggerAppComponent.this.fireBaseDynamicLinksManagerProvider,
                  DaggerAppComponent.this.fireBaseMessagingProvider);

      // Takes fourteen dependencies in the order that HomeInteractor_Factory.create declares. The
      // arguments are matched by position, not by name. Swapping two arguments of the same type
      // would still compile.
      this.homeInteractorProvider =
          HomeInteractor_Factory
              .create(
                  accountsRepositoryProvider,
                  DaggerAppComponent.this.popMapsRepositoryProvider,
                  DaggerAppComponent.this.handShakeRepositoryProvider,
                  starpointsRepositoryProvider,
                  popmapMarketPlaceRepositoryProvider,
                  firebaseRepositoryProvider,
                  DaggerAppComponent.this.appResourceRepositoryProvider,
                  DaggerAppComponent.this.logEventsTrackerProvider,
                  DaggerAppComponent.this.bindBelrenixSdkProvider);

      // Must precede appSettingsInteractorProvider. It is also passed straight to DetailsViewModel
      // further down.
      this.appSettingsRepositoryProvider =
          AppSettingsRepository_Factory
              .create(DaggerAppComponent.this.bindContextProvider, DaggerAppComponent.this.preferencesProvider);

      // The marketplace interactor and most view models below take this provider. That is why it
      // sits above them.
      this.appSettingsInteractorProvider =
          AppSettingsInteractor_Factory
              .create(
                  DaggerAppComponent.this.bindContextProvider,
                  DaggerAppComponent.this.appLockProvider,
                  appSettingsRepositoryProvider,
                  accountsRepositoryProvider,
                  DaggerAppComponent.this.appResourceRepositoryProvider,
                  DaggerAppComponent.this.logEventsTrackerProvider);

      // Depends on appSettingsInteractorProvider, so it cannot move above it. Home, accounts,
      // launch, map, marketplace and forget-password wiring all take this provider.
      this.marketPlaceInteractorProvider =
          MarketPlaceInteractor_Factory
              .create(
                  DaggerAppComponent.this.bindContextProvider,
                  DaggerAppComponent.this.providesMarketPlaceNetworkClientProvider,
                  accountsRepositoryProvider,
                  popmapMarketPlaceRepositoryProvider,
                  appSettingsInteractorProvider,
                  DaggerAppComponent.this.logEventsTrackerProvider,
                  DaggerAppComponent.this.appResourceRepositoryProvider);

      // provideBundleProvider comes from the enclosing component, not from this activity's graph.
      this.homeViewModelProvider =
          HomeViewModel_Factory
              .create(
                  homeInteractorProvider,
                  marketPlaceInteractorProvider,
                  appSettingsInteractorProvider,
                  SchedulersProvider_Factory.create(),
                  DaggerAppComponent.this.provideBundleProvider);

      this.accountsInteractorProvider =
          AccountsInteractor_Factory
              .create(
                  DaggerAppComponent.this.bindBelrenixSdkProvider,
                  DaggerAppComponent.this.popMapsRepositoryProvider,
                  accountsRepositoryProvider,
                  firebaseRepositoryProvider,
                  DaggerAppComponent.this.logEventsTrackerProvider,
                  DaggerAppComponent.this.appResourceRepositoryProvider);

      this.accountsViewModelProvider =
          AccountsViewModel_Factory
              .create(
                  accountsInteractorProvider,
                  marketPlaceInteractorProvider,
                  SchedulersProvider_Factory.create(),
                  DaggerAppComponent.this.logEventsTrackerProvider);

      this.settingsViewModelProvider =
          SettingsViewModel_Factory
              .create(appSettingsInteractorProvider, SchedulersProvider_Factory.create());
      // Must precede loginInteractorProvider.
      this.loginRepositoryProvider =
          LoginRepository_Factory
              .create(DaggerAppComponent.this.bindContextProvider, DatabaseProvider_Factory.create(), accountsRepositoryProvider);

      this.loginInteractorProvider =
          LoginInteractor_Factory
              .create(
                  DaggerAppComponent.this.bindBelrenixSdkProvider,
                  firebaseRepositoryProvider,
                  loginRepositoryProvider,
                  DaggerAppComponent.this.popMapsRepositoryProvider,
                  accountsRepositoryProvider,
                  DaggerAppComponent.this.appResourceRepositoryProvider,
                  DaggerAppComponent.this.logEventsTrackerProvider,
                  DLManager_Factory.create(DaggerAppComponent.this.bindBelrenixSdkProvider, firebaseRepositoryProvider));

      this.loginViewModelProvider =
          LoginViewModel_Factory
              .create(
                  loginInteractorProvider,
                  DaggerAppComponent.this.appResourceRepositoryProvider,
                  appSettingsInteractorProvider,
                  SchedulersProvider_Factory.create());

      // Depends on accountsRepositoryProvider, which is why it comes after it.
      this.launchRepositoryProvider =
          LaunchRepository_Factory
              .create(DaggerAppComponent.this.bindContextProvider, DaggerAppComponent.this.preferencesProvider, accountsRepositoryProvider);

      this.launchInteractorProvider =
          LaunchInteractor_Factory
              .create(
                  launchRepositoryProvider,
                  accountsRepositoryProvider,
                  DaggerAppComponent.this.appResourceRepositoryProvider,
                  DaggerAppComponent.this.logEventsTrackerProvider);

      this.launchViewModelProvider =
          LaunchViewModel_Factory
              .create(
                  launchInteractorProvider,
                  marketPlaceInteractorProvider,
                  appSettingsInteractorProvider,
                  SchedulersProvider_Factory.create());

      // Used by the camera, map and details interactors. It must stay above all three.
      this.usersRepositoryProvider =
          UsersRepository_Factory.create(DatabaseProvider_Factory.create());

      this.cameraInteractorProvider =
          CameraInteractor_Factory
              .create(
                  DaggerAppComponent.this.bindContextProvider,
                  DaggerAppComponent.this.popMapsRepositoryProvider,
                  accountsRepositoryProvider,
                  appSettingsInteractorProvider,
                  usersRepositoryProvider,
                  DaggerAppComponent.this.appResourceRepositoryProvider,
                  DaggerAppComponent.this.logEventsTrackerProvider);

      this.cameraViewModelProvider =
          CameraViewModel_Factory
              .create(cameraInteractorProvider, SchedulersProvider_Factory.create());

      // Takes marketPlaceInteractorProvider as well as repositories. It must stay after the
      // marketplace interactor.
      this.mapInteractorProvider =
          MapInteractor_Factory
              .create(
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

      // The first argument here is the schedulers provider, which differs from most view models in
      // this method. Arguments are matched to MapViewModel_Factory.create by position.
      this.mapViewModelProvider =
          MapViewModel_Factory
              .create(
                  SchedulersProvider_Factory.create(),
                  mapInteractorProvider,
                  appSettingsInteractorProvider,
                  DaggerAppComponent.this.appResourceRepositoryProvider,
                  DaggerAppComponent.this.playerHelperProvider,
                  DaggerAppComponent.this.streamInteractorProvider,
                  DaggerAppComponent.this.logEventsTrackerProvider);

      this.detailsInteractorProvider =
          DetailsInteractor_Factory
              .create(
                  DaggerAppComponent.this.bindContextProvider,
                  DaggerAppComponent.this.bindBelrenixSdkProvider,
                  accountsRepositoryProvider,
                  DaggerAppComponent.this.popMapsRepositoryProvider,
                  usersRepositoryProvider,
                  starpointsRepositoryProvider,
                  popmapMarketPlaceRepositoryProvider);

      // Receives appSettingsRepositoryProvider directly, not the app-settings interactor.
      this.detailsViewModelProvider =
          DetailsViewModel_Factory
              .create(
                  SchedulersProvider_Factory.create(),
                  DaggerAppComponent.this.playerHelperProvider,
                  detailsInteractorProvider,
                  DaggerAppComponent.this.appResourceRepositoryProvider,
                  appSettingsRepositoryProvider,
                  DaggerAppComponent.this.logEventsTrackerProvider);

      this.videoFullscreenViewModelProvider =
          VideoFullscreenViewModel_Factory
              .create(SchedulersProvider_Factory.create(), 
              DaggerAppComponent.this.logEventsTrackerProvider, 
              DaggerAppComponent.this.appResourceRepositoryProvider);

      this.marketPlaceViewModelProvider =
          MarketPlaceViewModel_Factory
              .create(marketPlaceInteractorProvider, 
                  DaggerAppComponent.this.appResourceRepositoryProvider,
                  DaggerAppComponent.this.logEventsTrackerProvider,
                  DaggerAppComponent.this.resourcesRepositoryProvider,
                  SchedulersProvider_Factory.create());

      // Wired to the marketplace interactor rather than any login binding. Keep it below
      // marketPlaceInteractorProvider.
      this.forgetPassViewModelProvider =
          ForgetPassViewModel_Factory
              .create(marketPlaceInteractorProvider, SchedulersProvider_Factory.create());
    }

    /**
     * Injection only sets the view-model factory on the activity. Every other member is left
     * untouched.
     */
    @Override
    public void inject(MapActivity activity) {
      injectMapActivity(activity);
    }

    /**
     * Returns the instance it was given. inject ignores the return value.
     */
    private MapActivity injectMapActivity(MapActivity instance) {
      BaseActivity_MembersInjector
          .injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  // Entry point that creates one subcomponent per MapActivity.
  private final class MapActivitySubcomponentFactory
      implements ActivityModule_ContributesMapActivity.MapActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ContributesMapActivity.MapActivitySubcomponent create(
        MapActivity instance) {
      // A null activity fails here with a NullPointerException, before any provider wiring runs.
      Preconditions.checkNotNull(instance);
      return new MapActivitySubcomponentImpl(instance);
    }
  }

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
          .put(HomeViewModel.class, (Provider) homeViewModelProvider)
          .put(AccountsViewModel.class, (Provider) accountsViewModelProvider)
          .put(SettingsViewModel.class, (Provider) settingsViewModelProvider)
          .put(LoginViewModel.class, (Provider) loginViewModelProvider)
          .put(LaunchViewModel.class, (Provider) launchViewModelProvider)
          .put(CameraViewModel.class, (Provider) cameraViewModelProvider)
          .put(MapViewModel.class, (Provider) mapViewModelProvider)
          .put(DetailsViewModel.class, (Provider) detailsViewModelProvider)
          .put(VideoFullscreenViewModel.class, (Provider) videoFullscreenViewModelProvider)
          .put(MarketPlaceViewModel.class, (Provider) marketPlaceViewModelProvider)
          .put(ForgetPassViewModel.class, (Provider) forgetPassViewModelProvider)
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
              prefsProvider,
              DatabaseProvider_Factory.create());
      this.starpointsRepositoryProvider =
          StarpointsRepository_Factory.create(
              bindContextProvider, prefsProvider, DatabaseProvider_Factory.create());
      this.popmapMarketPlaceRepositoryProvider =
          PopmapMarketPlaceRepository_Factory.create(DatabaseProvider_Factory.create());
      this.firebaseRepositoryProvider =
          FirebaseRepository_Factory.create(
              bindContextProvider,
              fireBaseDynamicLinksManagerProvider,
              fireBaseMessagingProvider);
      this.homeInteractorProvider =
          HomeInteractor_Factory.create(
              accountsRepositoryProvider,
              popMapsRepositoryProvider,
              handShakeRepositoryProvider,
              starpointsRepositoryProvider,
              popmapMarketPlaceRepositoryProvider,
              firebaseRepositoryProvider,
              appResourceRepositoryProvider,
              logEventsTrackerProvider,
              bindBelrenixSdkProvider);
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
              bindBelrenixSdkProvider,
              popMapsRepositoryProvider,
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
              bindContextProvider, DatabaseProvider_Factory.create(), accountsRepositoryProvider);
      this.loginInteractorProvider =
          LoginInteractor_Factory.create(
              bindBelrenixSdkProvider,
              firebaseRepositoryProvider,
              loginRepositoryProvider,
              popMapsRepositoryProvider,
              accountsRepositoryProvider,
              appResourceRepositoryProvider,
              logEventsTrackerProvider,
              DLManager_Factory.create(bindBelrenixSdkProvider, firebaseRepositoryProvider));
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
              bindBelrenixSdkProvider,
              accountsRepositoryProvider,
              popMapsRepositoryProvider,
              usersRepositoryProvider,
              starpointsRepositoryProvider,
              popmapMarketPlaceRepositoryProvider);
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

  /**
   * Creates one subcomponent per call, so every LaunchActivity passed in gets its own set of
   * providers.
   */
  private final class LaunchActivitySubcomponentFactory implements ActivityModule_ContributesLaunchActivity.LaunchActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ContributesLaunchActivity.LaunchActivitySubcomponent create(LaunchActivity activity) {
      // A null activity fails here with a NullPointerException before any subcomponent state is
      // built.
      Preconditions.checkNotNull(activity);
      return new LaunchActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Per-activity graph for LaunchActivity. The interactor, repository and ViewModel providers are
   * created once per subcomponent instance and not shared with other subcomponents. The app-wide
   * providers are borrowed from the enclosing component.
   */
  private final class LaunchActivitySubcomponentImpl implements ActivityModule_ContributesLaunchActivity.LaunchActivitySubcomponent {
    /**
     * This class declares its own popMapDetailsStorageProvider and popMapsRepositoryProvider,
     * which hide the outer fields of the same names. Unqualified uses inside initialize therefore
     * mean the inner providers. Reach the outer ones only through DaggerAppComponent.this.
     */
    private Provider<PopMapDetailsStorage> popMapDetailsStorageProvider;

    private Provider<PopMapsRepository> popMapsRepositoryProvider;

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
     * All provider wiring happens in the constructor, so the subcomponent is complete before
     * inject can be called.
     */
    private LaunchActivitySubcomponentImpl(LaunchActivity activity) {

      initialize(activity);

    }

    /**
     * Builds the class-to-provider map on every call. Only the map is new; the providers inside
     * are the ones created once in initialize.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // Keys are the exact ViewModel classes and values are their providers. Ownership is one
      // entry per ViewModel class. The raw Provider casts are needed because
      // Provider<HomeViewModel> is not a Provider<ViewModel> under Java's invariant generics. The
      // 11 passed to newMapBuilder is the expected entry count and matches the eleven put calls,
      // so adding a ViewModel means adding a put and raising the count.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(11).put(HomeViewModel.class, (Provider) homeViewModelProvider).put(AccountsViewModel.class, (Provider) accountsViewModelProvider).put(SettingsViewModel.class, (Provider) settingsViewModelProvider).put(LoginViewModel.class, (Provider) loginViewModelProvider).put(LaunchViewModel.class, (Provider) launchViewModelProvider).put(CameraViewModel.class, (Provider) cameraViewModelProvider).put(MapViewModel.class, (Provider) mapViewModelProvider).put(DetailsViewModel.class, (Provider) detailsViewModelProvider).put(VideoFullscreenViewModel.class, (Provider) videoFullscreenViewModelProvider).put(MarketPlaceViewModel.class, (Provider) marketPlaceViewModelProvider).put(ForgetPassViewModel.class, (Provider) forgetPassViewModelProvider).build();
    }

    private ViewModelFactory viewModelFactory() {
      // A new ViewModelFactory is created for each call, but it wraps the same providers.
      // Factories created by different calls still draw from one provider graph per subcomponent.
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final LaunchActivity activity) {
      this.popMapDetailsStorageProvider = PopMapDetailsStorage_Factory.create(DaggerAppComponent.this.bindContextProvider);
      // Takes the inner popMapDetailsStorageProvider assigned on the line above, not the outer
      // field of the same name.
      this.popMapsRepositoryProvider = PopMapsRepository_Factory.create(DaggerAppComponent.this.bindContextProvider, DatabaseProvider_Factory.create());
      // accountsRepositoryProvider is passed to most interactors below and to
      // launchRepositoryProvider. It has to stay near the top of this method.
      this.accountsRepositoryProvider = AccountsRepository_Factory.create(DaggerAppComponent.this.bindContextProvider, DaggerAppComponent.this.prefsProvider, DatabaseProvider_Factory.create());
      this.starpointsRepositoryProvider = StarpointsRepository_Factory.create(DaggerAppComponent.this.bindContextProvider, DaggerAppComponent.this.prefsProvider, DatabaseProvider_Factory.create());
      this.popmapMarketPlaceRepositoryProvider = PopmapMarketPlaceRepository_Factory.create(DatabaseProvider_Factory.create());
      // The three Firebase providers are not redeclared in this class, so these unqualified names
      // resolve to the outer component's fields.
      this.firebaseRepositoryProvider = FirebaseRepository_Factory.create(bindContextProvider, fireBaseDynamicLinksManagerProvider, fireBaseMessagingProvider);
      // HomeInteractor draws on both levels. Context, resources, map resource repositories,
      // tracker, network client and handshake come from the outer component. The account,
      // starpoint, market place and Firebase repositories come from this subcomponent.
      this.homeInteractorProvider = HomeInteractor_Factory.create((Provider) accountsRepositoryProvider, popMapsRepositoryProvider, (Provider) DaggerAppComponent.this.handShakeRepositoryProvider, (Provider) starpointsRepositoryProvider, (Provider) popmapMarketPlaceRepositoryProvider, firebaseRepositoryProvider, (Provider) DaggerAppComponent.this.appResourceRepositoryProvider, (Provider) DaggerAppComponent.this.logEventsTrackerProvider, DaggerAppComponent.this.bindBelrenixSdkProvider);
      this.appSettingsRepositoryProvider = AppSettingsRepository_Factory.create(DaggerAppComponent.this.bindContextProvider, DaggerAppComponent.this.preferencesProvider);
      this.appSettingsInteractorProvider = AppSettingsInteractor_Factory.create(DaggerAppComponent.this.bindContextProvider, DaggerAppComponent.this.appLockProvider, appSettingsRepositoryProvider, (Provider) accountsRepositoryProvider, (Provider) DaggerAppComponent.this.appResourceRepositoryProvider, (Provider) DaggerAppComponent.this.logEventsTrackerProvider);
      // Depends on appSettingsInteractorProvider, so it must stay after that assignment. It is
      // itself passed to several ViewModels below and to mapInteractorProvider.
      this.marketPlaceInteractorProvider = MarketPlaceInteractor_Factory.create(DaggerAppComponent.this.bindContextProvider, DaggerAppComponent.this.providesMarketPlaceNetworkClientProvider, (Provider) accountsRepositoryProvider, popmapMarketPlaceRepositoryProvider, appSettingsInteractorProvider, (Provider) DaggerAppComponent.this.logEventsTrackerProvider, (Provider) DaggerAppComponent.this.appResourceRepositoryProvider);
      // The Bundle comes from the outer component, so every HomeViewModel built here reads the
      // provider that the enclosing component holds.
      this.homeViewModelProvider = HomeViewModel_Factory.create((Provider) homeInteractorProvider, (Provider) marketPlaceInteractorProvider, (Provider) appSettingsInteractorProvider, SchedulersProvider_Factory.create(), DaggerAppComponent.this.provideBundleProvider);
      this.accountsInteractorProvider = AccountsInteractor_Factory.create((Provider) DaggerAppComponent.this.bindBelrenixSdkProvider, popMapsRepositoryProvider, accountsRepositoryProvider, firebaseRepositoryProvider, (Provider) DaggerAppComponent.this.logEventsTrackerProvider, (Provider) DaggerAppComponent.this.appResourceRepositoryProvider);
      this.accountsViewModelProvider = AccountsViewModel_Factory.create((Provider) accountsInteractorProvider, (Provider) marketPlaceInteractorProvider, SchedulersProvider_Factory.create(), (Provider) DaggerAppComponent.this.logEventsTrackerProvider);
      this.settingsViewModelProvider = SettingsViewModel_Factory.create(appSettingsInteractorProvider, SchedulersProvider_Factory.create());
      this.loginRepositoryProvider = LoginRepository_Factory.create(DaggerAppComponent.this.bindContextProvider, DatabaseProvider_Factory.create(), accountsRepositoryProvider);
      this.loginInteractorProvider = LoginInteractor_Factory.create(DaggerAppComponent.this.bindBelrenixSdkProvider, firebaseRepositoryProvider, loginRepositoryProvider, popMapsRepositoryProvider, accountsRepositoryProvider, (Provider) DaggerAppComponent.this.appResourceRepositoryProvider, (Provider) DaggerAppComponent.this.logEventsTrackerProvider, DLManager_Factory.create(DaggerAppComponent.this.bindBelrenixSdkProvider, firebaseRepositoryProvider));
      this.loginViewModelProvider = LoginViewModel_Factory.create((Provider) loginInteractorProvider, (Provider) DaggerAppComponent.this.appResourceRepositoryProvider, (Provider) appSettingsInteractorProvider, SchedulersProvider_Factory.create());
      this.launchRepositoryProvider = LaunchRepository_Factory.create(DaggerAppComponent.this.bindContextProvider, DaggerAppComponent.this.preferencesProvider, (Provider) accountsRepositoryProvider);
      this.launchInteractorProvider = LaunchInteractor_Factory.create(launchRepositoryProvider, (Provider) accountsRepositoryProvider, (Provider) DaggerAppComponent.this.appResourceRepositoryProvider, (Provider) DaggerAppComponent.this.logEventsTrackerProvider);
      this.launchViewModelProvider = LaunchViewModel_Factory.create((Provider) launchInteractorProvider, (Provider) marketPlaceInteractorProvider, (Provider) appSettingsInteractorProvider, SchedulersProvider_Factory.create());
      this.usersRepositoryProvider = UsersRepository_Factory.create(DatabaseProvider_Factory.create());
      this.cameraInteractorProvider = CameraInteractor_Factory.create(DaggerAppComponent.this.bindContextProvider, popMapsRepositoryProvider, (Provider) accountsRepositoryProvider, (Provider) appSettingsInteractorProvider, (Provider) usersRepositoryProvider, (Provider) DaggerAppComponent.this.appResourceRepositoryProvider, (Provider) DaggerAppComponent.this.logEventsTrackerProvider);
      this.cameraViewModelProvider = CameraViewModel_Factory.create((Provider) cameraInteractorProvider, SchedulersProvider_Factory.create());
      this.mapInteractorProvider = MapInteractor_Factory.create(DaggerAppComponent.this.bindContextProvider, (Provider) accountsRepositoryProvider, popMapsRepositoryProvider, (Provider) usersRepositoryProvider, (Provider) starpointsRepositoryProvider, (Provider) DaggerAppComponent.this.resourcesRepositoryProvider, (Provider) popmapMarketPlaceRepositoryProvider, (Provider) DaggerAppComponent.this.appResourceRepositoryProvider, (Provider) DaggerAppComponent.this.providesNetworkClientProvider, (Provider) marketPlaceInteractorProvider, (Provider) DaggerAppComponent.this.logEventsTrackerProvider);
      // The player helper and stream interactor come from the outer component. MapViewModel and
      // DetailsViewModel in this subcomponent both use the outer playerHelperProvider.
      this.mapViewModelProvider = MapViewModel_Factory.create(SchedulersProvider_Factory.create(), mapInteractorProvider, appSettingsInteractorProvider, (Provider) DaggerAppComponent.this.appResourceRepositoryProvider, (Provider) DaggerAppComponent.this.playerHelperProvider, (Provider) DaggerAppComponent.this.streamInteractorProvider, (Provider) DaggerAppComponent.this.logEventsTrackerProvider);
      this.detailsInteractorProvider = DetailsInteractor_Factory.create(DaggerAppComponent.this.bindContextProvider, DaggerAppComponent.this.bindBelrenixSdkProvider, (Provider) accountsRepositoryProvider, popMapsRepositoryProvider, (Provider) usersRepositoryProvider, (Provider) starpointsRepositoryProvider, popmapMarketPlaceRepositoryProvider);
      // Takes appSettingsRepositoryProvider directly rather than through the settings interactor.
      this.detailsViewModelProvider = DetailsViewModel_Factory.create(SchedulersProvider_Factory.create(), (Provider) DaggerAppComponent.this.playerHelperProvider, (Provider) detailsInteractorProvider, (Provider) DaggerAppComponent.this.appResourceRepositoryProvider, appSettingsRepositoryProvider, (Provider) DaggerAppComponent.this.logEventsTrackerProvider);
      this.videoFullscreenViewModelProvider = VideoFullscreenViewModel_Factory.create(SchedulersProvider_Factory.create(), (Provider) DaggerAppComponent.this.logEventsTrackerProvider, (Provider) DaggerAppComponent.this.appResourceRepositoryProvider);
      this.marketPlaceViewModelProvider = MarketPlaceViewModel_Factory.create((Provider) marketPlaceInteractorProvider, (Provider) DaggerAppComponent.this.appResourceRepositoryProvider, (Provider) DaggerAppComponent.this.logEventsTrackerProvider, (Provider) DaggerAppComponent.this.resourcesRepositoryProvider, SchedulersProvider_Factory.create());
      this.forgetPassViewModelProvider = ForgetPassViewModel_Factory.create((Provider) marketPlaceInteractorProvider, SchedulersProvider_Factory.create());
    }

    @Override
    public void inject(LaunchActivity activity) {
      // The built instance returned by injectLaunchActivity is discarded; inject only mutates the
      // passed activity.
      injectLaunchActivity(activity);
    }

    private LaunchActivity injectLaunchActivity(LaunchActivity instance) {
      // The only member set on the activity is the view model factory, injected through the
      // BaseActivity members injector. Each inject call gives the activity a fresh
      // ViewModelFactory instance.
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  /**
   * Builds a new subcomponent on every call, so each IndoorMapFragment gets its own set of
   * providers. A null fragment fails here, before any provider wiring runs.
   */
  private final class IndoorMapFragmentSubcomponentFactory implements FragmentModule_ContributesIndoorFragment.IndoorMapFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributesIndoorFragment.IndoorMapFragmentSubcomponent create(
        IndoorMapFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new IndoorMapFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Every provider field is assigned once, in initialize, from the constructor. The fields are not
   * final because they are set there rather than inline.
   */
  private final class IndoorMapFragmentSubcomponentImpl implements FragmentModule_ContributesIndoorFragment.IndoorMapFragmentSubcomponent {
    private Provider<AccountsRepository> accountsRepositoryProvider;

    private Provider<FirebaseRepository> firebaseRepositoryProvider;

    private Provider<StarpointsRepository> starpointsRepositoryProvider;

    private Provider<PopmapMarketPlaceRepository> popmapMarketPlaceRepositoryProvider;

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
     * The fragment is only handed on to initialize. Nothing keeps it, so the subcomponent holds no
     * reference to the fragment it was built for.
     */
    private IndoorMapFragmentSubcomponentImpl(IndoorMapFragment fragment) {
      initialize(fragment);
    }

    /**
     * Keys are exact ViewModel classes, so only these eleven types are served by this map; a
     * subclass is not matched by its parent's key. The builder is sized for the eleven puts below,
     * so adding a ViewModel means adding a put and raising that count. The raw Provider casts are
     * needed because Java generics do not treat Provider<HomeViewModel> as a Provider<ViewModel>.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(11).put(HomeViewModel.class, (Provider) homeViewModelProvider).put(AccountsViewModel.class, (Provider) accountsViewModelProvider).put(SettingsViewModel.class, (Provider) settingsViewModelProvider).put(LoginViewModel.class, (Provider) loginViewModelProvider).put(LaunchViewModel.class, (Provider) launchViewModelProvider).put(CameraViewModel.class, (Provider) cameraViewModelProvider).put(MapViewModel.class, (Provider) mapViewModelProvider).put(DetailsViewModel.class, (Provider) detailsViewModelProvider).put(VideoFullscreenViewModel.class, (Provider) videoFullscreenViewModelProvider).put(MarketPlaceViewModel.class, (Provider) marketPlaceViewModelProvider).put(ForgetPassViewModel.class, (Provider) forgetPassViewModelProvider).build();
    }

    /**
     * Returns a new map and a new factory on each call. Only the wrapping objects are new; the
     * ViewModel providers inside them are the same ones on every call.
     */
    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Assignment order matters. Each create call reads the provider fields as they are at that
     * moment, so a field used as an argument must already be set by an earlier line. For example,
     * accountsRepositoryProvider, firebaseRepositoryProvider and starpointsRepositoryProvider are
     * all set before homeInteractorProvider is built from them. Moving a line above one of its
     * inputs would pass null into that factory. The outer component's providers are also read
     * here, when the subcomponent is created, so they must be set before create is called.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final IndoorMapFragment fragment) {
      // DatabaseProvider_Factory.create() is called inline for each repository and is not kept in
      // a field.
      this.accountsRepositoryProvider = AccountsRepository_Factory.create(bindContextProvider, prefsProvider, DatabaseProvider_Factory.create());
      this.starpointsRepositoryProvider = StarpointsRepository_Factory.create(bindContextProvider, prefsProvider, DatabaseProvider_Factory.create());
      this.popmapMarketPlaceRepositoryProvider = PopmapMarketPlaceRepository_Factory.create(DatabaseProvider_Factory.create());
      this.firebaseRepositoryProvider = FirebaseRepository_Factory.create(bindContextProvider, fireBaseDynamicLinksManagerProvider, fireBaseMessagingProvider);
      this.homeInteractorProvider = HomeInteractor_Factory.create(accountsRepositoryProvider, popMapsRepositoryProvider, handShakeRepositoryProvider, starpointsRepositoryProvider, popmapMarketPlaceRepositoryProvider, firebaseRepositoryProvider, appResourceRepositoryProvider, logEventsTrackerProvider, bindBelrenixSdkProvider);
      this.appSettingsRepositoryProvider = AppSettingsRepository_Factory.create(bindContextProvider, preferencesProvider);
      // Must come before marketPlaceInteractorProvider, loginViewModelProvider,
      // launchViewModelProvider and the other lines that take appSettingsInteractorProvider.
      this.appSettingsInteractorProvider = AppSettingsInteractor_Factory.create(bindContextProvider, appLockProvider, appSettingsRepositoryProvider, accountsRepositoryProvider, appResourceRepositoryProvider, logEventsTrackerProvider);
      // Must come before homeViewModelProvider, accountsViewModelProvider,
      // launchViewModelProvider, mapInteractorProvider, marketPlaceViewModelProvider and
      // forgetPassViewModelProvider, which all take this provider.
      this.marketPlaceInteractorProvider = MarketPlaceInteractor_Factory.create(bindContextProvider, providesMarketPlaceNetworkClientProvider, accountsRepositoryProvider, popmapMarketPlaceRepositoryProvider, appSettingsInteractorProvider, logEventsTrackerProvider, appResourceRepositoryProvider);
      // None of these providers is wrapped for caching here. Whether two consumers share one
      // instance depends on the factories themselves.
      this.homeViewModelProvider = HomeViewModel_Factory.create(homeInteractorProvider, marketPlaceInteractorProvider, appSettingsInteractorProvider, SchedulersProvider_Factory.create(), provideBundleProvider);
      this.accountsInteractorProvider = AccountsInteractor_Factory.create(bindBelrenixSdkProvider, popMapsRepositoryProvider, accountsRepositoryProvider, firebaseRepositoryProvider, logEventsTrackerProvider, appResourceRepositoryProvider);
      this.accountsViewModelProvider = AccountsViewModel_Factory.create(accountsInteractorProvider, marketPlaceInteractorProvider, SchedulersProvider_Factory.create(), logEventsTrackerProvider);
      this.settingsViewModelProvider = SettingsViewModel_Factory.create(appSettingsInteractorProvider, SchedulersProvider_Factory.create());
      this.loginRepositoryProvider = LoginRepository_Factory.create(bindContextProvider, DatabaseProvider_Factory.create(), accountsRepositoryProvider);
      this.loginInteractorProvider = LoginInteractor_Factory.create(bindBelrenixSdkProvider, firebaseRepositoryProvider, loginRepositoryProvider, popMapsRepositoryProvider, accountsRepositoryProvider, appResourceRepositoryProvider, logEventsTrackerProvider, DLManager_Factory.create(bindBelrenixSdkProvider, firebaseRepositoryProvider));
      this.loginViewModelProvider = LoginViewModel_Factory.create(loginInteractorProvider, appResourceRepositoryProvider, appSettingsInteractorProvider, SchedulersProvider_Factory.create());
      this.launchRepositoryProvider = LaunchRepository_Factory.create(bindContextProvider, preferencesProvider, accountsRepositoryProvider);
      this.launchInteractorProvider = LaunchInteractor_Factory.create(launchRepositoryProvider, accountsRepositoryProvider, appResourceRepositoryProvider, logEventsTrackerProvider);
      this.launchViewModelProvider = LaunchViewModel_Factory.create(launchInteractorProvider, marketPlaceInteractorProvider, appSettingsInteractorProvider, SchedulersProvider_Factory.create());
      // Must come before the camera, map and details interactors, which all take
      // usersRepositoryProvider.
      this.usersRepositoryProvider = UsersRepository_Factory.create(DatabaseProvider_Factory.create());
      this.cameraInteractorProvider = CameraInteractor_Factory.create(bindContextProvider, popMapsRepositoryProvider, accountsRepositoryProvider, appSettingsInteractorProvider, usersRepositoryProvider, appResourceRepositoryProvider, logEventsTrackerProvider);
      this.cameraViewModelProvider = CameraViewModel_Factory.create(cameraInteractorProvider, SchedulersProvider_Factory.create());
      this.mapInteractorProvider = MapInteractor_Factory.create(bindContextProvider, accountsRepositoryProvider, popMapsRepositoryProvider, usersRepositoryProvider, starpointsRepositoryProvider, resourcesRepositoryProvider, popmapMarketPlaceRepositoryProvider, appResourceRepositoryProvider, providesNetworkClientProvider, marketPlaceInteractorProvider, logEventsTrackerProvider);
      // MapViewModel and DetailsViewModel both take playerHelperProvider and
      // streamInteractorProvider from the outer component, which this class itself never assigns.
      this.mapViewModelProvider = MapViewModel_Factory.create(SchedulersProvider_Factory.create(), mapInteractorProvider, appSettingsInteractorProvider, appResourceRepositoryProvider, playerHelperProvider, streamInteractorProvider, logEventsTrackerProvider);
      this.detailsInteractorProvider = DetailsInteractor_Factory.create(bindContextProvider, bindBelrenixSdkProvider, accountsRepositoryProvider, popMapsRepositoryProvider, usersRepositoryProvider, starpointsRepositoryProvider, popmapMarketPlaceRepositoryProvider);
      this.detailsViewModelProvider = DetailsViewModel_Factory.create(SchedulersProvider_Factory.create(), playerHelperProvider, detailsInteractorProvider, appResourceRepositoryProvider, appSettingsRepositoryProvider, logEventsTrackerProvider);
      this.videoFullscreenViewModelProvider = VideoFullscreenViewModel_Factory.create(SchedulersProvider_Factory.create(), logEventsTrackerProvider, appResourceRepositoryProvider);
      this.marketPlaceViewModelProvider = MarketPlaceViewModel_Factory.create(marketPlaceInteractorProvider, appResourceRepositoryProvider, logEventsTrackerProvider, resourcesRepositoryProvider, SchedulersProvider_Factory.create());
      this.forgetPassViewModelProvider = ForgetPassViewModel_Factory.create(marketPlaceInteractorProvider, SchedulersProvider_Factory.create());
    }

    /**
     * The instance returned by injectIndoorMapFragment is not used here; injection only sets
     * members on the fragment passed in.
     */
    @Override
    public void inject(IndoorMapFragment fragment) {
      injectIndoorMapFragment(fragment);
    }

    private IndoorMapFragment injectIndoorMapFragment(IndoorMapFragment instance) {
      // Sets the fragment's own Android injector first, then the ViewModel factory below.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      // Each injection gets a new ViewModelFactory, which wraps the providers that initialize set
      // up for this subcomponent.
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  /**
   * Subcomponent that builds the repositories, interactors and view models for the home
   * language choice fragment and injects the fragment.
   */
  private final class HomeLanguageChoiceFragmentSubcomponentImpl implements FragmentModule_ContributesLangPackChooseFragment.HomeLanguageChoiceFragmentSubcomponent {
    /**
     * These providers come from plain create() calls with no caching wrapper, so a get() on any of
     * them may build a new object each time. Two view models in one fragment should not count on
     * sharing an interactor or repository instance.
     */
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
     * The fragment is handed to initialize(), but none of the factories built there depend on it.
     */
    private HomeLanguageChoiceFragmentSubcomponentImpl(HomeLanguageChoiceFragment fragment) {

      initialize(fragment);

    }

    /**
     * Maps each ViewModel class to the provider that builds it, for the ViewModelFactory that
     * BaseFragment receives. A view model whose class has no put here cannot be obtained through
     * that factory.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // The capacity of 11 matches the number of put calls, so adding a view model means adding a
      // put and raising this count. The raw (Provider) casts are needed because
      // Provider<HomeViewModel> is not a Provider<ViewModel> under Java's invariant generics.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(11).put(HomeViewModel.class, (Provider) homeViewModelProvider).put(AccountsViewModel.class, (Provider) accountsViewModelProvider).put(SettingsViewModel.class, (Provider) settingsViewModelProvider).put(LoginViewModel.class, (Provider) loginViewModelProvider).put(LaunchViewModel.class, (Provider) launchViewModelProvider).put(CameraViewModel.class, (Provider) cameraViewModelProvider).put(MapViewModel.class, (Provider) mapViewModelProvider).put(DetailsViewModel.class, (Provider) detailsViewModelProvider).put(VideoFullscreenViewModel.class, (Provider) videoFullscreenViewModelProvider).put(MarketPlaceViewModel.class, (Provider) marketPlaceViewModelProvider).put(ForgetPassViewModel.class, (Provider) forgetPassViewModelProvider).build();
    }

    /**
     * Builds a new map and a new factory on every call. It is called once per injection, so each
     * injected fragment gets its own factory over the same providers.
     */
    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * The order of these assignments matters. Each create() call captures the provider objects it
     * is given at that moment, so a field must be assigned before any later line passes it on. For
     * example, marketPlaceInteractorProvider needs appSettingsInteractorProvider, which in turn
     * needs accountsRepositoryProvider. If those lines are moved above their inputs, the factory
     * captures null and fails only later, when get() is called.
     */
    private void initialize(final HomeLanguageChoiceFragment fragment) {
      // DatabaseProvider_Factory.create() is called again wherever a repository needs a database,
      // so each repository gets its own factory object rather than one shared provider field.
      this.accountsRepositoryProvider = AccountsRepository_Factory.create(DaggerAppComponent.this.bindContextProvider, DaggerAppComponent.this.prefsProvider, DatabaseProvider_Factory.create());
      this.starpointsRepositoryProvider = StarpointsRepository_Factory.create(DaggerAppComponent.this.bindContextProvider, DaggerAppComponent.this.prefsProvider, DatabaseProvider_Factory.create());
      this.popmapMarketPlaceRepositoryProvider = PopmapMarketPlaceRepository_Factory.create(DatabaseProvider_Factory.create());
      this.firebaseRepositoryProvider = FirebaseRepository_Factory.create(DaggerAppComponent.this.bindContextProvider, DaggerAppComponent.this.fireBaseDynamicLinksManagerProvider, DaggerAppComponent.this.fireBaseMessagingProvider);
      // HomeInteractor takes 14 providers in a fixed positional order. Several of them share a
      // type family, such as the three map-resource repositories, so swapping two arguments can
      // still compile and inject the wrong dependency.
      this.homeInteractorProvider = HomeInteractor_Factory.create(accountsRepositoryProvider, DaggerAppComponent.this.popMapsRepositoryProvider, DaggerAppComponent.this.handShakeRepositoryProvider, starpointsRepositoryProvider, popmapMarketPlaceRepositoryProvider, firebaseRepositoryProvider, DaggerAppComponent.this.appResourceRepositoryProvider, DaggerAppComponent.this.logEventsTrackerProvider, DaggerAppComponent.this.bindBelrenixSdkProvider);
      this.appSettingsRepositoryProvider = AppSettingsRepository_Factory.create(DaggerAppComponent.this.bindContextProvider, DaggerAppComponent.this.preferencesProvider);
      this.appSettingsInteractorProvider = AppSettingsInteractor_Factory.create(DaggerAppComponent.this.bindContextProvider, DaggerAppComponent.this.appLockProvider, appSettingsRepositoryProvider, accountsRepositoryProvider, DaggerAppComponent.this.appResourceRepositoryProvider, DaggerAppComponent.this.logEventsTrackerProvider);
      // Depends on appSettingsInteractorProvider from the line above and is then reused by the
      // home, accounts, launch, map, market place and forgot-password view models.
      this.marketPlaceInteractorProvider = MarketPlaceInteractor_Factory.create(DaggerAppComponent.this.bindContextProvider, DaggerAppComponent.this.providesMarketPlaceNetworkClientProvider, accountsRepositoryProvider, popmapMarketPlaceRepositoryProvider, appSettingsInteractorProvider, DaggerAppComponent.this.logEventsTrackerProvider, DaggerAppComponent.this.appResourceRepositoryProvider);
      // SchedulersProvider_Factory.create() is called separately for each view model, in the same
      // way as the database factory.
      this.homeViewModelProvider = HomeViewModel_Factory.create(homeInteractorProvider, marketPlaceInteractorProvider, appSettingsInteractorProvider, SchedulersProvider_Factory.create(), DaggerAppComponent.this.provideBundleProvider);
      this.accountsInteractorProvider = AccountsInteractor_Factory.create(DaggerAppComponent.this.bindBelrenixSdkProvider, DaggerAppComponent.this.popMapsRepositoryProvider, accountsRepositoryProvider, firebaseRepositoryProvider, DaggerAppComponent.this.logEventsTrackerProvider, DaggerAppComponent.this.appResourceRepositoryProvider);
      this.accountsViewModelProvider = AccountsViewModel_Factory.create(accountsInteractorProvider, marketPlaceInteractorProvider, SchedulersProvider_Factory.create(), DaggerAppComponent.this.logEventsTrackerProvider);
      this.settingsViewModelProvider = SettingsViewModel_Factory.create(appSettingsInteractorProvider, SchedulersProvider_Factory.create());
      this.loginRepositoryProvider = LoginRepository_Factory.create(DaggerAppComponent.this.bindContextProvider, DatabaseProvider_Factory.create(), accountsRepositoryProvider);
      this.loginInteractorProvider = LoginInteractor_Factory.create(DaggerAppComponent.this.bindBelrenixSdkProvider, firebaseRepositoryProvider, loginRepositoryProvider, DaggerAppComponent.this.popMapsRepositoryProvider, accountsRepositoryProvider, DaggerAppComponent.this.appResourceRepositoryProvider, DaggerAppComponent.this.logEventsTrackerProvider, DLManager_Factory.create(DaggerAppComponent.this.bindBelrenixSdkProvider, firebaseRepositoryProvider));
      this.loginViewModelProvider = LoginViewModel_Factory.create(loginInteractorProvider, DaggerAppComponent.this.appResourceRepositoryProvider, appSettingsInteractorProvider, SchedulersProvider_Factory.create());
      // LaunchRepository depends on accountsRepositoryProvider, so it must stay after the first
      // assignment in this method.
      this.launchRepositoryProvider = LaunchRepository_Factory.create(DaggerAppComponent.this.bindContextProvider, DaggerAppComponent.this.preferencesProvider, accountsRepositoryProvider);
      this.launchInteractorProvider = LaunchInteractor_Factory.create(launchRepositoryProvider, accountsRepositoryProvider, DaggerAppComponent.this.appResourceRepositoryProvider, DaggerAppComponent.this.logEventsTrackerProvider);
      this.launchViewModelProvider = LaunchViewModel_Factory.create(launchInteractorProvider, marketPlaceInteractorProvider, appSettingsInteractorProvider, SchedulersProvider_Factory.create());
      // UsersRepository is first needed by CameraInteractor below, which is why it is created here
      // rather than with the other repositories.
      this.usersRepositoryProvider = UsersRepository_Factory.create(DatabaseProvider_Factory.create());
      this.cameraInteractorProvider = CameraInteractor_Factory.create(DaggerAppComponent.this.bindContextProvider, DaggerAppComponent.this.popMapsRepositoryProvider, accountsRepositoryProvider, appSettingsInteractorProvider, usersRepositoryProvider, DaggerAppComponent.this.appResourceRepositoryProvider, DaggerAppComponent.this.logEventsTrackerProvider);
      this.cameraViewModelProvider = CameraViewModel_Factory.create(cameraInteractorProvider, SchedulersProvider_Factory.create());
      this.mapInteractorProvider = MapInteractor_Factory.create(DaggerAppComponent.this.bindContextProvider, accountsRepositoryProvider, DaggerAppComponent.this.popMapsRepositoryProvider, usersRepositoryProvider, starpointsRepositoryProvider, DaggerAppComponent.this.resourcesRepositoryProvider, popmapMarketPlaceRepositoryProvider, DaggerAppComponent.this.appResourceRepositoryProvider, DaggerAppComponent.this.providesNetworkClientProvider, marketPlaceInteractorProvider, DaggerAppComponent.this.logEventsTrackerProvider);
      this.mapViewModelProvider = MapViewModel_Factory.create(SchedulersProvider_Factory.create(), mapInteractorProvider, appSettingsInteractorProvider, DaggerAppComponent.this.appResourceRepositoryProvider, DaggerAppComponent.this.playerHelperProvider, DaggerAppComponent.this.streamInteractorProvider, DaggerAppComponent.this.logEventsTrackerProvider);
      this.detailsInteractorProvider = DetailsInteractor_Factory.create(DaggerAppComponent.this.bindContextProvider, DaggerAppComponent.this.bindBelrenixSdkProvider, accountsRepositoryProvider, DaggerAppComponent.this.popMapsRepositoryProvider, usersRepositoryProvider, starpointsRepositoryProvider, popmapMarketPlaceRepositoryProvider);
      // DetailsViewModel takes the settings repository directly, not the settings interactor that
      // the other view models use.
      this.detailsViewModelProvider = DetailsViewModel_Factory.create(SchedulersProvider_Factory.create(), DaggerAppComponent.this.playerHelperProvider, detailsInteractorProvider, DaggerAppComponent.this.appResourceRepositoryProvider, appSettingsRepositoryProvider, DaggerAppComponent.this.logEventsTrackerProvider);
      this.videoFullscreenViewModelProvider = VideoFullscreenViewModel_Factory.create(SchedulersProvider_Factory.create(), DaggerAppComponent.this.logEventsTrackerProvider, DaggerAppComponent.this.appResourceRepositoryProvider);
      this.marketPlaceViewModelProvider = MarketPlaceViewModel_Factory.create(marketPlaceInteractorProvider, DaggerAppComponent.this.appResourceRepositoryProvider, DaggerAppComponent.this.logEventsTrackerProvider, DaggerAppComponent.this.resourcesRepositoryProvider, SchedulersProvider_Factory.create());
      // ForgetPassViewModel is built on the market place interactor, not on the login interactor.
      this.forgetPassViewModelProvider = ForgetPassViewModel_Factory.create(marketPlaceInteractorProvider, SchedulersProvider_Factory.create());
    }

    @Override
    public void inject(HomeLanguageChoiceFragment fragment) {
      injectHomeLanguageChoiceFragment(fragment);
    }

    /**
     * Sets the Android injector first, then the view model factory. Both come from this component,
     * so the fragment is only fully usable after both calls. The returned instance is the same
     * object that was passed in.
     */
    private HomeLanguageChoiceFragment injectHomeLanguageChoiceFragment(
        HomeLanguageChoiceFragment instance) {
      // The dispatching injector is taken from the outer component, so any child fragments of this
      // fragment are injected through the app-wide injector map.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  /**
   * Creates one subcomponent per HomeLanguageChoiceFragment instance. Each call rebuilds every
   * provider in initialize().
   */
  private final class HomeLanguageChoiceFragmentSubcomponentFactory implements FragmentModule_ContributesLangPackChooseFragment.HomeLanguageChoiceFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributesLangPackChooseFragment.HomeLanguageChoiceFragmentSubcomponent create(HomeLanguageChoiceFragment fragment) {
      // A null fragment throws NullPointerException here, before any provider is built.
      Preconditions.checkNotNull(fragment);
      return new HomeLanguageChoiceFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Non-static inner class so that each subcomponent it builds can read the enclosing component's
   * provider fields.
   */
  private final class HomeFragmentSubcomponentFactory
      implements FragmentModule_ContributesHomeFragment.HomeFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributesHomeFragment.HomeFragmentSubcomponent create(
        HomeFragment homeFragmentSubcomponents) {
      // A null fragment fails here with a NullPointerException, before any subcomponent state is
      // built.
      Preconditions.checkNotNull(homeFragmentSubcomponents);
      return new HomeFragmentSubcomponentImpl(homeFragmentSubcomponents);
    }
  }

  /**
   * Per-fragment graph. It wires the repositories, interactors and view models that HomeFragment's
   * ViewModelFactory can hand out, on top of the enclosing component's providers.
   */
  private final class HomeFragmentSubcomponentImpl
      implements FragmentModule_ContributesHomeFragment.HomeFragmentSubcomponent {
    /**
     * These fields are assigned only in initialize. Any helper that reads them must run after the
     * constructor has finished.
     */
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
     * The fragment argument is only forwarded. Nothing in this class keeps a reference to it.
     */
    private HomeFragmentSubcomponentImpl(HomeFragment homeFragmentSubcomponents) {
      initialize(homeFragmentSubcomponents);
    }

    /**
     * Keys are the ViewModel classes a fragment can request from ViewModelFactory. A class missing
     * from this map cannot be built through the factory.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>>
        mapOfClassOfAndProviderOfViewModel() {
      // The 11 passed as the expected size matches the eleven put calls below. Keep the two in
      // step when a view model is added or removed.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(11)
          .put(HomeViewModel.class, (Provider) homeViewModelProvider)
          .put(AccountsViewModel.class, (Provider) accountsViewModelProvider)
          .put(SettingsViewModel.class, (Provider) settingsViewModelProvider)
          .put(LoginViewModel.class, (Provider) loginViewModelProvider)
          .put(LaunchViewModel.class, (Provider) launchViewModelProvider)
          .put(CameraViewModel.class, (Provider) cameraViewModelProvider)
          .put(MapViewModel.class, (Provider) mapViewModelProvider)
          .put(DetailsViewModel.class, (Provider) detailsViewModelProvider)
          .put(VideoFullscreenViewModel.class, (Provider) videoFullscreenViewModelProvider)
          .put(MarketPlaceViewModel.class, (Provider) marketPlaceViewModelProvider)
          .put(ForgetPassViewModel.class, (Provider) forgetPassViewModelProvider)
          .build();
    }

    /**
     * Builds a fresh map and factory on every call. Each injected HomeFragment therefore gets its
     * own ViewModelFactory instance.
     */
    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Order matters throughout this method. Each factory receives the provider field's value as it
     * is at the moment of the call. If a field is used before its own assignment, the factory is
     * handed null instead of a provider. The outer component's fields must likewise already be set
     * when this subcomponent is constructed.
     */
    private void initialize(final HomeFragment homeFragmentSubcomponents) {
      // Assigned first because the launch repository and most interactors below take it as a
      // dependency.
      this.accountsRepositoryProvider =
          AccountsRepository_Factory.create(
              bindContextProvider,
              prefsProvider,
              DatabaseProvider_Factory.create());
      this.starpointsRepositoryProvider =
          StarpointsRepository_Factory.create(
              bindContextProvider, prefsProvider, DatabaseProvider_Factory.create());
      // Must precede the marketplace, home, login, map and details interactors, which all take it.
      this.popmapMarketPlaceRepositoryProvider =
          PopmapMarketPlaceRepository_Factory.create(DatabaseProvider_Factory.create());
      this.loginRepositoryProvider =
          LoginRepository_Factory.create(
              bindContextProvider, DatabaseProvider_Factory.create(), accountsRepositoryProvider);
      this.appSettingsRepositoryProvider =
          AppSettingsRepository_Factory.create(bindContextProvider, preferencesProvider);
      // Depends on accountsRepositoryProvider, so it has to come after that assignment.
      this.launchRepositoryProvider =
          LaunchRepository_Factory.create(
              bindContextProvider, preferencesProvider, accountsRepositoryProvider);
      // Must be set before the accounts, home and login interactors, which receive it.
      this.firebaseRepositoryProvider =
          FirebaseRepository_Factory.create(
              bindContextProvider,
              fireBaseDynamicLinksManagerProvider,
              fireBaseMessagingProvider);
      this.accountsInteractorProvider =
          AccountsInteractor_Factory.create(
              bindBelrenixSdkProvider,
              popMapsRepositoryProvider,
              accountsRepositoryProvider,
              firebaseRepositoryProvider,
              logEventsTrackerProvider,
              appResourceRepositoryProvider);
      // Must precede marketPlaceInteractorProvider, which takes it as a constructor dependency.
      // Several view models below also use it.
      this.appSettingsInteractorProvider =
          AppSettingsInteractor_Factory.create(
              bindContextProvider,
              appLockProvider,
              appSettingsRepositoryProvider,
              accountsRepositoryProvider,
              appResourceRepositoryProvider,
              logEventsTrackerProvider);
      // Built after appSettingsInteractorProvider and popmapMarketPlaceRepositoryProvider, which
      // it takes. It has to exist before the accounts, launch, map, home, marketplace and
      // forget-password view models are wired, and before the map interactor.
      this.marketPlaceInteractorProvider =
          MarketPlaceInteractor_Factory.create(
              bindContextProvider,
              providesMarketPlaceNetworkClientProvider,
              accountsRepositoryProvider,
              popmapMarketPlaceRepositoryProvider,
              appSettingsInteractorProvider,
              logEventsTrackerProvider,
              appResourceRepositoryProvider);
      // Pulls together map-resource, network and handshake providers from the enclosing component.
      // Those outer fields must be non-null by the time this runs.
      this.homeInteractorProvider =
          HomeInteractor_Factory.create(
              accountsRepositoryProvider,
              popMapsRepositoryProvider,
              handShakeRepositoryProvider,
              starpointsRepositoryProvider,
              popmapMarketPlaceRepositoryProvider,
              firebaseRepositoryProvider,
              appResourceRepositoryProvider,
              logEventsTrackerProvider,
              bindBelrenixSdkProvider);
      // Placed after both of its interactors have been assigned.
      this.accountsViewModelProvider =
          AccountsViewModel_Factory.create(
              accountsInteractorProvider,
              marketPlaceInteractorProvider,
              SchedulersProvider_Factory.create(),
              logEventsTrackerProvider);
      this.settingsViewModelProvider =
          SettingsViewModel_Factory.create(
              appSettingsInteractorProvider, SchedulersProvider_Factory.create());
      // Needs the firebase, login-repository and marketplace-repository providers already assigned
      // above.
      this.loginInteractorProvider =
          LoginInteractor_Factory.create(
              bindBelrenixSdkProvider,
              firebaseRepositoryProvider,
              loginRepositoryProvider,
              popMapsRepositoryProvider,
              accountsRepositoryProvider,
              appResourceRepositoryProvider,
              logEventsTrackerProvider,
              DLManager_Factory.create(bindBelrenixSdkProvider, firebaseRepositoryProvider));
      this.loginViewModelProvider =
          LoginViewModel_Factory.create(
              loginInteractorProvider,
              appResourceRepositoryProvider,
              appSettingsInteractorProvider,
              SchedulersProvider_Factory.create());
      // Uses launchRepositoryProvider and accountsRepositoryProvider, both set earlier in this
      // method.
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
      // Assigned before the camera, map and details interactors, all of which take it.
      this.usersRepositoryProvider =
          UsersRepository_Factory.create(DatabaseProvider_Factory.create());
      // Comes after usersRepositoryProvider and appSettingsInteractorProvider, both of which it
      // consumes.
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
      // Comes after marketPlaceInteractorProvider, because the map interactor takes it as a
      // dependency.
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
      // playerHelperProvider and streamInteractorProvider come from the enclosing component and
      // must already be set there.
      this.mapViewModelProvider =
          MapViewModel_Factory.create(
              SchedulersProvider_Factory.create(),
              mapInteractorProvider,
              appSettingsInteractorProvider,
              appResourceRepositoryProvider,
              playerHelperProvider,
              streamInteractorProvider,
              logEventsTrackerProvider);
      // Needs the users, starpoints and marketplace repository providers assigned above.
      this.detailsInteractorProvider =
          DetailsInteractor_Factory.create(
              bindContextProvider,
              bindBelrenixSdkProvider,
              accountsRepositoryProvider,
              popMapsRepositoryProvider,
              usersRepositoryProvider,
              starpointsRepositoryProvider,
              popmapMarketPlaceRepositoryProvider);
      // Takes appSettingsRepositoryProvider directly rather than the interactor. Swapping one for
      // the other changes the view model's constructor.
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
              SchedulersProvider_Factory.create(), logEventsTrackerProvider, appResourceRepositoryProvider);
      // Assigned near the end because it needs the home, marketplace and app-settings interactors.
      // provideBundleProvider is the enclosing component's Bundle binding.
      this.homeViewModelProvider =
          HomeViewModel_Factory.create(
              homeInteractorProvider,
              marketPlaceInteractorProvider,
              appSettingsInteractorProvider,
              SchedulersProvider_Factory.create(),
              provideBundleProvider);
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
     * Entry point used when the fragment is injected. The return value of the helper is not needed
     * here.
     */
    @Override
    public void inject(HomeFragment homeFragmentSubcomponents) {
      injectHomeFragment(homeFragmentSubcomponents);
    }

    private HomeFragment injectHomeFragment(HomeFragment instance) {
      // Sets the fragment's AndroidInjector field so that child fragments can be injected through
      // the shared dispatching injector.
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance, dispatchingAndroidInjectorOfObject());
      // Each injection builds a new ViewModelFactory over this subcomponent's providers. Injecting
      // the same fragment twice replaces the earlier factory.
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  /**
   * Creates one subcomponent per HomeActivity passed in.
   */
  private final class HomeActivitySubcomponentFactory
      implements ActivityModule_ContributesHomeActivity.HomeActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ContributesHomeActivity.HomeActivitySubcomponent create(HomeActivity activity) {
      // Rejects a null activity here, before any provider wiring is built for it.
      Preconditions.checkNotNull(activity);
      return new HomeActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Per-activity graph. It builds its own repository, interactor and view model providers on top
   * of the outer component's shared ones. The outer providers are read once, in initialize, so
   * reassigning an outer field later has no effect on a subcomponent that already exists.
   */
  private final class HomeActivitySubcomponentImpl
      implements ActivityModule_ContributesHomeActivity.HomeActivitySubcomponent {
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
     * All wiring happens here, so a subcomponent is complete as soon as the factory returns it.
     */
    private HomeActivitySubcomponentImpl(HomeActivity activityParam) {
      initialize(activityParam);
    }

    /**
     * Maps each view model class to its provider. Lookups match on the exact class, so a view
     * model only gets a provider if its own class is listed, not a superclass.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // The size hint is the entry count, 11 here. Adding or removing a view model means changing
      // the put list and this number together.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(11)
          .put(HomeViewModel.class, (Provider) homeViewModelProvider)
          .put(AccountsViewModel.class, (Provider) accountsViewModelProvider)
          .put(SettingsViewModel.class, (Provider) settingsViewModelProvider)
          .put(LoginViewModel.class, (Provider) loginViewModelProvider)
          .put(LaunchViewModel.class, (Provider) launchViewModelProvider)
          .put(CameraViewModel.class, (Provider) cameraViewModelProvider)
          .put(MapViewModel.class, (Provider) mapViewModelProvider)
          .put(DetailsViewModel.class, (Provider) detailsViewModelProvider)
          .put(VideoFullscreenViewModel.class, (Provider) videoFullscreenViewModelProvider)
          .put(MarketPlaceViewModel.class, (Provider) marketPlaceViewModelProvider)
          .put(ForgetPassViewModel.class, (Provider) forgetPassViewModelProvider)
          .build();
    }

    /**
     * Builds a new map and a new factory on every call. The providers inside them are this
     * subcomponent's fields, so all factories from one subcomponent share the same providers.
     */
    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Order matters: each provider is created only after every provider it is passed. A field not
     * yet assigned is still null at that point and would be captured as null. For example,
     * accountsRepositoryProvider must come before home, app settings, launch, camera, map and
     * details interactors, and marketPlaceInteractorProvider before the home, accounts, launch,
     * map, market place and forget-password view models.
     */
    private void initialize(final HomeActivity activityParam) {
      // Used by most interactors below and by launchRepositoryProvider, so it is created first.
      this.accountsRepositoryProvider = AccountsRepository_Factory.create(bindContextProvider, prefsProvider, DatabaseProvider_Factory.create());
      this.starpointsRepositoryProvider = StarpointsRepository_Factory.create(bindContextProvider, prefsProvider, DatabaseProvider_Factory.create());
      this.popmapMarketPlaceRepositoryProvider = PopmapMarketPlaceRepository_Factory.create(DatabaseProvider_Factory.create());
      this.firebaseRepositoryProvider = FirebaseRepository_Factory.create(bindContextProvider, fireBaseDynamicLinksManagerProvider, fireBaseMessagingProvider);
      // Uses repositories from both levels: the four created above in this subcomponent and the
      // shared outer ones such as hereMap, skobbler and mapBox resources, network client and
      // handshake.
      this.homeInteractorProvider = HomeInteractor_Factory.create(accountsRepositoryProvider, popMapsRepositoryProvider, handShakeRepositoryProvider, starpointsRepositoryProvider, popmapMarketPlaceRepositoryProvider, firebaseRepositoryProvider, appResourceRepositoryProvider, logEventsTrackerProvider, bindBelrenixSdkProvider);
      this.appSettingsRepositoryProvider = AppSettingsRepository_Factory.create(bindContextProvider, preferencesProvider);
      // Must precede marketPlaceInteractorProvider, which takes it as a dependency, and every view
      // model that is given it.
      this.appSettingsInteractorProvider = AppSettingsInteractor_Factory.create(bindContextProvider, appLockProvider, appSettingsRepositoryProvider, accountsRepositoryProvider, appResourceRepositoryProvider, logEventsTrackerProvider);
      // Depends on appSettingsInteractorProvider and popmapMarketPlaceRepositoryProvider, both
      // assigned above. It must exist before mapInteractorProvider and the view models that take
      // it.
      this.marketPlaceInteractorProvider = MarketPlaceInteractor_Factory.create(bindContextProvider, providesMarketPlaceNetworkClientProvider, accountsRepositoryProvider, popmapMarketPlaceRepositoryProvider, appSettingsInteractorProvider, logEventsTrackerProvider, appResourceRepositoryProvider);
      this.homeViewModelProvider = HomeViewModel_Factory.create(homeInteractorProvider, marketPlaceInteractorProvider, appSettingsInteractorProvider, SchedulersProvider_Factory.create(), provideBundleProvider);
      this.accountsInteractorProvider = AccountsInteractor_Factory.create(bindBelrenixSdkProvider, popMapsRepositoryProvider, accountsRepositoryProvider, firebaseRepositoryProvider, logEventsTrackerProvider, appResourceRepositoryProvider);
      this.accountsViewModelProvider = AccountsViewModel_Factory.create(accountsInteractorProvider, marketPlaceInteractorProvider, SchedulersProvider_Factory.create(), logEventsTrackerProvider);
      this.settingsViewModelProvider = SettingsViewModel_Factory.create(appSettingsInteractorProvider, SchedulersProvider_Factory.create());
      this.loginRepositoryProvider = LoginRepository_Factory.create(bindContextProvider, DatabaseProvider_Factory.create(), accountsRepositoryProvider);
      // Receives both network clients, so login wiring depends on the regular and the market place
      // clients being set in the outer component.
      this.loginInteractorProvider = LoginInteractor_Factory.create(bindBelrenixSdkProvider, firebaseRepositoryProvider, loginRepositoryProvider, popMapsRepositoryProvider, accountsRepositoryProvider, appResourceRepositoryProvider, logEventsTrackerProvider, DLManager_Factory.create(bindBelrenixSdkProvider, firebaseRepositoryProvider));
      this.loginViewModelProvider = LoginViewModel_Factory.create(loginInteractorProvider, appResourceRepositoryProvider, appSettingsInteractorProvider, SchedulersProvider_Factory.create());
      // A repository that depends on another repository, so accountsRepositoryProvider must
      // already be assigned.
      this.launchRepositoryProvider = LaunchRepository_Factory.create(bindContextProvider, preferencesProvider, accountsRepositoryProvider);
      this.launchInteractorProvider = LaunchInteractor_Factory.create(launchRepositoryProvider, accountsRepositoryProvider, appResourceRepositoryProvider, logEventsTrackerProvider);
      this.launchViewModelProvider = LaunchViewModel_Factory.create(launchInteractorProvider, marketPlaceInteractorProvider, appSettingsInteractorProvider, SchedulersProvider_Factory.create());
      // Shared by the camera, map and details interactors, so it is created before all three.
      this.usersRepositoryProvider = UsersRepository_Factory.create(DatabaseProvider_Factory.create());
      this.cameraInteractorProvider = CameraInteractor_Factory.create(bindContextProvider, popMapsRepositoryProvider, accountsRepositoryProvider, appSettingsInteractorProvider, usersRepositoryProvider, appResourceRepositoryProvider, logEventsTrackerProvider);
      this.cameraViewModelProvider = CameraViewModel_Factory.create(cameraInteractorProvider, SchedulersProvider_Factory.create());
      // Takes an interactor, marketPlaceInteractorProvider, as well as repositories, so it must
      // come after it.
      this.mapInteractorProvider = MapInteractor_Factory.create(bindContextProvider, accountsRepositoryProvider, popMapsRepositoryProvider, usersRepositoryProvider, starpointsRepositoryProvider, resourcesRepositoryProvider, popmapMarketPlaceRepositoryProvider, appResourceRepositoryProvider, providesNetworkClientProvider, marketPlaceInteractorProvider, logEventsTrackerProvider);
      // Also gets playerHelperProvider and streamInteractorProvider from the outer component,
      // shared across activities.
      this.mapViewModelProvider = MapViewModel_Factory.create(SchedulersProvider_Factory.create(), mapInteractorProvider, appSettingsInteractorProvider, appResourceRepositoryProvider, playerHelperProvider, streamInteractorProvider, logEventsTrackerProvider);
      this.detailsInteractorProvider = DetailsInteractor_Factory.create(bindContextProvider, bindBelrenixSdkProvider, accountsRepositoryProvider, popMapsRepositoryProvider, usersRepositoryProvider, starpointsRepositoryProvider, popmapMarketPlaceRepositoryProvider);
      // Reads appSettingsRepositoryProvider directly rather than through
      // appSettingsInteractorProvider.
      this.detailsViewModelProvider = DetailsViewModel_Factory.create(SchedulersProvider_Factory.create(), playerHelperProvider, detailsInteractorProvider, appResourceRepositoryProvider, appSettingsRepositoryProvider, logEventsTrackerProvider);
      this.videoFullscreenViewModelProvider = VideoFullscreenViewModel_Factory.create(SchedulersProvider_Factory.create(), logEventsTrackerProvider, appResourceRepositoryProvider);
      this.marketPlaceViewModelProvider = MarketPlaceViewModel_Factory.create(marketPlaceInteractorProvider, appResourceRepositoryProvider, logEventsTrackerProvider, resourcesRepositoryProvider, SchedulersProvider_Factory.create());
      // Built from marketPlaceInteractorProvider, not loginInteractorProvider.
      this.forgetPassViewModelProvider = ForgetPassViewModel_Factory.create(marketPlaceInteractorProvider, SchedulersProvider_Factory.create());
    }

    @Override
    public void inject(HomeActivity activity) {
      injectHomeActivity(activity);
    }

    /**
     * Sets the view model factory through BaseActivity's injector. A new factory is built on each
     * call, so injecting the same activity twice replaces its factory.
     */
    private HomeActivity injectHomeActivity(HomeActivity instance) {
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  /**
   * Builds one subcomponent per HereOutdoorMapFragment instance. A fresh set of view-model
   * providers is wired for each fragment handed in.
   */
  private final class HereOutdoorMapFragmentSubcomponentFactory implements FragmentModule_ContributesHereFragment.HereOutdoorMapFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributesHereFragment.HereOutdoorMapFragmentSubcomponent create(
        HereOutdoorMapFragment instance) {
      // A null fragment fails here with NullPointerException, before any providers are wired.
      Preconditions.checkNotNull(instance);
      return new HereOutdoorMapFragmentSubcomponentImpl(instance);
    }
  }

  /**
   * Subcomponent that wires the interactors, repositories and view models for one
   * HereOutdoorMapFragment. It reuses the outer component's providers for context, prefs, network
   * clients, Firebase services and map resources.
   */
  private final class HereOutdoorMapFragmentSubcomponentImpl implements FragmentModule_ContributesHereFragment.HereOutdoorMapFragmentSubcomponent {
    private Provider<MarketPlaceInteractor> marketPlaceInteractorProvider;

    private Provider<AccountsRepository> accountsRepositoryProvider;

    private Provider<StarpointsRepository> starpointsRepositoryProvider;

    private Provider<PopmapMarketPlaceRepository> popmapMarketPlaceRepositoryProvider;

    private Provider<FirebaseRepository> firebaseRepositoryProvider;

    private Provider<HomeInteractor> homeInteractorProvider;

    private Provider<AppSettingsRepository> appSettingsRepositoryProvider;

    private Provider<AppSettingsInteractor> appSettingsInteractorProvider;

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
     * All providers are wired once, at construction, so inject can be called repeatedly without
     * rebuilding the graph.
     */
    private HereOutdoorMapFragmentSubcomponentImpl(HereOutdoorMapFragment fragment) {

      initialize(fragment);

    }

    /**
     * Keys each ViewModel class to its provider for ViewModelFactory. The size hint 11 equals the
     * number of put calls, so adding or removing a view model means changing both. The raw
     * Provider casts are what let a Provider<HomeViewModel> sit in a Map whose values are
     * Provider<ViewModel>. Each call builds a new map.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(11).put(HomeViewModel.class, ((Provider) (Provider<HomeViewModel>) homeViewModelProvider)).put(AccountsViewModel.class, ((Provider) (Provider<AccountsViewModel>) accountsViewModelProvider)).put(SettingsViewModel.class, ((Provider) (Provider<SettingsViewModel>) settingsViewModelProvider)).put(LoginViewModel.class, ((Provider) (Provider<LoginViewModel>) loginViewModelProvider)).put(LaunchViewModel.class, ((Provider) (Provider<LaunchViewModel>) launchViewModelProvider)).put(CameraViewModel.class, ((Provider) (Provider<CameraViewModel>) cameraViewModelProvider)).put(MapViewModel.class, ((Provider) (Provider<MapViewModel>) mapViewModelProvider)).put(DetailsViewModel.class, ((Provider) (Provider<DetailsViewModel>) detailsViewModelProvider)).put(VideoFullscreenViewModel.class, ((Provider) (Provider<VideoFullscreenViewModel>) videoFullscreenViewModelProvider)).put(MarketPlaceViewModel.class, ((Provider) (Provider<MarketPlaceViewModel>) marketPlaceViewModelProvider)).put(ForgetPassViewModel.class, ((Provider) (Provider<ForgetPassViewModel>) forgetPassViewModelProvider)).build();
    }

    /**
     * Each call wraps a newly built map, so every injection gets its own factory over the same
     * shared providers.
     */
    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Order matters. Each factory captures the provider references it is given at create time, so
     * every field passed along must already be assigned. For example, accountsRepositoryProvider
     * comes first because most later factories take it. The fragment argument is not used here.
     * Nothing in this method wraps a provider in a caching provider.
     */
    private void initialize(HereOutdoorMapFragment fragment) {
      this.accountsRepositoryProvider = AccountsRepository_Factory.create(bindContextProvider, prefsProvider, DatabaseProvider_Factory.create());
      this.starpointsRepositoryProvider = StarpointsRepository_Factory.create(bindContextProvider, prefsProvider, DatabaseProvider_Factory.create());
      this.popmapMarketPlaceRepositoryProvider = PopmapMarketPlaceRepository_Factory.create(DatabaseProvider_Factory.create());
      this.firebaseRepositoryProvider = FirebaseRepository_Factory.create(bindContextProvider, fireBaseDynamicLinksManagerProvider, fireBaseMessagingProvider);
      // After this declaration, uses of homeInteractorProvider within this method refer to the
      // local, not the field. Both hold the same object once the next line runs.
      HomeInteractor_Factory homeInteractorProvider = HomeInteractor_Factory.create(accountsRepositoryProvider, popMapsRepositoryProvider, handShakeRepositoryProvider, starpointsRepositoryProvider, popmapMarketPlaceRepositoryProvider, firebaseRepositoryProvider, appResourceRepositoryProvider, logEventsTrackerProvider, bindBelrenixSdkProvider
          );
      this.homeInteractorProvider = (Provider) homeInteractorProvider;
      this.appSettingsRepositoryProvider = AppSettingsRepository_Factory.create(bindContextProvider, preferencesProvider);
      // This local shadows the field of the same name, so later arguments named
      // appSettingsInteractorProvider in this method pass the local. It must be built before the
      // market place, home, settings, login, launch, camera and map entries that take it.
      AppSettingsInteractor_Factory appSettingsInteractorProvider = AppSettingsInteractor_Factory.create(bindContextProvider, appLockProvider, appSettingsRepositoryProvider, accountsRepositoryProvider, appResourceRepositoryProvider, logEventsTrackerProvider
          );
      this.appSettingsInteractorProvider = (Provider) appSettingsInteractorProvider;
      // Built before every view model and interactor below that takes
      // marketPlaceInteractorProvider, including MapInteractor and ForgetPassViewModel.
      this.marketPlaceInteractorProvider = MarketPlaceInteractor_Factory.create(bindContextProvider, providesMarketPlaceNetworkClientProvider, accountsRepositoryProvider, popmapMarketPlaceRepositoryProvider, (Provider) appSettingsInteractorProvider, logEventsTrackerProvider, appResourceRepositoryProvider);
      // Needs the home interactor, market place interactor and app settings interactor already
      // assigned above.
      this.homeViewModelProvider = HomeViewModel_Factory.create((Provider) homeInteractorProvider, marketPlaceInteractorProvider, (Provider) appSettingsInteractorProvider, SchedulersProvider_Factory.create(), provideBundleProvider);
      this.accountsInteractorProvider = AccountsInteractor_Factory.create(bindBelrenixSdkProvider, popMapsRepositoryProvider, accountsRepositoryProvider, firebaseRepositoryProvider, logEventsTrackerProvider, appResourceRepositoryProvider);
      this.accountsViewModelProvider = AccountsViewModel_Factory.create(accountsInteractorProvider, marketPlaceInteractorProvider, SchedulersProvider_Factory.create(), logEventsTrackerProvider);
      this.settingsViewModelProvider = SettingsViewModel_Factory.create((Provider) appSettingsInteractorProvider, SchedulersProvider_Factory.create());
      this.loginRepositoryProvider = LoginRepository_Factory.create(bindContextProvider, DatabaseProvider_Factory.create(), accountsRepositoryProvider);
      // The local shadows the field, as with the home and settings interactors. LoginViewModel
      // below receives the local.
      LoginInteractor_Factory loginInteractorProvider = LoginInteractor_Factory.create(bindBelrenixSdkProvider, firebaseRepositoryProvider, loginRepositoryProvider, popMapsRepositoryProvider, accountsRepositoryProvider, appResourceRepositoryProvider, logEventsTrackerProvider, DLManager_Factory.create(bindBelrenixSdkProvider, firebaseRepositoryProvider)
          );
      this.loginInteractorProvider = (Provider) loginInteractorProvider;
      this.loginViewModelProvider = LoginViewModel_Factory.create((Provider) loginInteractorProvider, appResourceRepositoryProvider, (Provider) appSettingsInteractorProvider, SchedulersProvider_Factory.create());
      // Depends on accountsRepositoryProvider, so it must follow that assignment.
      this.launchRepositoryProvider = LaunchRepository_Factory.create(bindContextProvider, preferencesProvider, accountsRepositoryProvider);
      this.launchInteractorProvider = LaunchInteractor_Factory.create((Provider) launchRepositoryProvider, accountsRepositoryProvider, appResourceRepositoryProvider, logEventsTrackerProvider);
      this.launchViewModelProvider = LaunchViewModel_Factory.create((Provider) launchInteractorProvider, marketPlaceInteractorProvider, (Provider) appSettingsInteractorProvider, SchedulersProvider_Factory.create());
      // Assigned before the camera, map and details interactors, which all take it.
      this.usersRepositoryProvider = UsersRepository_Factory.create(DatabaseProvider_Factory.create());
      CameraInteractor_Factory cameraInteractorProvider = CameraInteractor_Factory.create(bindContextProvider, popMapsRepositoryProvider, accountsRepositoryProvider, (Provider) appSettingsInteractorProvider, usersRepositoryProvider, appResourceRepositoryProvider, logEventsTrackerProvider
          );
      this.cameraInteractorProvider = (Provider) cameraInteractorProvider;
      this.cameraViewModelProvider = CameraViewModel_Factory.create((Provider) cameraInteractorProvider, SchedulersProvider_Factory.create());
      // Takes marketPlaceInteractorProvider, so it must stay after that assignment.
      this.mapInteractorProvider = MapInteractor_Factory.create(bindContextProvider, accountsRepositoryProvider, popMapsRepositoryProvider, usersRepositoryProvider, starpointsRepositoryProvider, resourcesRepositoryProvider, popmapMarketPlaceRepositoryProvider, appResourceRepositoryProvider, providesNetworkClientProvider, marketPlaceInteractorProvider, logEventsTrackerProvider
          );
      // Schedulers come first in this factory's argument list, unlike HomeViewModel and
      // SettingsViewModel, where they come later. Arguments bind by position, so the order must
      // match.
      this.mapViewModelProvider = MapViewModel_Factory.create(SchedulersProvider_Factory.create(), (Provider) mapInteractorProvider, (Provider) appSettingsInteractorProvider, appResourceRepositoryProvider, playerHelperProvider, streamInteractorProvider, logEventsTrackerProvider);
      this.detailsInteractorProvider = DetailsInteractor_Factory.create(bindContextProvider, bindBelrenixSdkProvider, accountsRepositoryProvider, popMapsRepositoryProvider, usersRepositoryProvider, starpointsRepositoryProvider, popmapMarketPlaceRepositoryProvider);
      // Receives the app settings repository rather than the app settings interactor that the
      // other view models take.
      this.detailsViewModelProvider = DetailsViewModel_Factory.create(SchedulersProvider_Factory.create(), playerHelperProvider, (Provider) detailsInteractorProvider, appResourceRepositoryProvider, (Provider) appSettingsRepositoryProvider, logEventsTrackerProvider);
      this.videoFullscreenViewModelProvider = VideoFullscreenViewModel_Factory.create(SchedulersProvider_Factory.create(), logEventsTrackerProvider, appResourceRepositoryProvider);
      this.marketPlaceViewModelProvider = MarketPlaceViewModel_Factory.create(marketPlaceInteractorProvider, appResourceRepositoryProvider, logEventsTrackerProvider, resourcesRepositoryProvider, SchedulersProvider_Factory.create());
      // ForgetPassViewModel is wired to the market place interactor, not the login interactor.
      this.forgetPassViewModelProvider = ForgetPassViewModel_Factory.create(marketPlaceInteractorProvider, SchedulersProvider_Factory.create());
    }

    @Override
    public void inject(HereOutdoorMapFragment fragment) {
      injectHereOutdoorMapFragment(fragment);
    }

    /**
     * Sets the fragment's dispatching injector and then its ViewModelFactory. Each call builds a
     * new factory and map, while the providers stay shared for the life of this subcomponent. The
     * same instance is returned.
     */
    private HereOutdoorMapFragment injectHereOutdoorMapFragment(HereOutdoorMapFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  /**
   * Builds one ForgetPassFragment subcomponent per create call. Nothing is cached here, so each
   * call gets its own set of providers and ViewModel wiring.
   */
  private final class ForgetPassFragmentSubcomponentFactory
      implements FragmentModule_ContributesForgetPassFragment.ForgetPassFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributesForgetPassFragment.ForgetPassFragmentSubcomponent create(ForgetPassFragment fragment) {
      // Rejects a null fragment with a NullPointerException before any wiring is done, so a
      // subcomponent is never built for a null fragment.
      Preconditions.checkNotNull(fragment);
      return new ForgetPassFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Per-fragment graph for ForgetPassFragment. It wires all eleven ViewModels, not only
   * ForgetPassViewModel, so the injected factory can serve any of those classes to this fragment.
   */
  private final class ForgetPassFragmentSubcomponentImpl
      implements FragmentModule_ContributesForgetPassFragment.ForgetPassFragmentSubcomponent {
    private Provider<AccountsInteractor> accountsInteractorProvider;

    private Provider<AccountsRepository> accountsRepositoryProvider;

    private Provider<AppSettingsInteractor> appSettingsInteractorProvider;

    private Provider<AppSettingsRepository> appSettingsRepositoryProvider;

    private Provider<CameraInteractor> cameraInteractorProvider;

    private Provider<DetailsInteractor> detailsInteractorProvider;

    private Provider<FirebaseRepository> firebaseRepositoryProvider;

    private Provider<HomeInteractor> homeInteractorProvider;

    private Provider<LaunchInteractor> launchInteractorProvider;

    private Provider<LaunchRepository> launchRepositoryProvider;

    private Provider<LoginInteractor> loginInteractorProvider;

    private Provider<LoginRepository> loginRepositoryProvider;

    private Provider<MapInteractor> mapInteractorProvider;

    private Provider<MarketPlaceInteractor> marketPlaceInteractorProvider;

    private Provider<PopmapMarketPlaceRepository> popmapMarketPlaceRepositoryProvider;

    private Provider<StarpointsRepository> starpointsRepositoryProvider;

    private Provider<UsersRepository> usersRepositoryProvider;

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
     * All provider fields are assigned in initialize; inject must not be called before the
     * constructor returns.
     */
    private ForgetPassFragmentSubcomponentImpl(ForgetPassFragment fragment) {
      initialize(fragment);

    }

    /**
     * Builds a new ViewModelFactory and a new map on every call, so each injection gets its own
     * factory instance over the same providers.
     */
    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(
          mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Keys are the ViewModel classes a fragment may request. A class missing from this map is
     * absent from the factory built on it.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // The capacity 11 matches the number of put calls below. Adding or removing a ViewModel
      // means changing both the count and the entries. The raw Provider casts are needed because
      // Java generics are invariant: Provider<HomeViewModel> is not a Provider<ViewModel>.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(11)
          .put(HomeViewModel.class, (Provider) homeViewModelProvider)
          .put(AccountsViewModel.class, (Provider) accountsViewModelProvider)
          .put(SettingsViewModel.class, (Provider) settingsViewModelProvider)
          .put(LoginViewModel.class, (Provider) loginViewModelProvider)
          .put(LaunchViewModel.class, (Provider) launchViewModelProvider)
          .put(CameraViewModel.class, (Provider) cameraViewModelProvider)
          .put(MapViewModel.class, (Provider) mapViewModelProvider)
          .put(DetailsViewModel.class, (Provider) detailsViewModelProvider)
          .put(VideoFullscreenViewModel.class, (Provider) videoFullscreenViewModelProvider)
          .put(MarketPlaceViewModel.class, (Provider) marketPlaceViewModelProvider)
          .put(ForgetPassViewModel.class, (Provider) forgetPassViewModelProvider)
          .build();
    }

    /**
     * Order matters. Each create call receives the field's value at the moment of the call, so a
     * provider must be assigned before any later line passes it on. Moving a line above its
     * dependency would hand null to that factory.
     */
    private void initialize(final ForgetPassFragment fragment) {
      // Assigned first because most interactors below, and the launch repository, take
      // accountsRepositoryProvider. DatabaseProvider_Factory.create() is called again at each use
      // site rather than stored in a field.
      this.accountsRepositoryProvider = AccountsRepository_Factory.create(DaggerAppComponent.this.bindContextProvider, DaggerAppComponent.this.prefsProvider, DatabaseProvider_Factory.create());
      this.starpointsRepositoryProvider = StarpointsRepository_Factory.create(DaggerAppComponent.this.bindContextProvider, DaggerAppComponent.this.prefsProvider, DatabaseProvider_Factory.create());
      this.popmapMarketPlaceRepositoryProvider = PopmapMarketPlaceRepository_Factory.create(DatabaseProvider_Factory.create());
      // firebaseRepositoryProvider must exist before the home, accounts and login interactors,
      // which all take it.
      this.firebaseRepositoryProvider = FirebaseRepository_Factory.create(DaggerAppComponent.this.bindContextProvider, DaggerAppComponent.this.fireBaseDynamicLinksManagerProvider, DaggerAppComponent.this.fireBaseMessagingProvider);
      // Depends on the accounts, starpoints, market place and firebase repositories assigned just
      // above, plus several outer providers. Any reordering must keep those four above this line.
      this.homeInteractorProvider = HomeInteractor_Factory.create(accountsRepositoryProvider, DaggerAppComponent.this.popMapsRepositoryProvider, DaggerAppComponent.this.handShakeRepositoryProvider, starpointsRepositoryProvider, popmapMarketPlaceRepositoryProvider, firebaseRepositoryProvider, DaggerAppComponent.this.appResourceRepositoryProvider, DaggerAppComponent.this.logEventsTrackerProvider, DaggerAppComponent.this.bindBelrenixSdkProvider);
      this.appSettingsRepositoryProvider = AppSettingsRepository_Factory.create(DaggerAppComponent.this.bindContextProvider, DaggerAppComponent.this.preferencesProvider);
      // Needs appSettingsRepositoryProvider and accountsRepositoryProvider. Its result feeds the
      // market place interactor and the home, settings, login, launch, camera and map wiring, so
      // it must stay ahead of all of them.
      this.appSettingsInteractorProvider = AppSettingsInteractor_Factory.create(DaggerAppComponent.this.bindContextProvider, DaggerAppComponent.this.appLockProvider, appSettingsRepositoryProvider, accountsRepositoryProvider, DaggerAppComponent.this.appResourceRepositoryProvider, DaggerAppComponent.this.logEventsTrackerProvider);
      // marketPlaceInteractorProvider is consumed by the home, accounts, launch, map, market place
      // and forget-password ViewModels and by the map interactor. It has to be assigned before the
      // first of these, the home ViewModel on the next line.
      this.marketPlaceInteractorProvider = MarketPlaceInteractor_Factory.create(DaggerAppComponent.this.bindContextProvider, DaggerAppComponent.this.providesMarketPlaceNetworkClientProvider, accountsRepositoryProvider, popmapMarketPlaceRepositoryProvider, appSettingsInteractorProvider, DaggerAppComponent.this.logEventsTrackerProvider, DaggerAppComponent.this.appResourceRepositoryProvider);
      // SchedulersProvider_Factory.create() is called at each ViewModel site rather than shared
      // through a field.
      this.homeViewModelProvider = HomeViewModel_Factory.create(homeInteractorProvider, marketPlaceInteractorProvider, appSettingsInteractorProvider, SchedulersProvider_Factory.create(), DaggerAppComponent.this.provideBundleProvider);
      this.accountsInteractorProvider = AccountsInteractor_Factory.create(DaggerAppComponent.this.bindBelrenixSdkProvider, DaggerAppComponent.this.popMapsRepositoryProvider, accountsRepositoryProvider, firebaseRepositoryProvider, DaggerAppComponent.this.logEventsTrackerProvider, DaggerAppComponent.this.appResourceRepositoryProvider);
      this.accountsViewModelProvider = AccountsViewModel_Factory.create(accountsInteractorProvider, marketPlaceInteractorProvider, SchedulersProvider_Factory.create(), DaggerAppComponent.this.logEventsTrackerProvider);
      this.settingsViewModelProvider = SettingsViewModel_Factory.create(appSettingsInteractorProvider, SchedulersProvider_Factory.create());
      this.loginRepositoryProvider = LoginRepository_Factory.create(DaggerAppComponent.this.bindContextProvider, DatabaseProvider_Factory.create(), accountsRepositoryProvider);
      this.loginInteractorProvider = LoginInteractor_Factory.create(DaggerAppComponent.this.bindBelrenixSdkProvider, firebaseRepositoryProvider, loginRepositoryProvider, DaggerAppComponent.this.popMapsRepositoryProvider, accountsRepositoryProvider, DaggerAppComponent.this.appResourceRepositoryProvider, DaggerAppComponent.this.logEventsTrackerProvider, DLManager_Factory.create(DaggerAppComponent.this.bindBelrenixSdkProvider, firebaseRepositoryProvider));
      this.loginViewModelProvider = LoginViewModel_Factory.create(loginInteractorProvider, DaggerAppComponent.this.appResourceRepositoryProvider, appSettingsInteractorProvider, SchedulersProvider_Factory.create());
      this.launchRepositoryProvider = LaunchRepository_Factory.create(DaggerAppComponent.this.bindContextProvider, DaggerAppComponent.this.preferencesProvider, accountsRepositoryProvider);
      this.launchInteractorProvider = LaunchInteractor_Factory.create(launchRepositoryProvider, accountsRepositoryProvider, DaggerAppComponent.this.appResourceRepositoryProvider, DaggerAppComponent.this.logEventsTrackerProvider);
      this.launchViewModelProvider = LaunchViewModel_Factory.create(launchInteractorProvider, marketPlaceInteractorProvider, appSettingsInteractorProvider, SchedulersProvider_Factory.create());
      // Assigned here because the camera, map and details interactors below all take
      // usersRepositoryProvider.
      this.usersRepositoryProvider = UsersRepository_Factory.create(DatabaseProvider_Factory.create());
      this.cameraInteractorProvider = CameraInteractor_Factory.create(DaggerAppComponent.this.bindContextProvider, DaggerAppComponent.this.popMapsRepositoryProvider, accountsRepositoryProvider, appSettingsInteractorProvider, usersRepositoryProvider, DaggerAppComponent.this.appResourceRepositoryProvider, DaggerAppComponent.this.logEventsTrackerProvider);
      this.cameraViewModelProvider = CameraViewModel_Factory.create(cameraInteractorProvider, SchedulersProvider_Factory.create());
      this.mapInteractorProvider = MapInteractor_Factory.create(DaggerAppComponent.this.bindContextProvider, accountsRepositoryProvider, DaggerAppComponent.this.popMapsRepositoryProvider, usersRepositoryProvider, starpointsRepositoryProvider, DaggerAppComponent.this.resourcesRepositoryProvider, popmapMarketPlaceRepositoryProvider, DaggerAppComponent.this.appResourceRepositoryProvider, DaggerAppComponent.this.providesNetworkClientProvider, marketPlaceInteractorProvider, DaggerAppComponent.this.logEventsTrackerProvider);
      this.mapViewModelProvider = MapViewModel_Factory.create(SchedulersProvider_Factory.create(), mapInteractorProvider, appSettingsInteractorProvider, DaggerAppComponent.this.appResourceRepositoryProvider, DaggerAppComponent.this.playerHelperProvider, DaggerAppComponent.this.streamInteractorProvider, DaggerAppComponent.this.logEventsTrackerProvider);
      this.detailsInteractorProvider = DetailsInteractor_Factory.create(DaggerAppComponent.this.bindContextProvider, DaggerAppComponent.this.bindBelrenixSdkProvider, accountsRepositoryProvider, DaggerAppComponent.this.popMapsRepositoryProvider, usersRepositoryProvider, starpointsRepositoryProvider, popmapMarketPlaceRepositoryProvider);
      // Takes appSettingsRepositoryProvider directly rather than the settings interactor, unlike
      // the other ViewModels that use app settings.
      this.detailsViewModelProvider = DetailsViewModel_Factory.create(SchedulersProvider_Factory.create(), DaggerAppComponent.this.playerHelperProvider, detailsInteractorProvider, DaggerAppComponent.this.appResourceRepositoryProvider, appSettingsRepositoryProvider, DaggerAppComponent.this.logEventsTrackerProvider);
      this.videoFullscreenViewModelProvider = VideoFullscreenViewModel_Factory.create(SchedulersProvider_Factory.create(), DaggerAppComponent.this.logEventsTrackerProvider, DaggerAppComponent.this.appResourceRepositoryProvider);
      this.marketPlaceViewModelProvider = MarketPlaceViewModel_Factory.create(marketPlaceInteractorProvider, DaggerAppComponent.this.appResourceRepositoryProvider, DaggerAppComponent.this.logEventsTrackerProvider, DaggerAppComponent.this.resourcesRepositoryProvider, SchedulersProvider_Factory.create());
      // Wired only from marketPlaceInteractorProvider and schedulers. It must stay after the
      // market place interactor assignment.
      this.forgetPassViewModelProvider = ForgetPassViewModel_Factory.create(marketPlaceInteractorProvider, SchedulersProvider_Factory.create());
    }

    /**
     * Entry point for field injection of a ForgetPassFragment. Each call builds a fresh
     * ViewModelFactory for that instance.
     */
    @Override
    public void inject(ForgetPassFragment fragment) {
      injectForgetPassFragment(fragment);
    }

    /**
     * Returns the same instance it was given, after setting its injected fields.
     */
    private ForgetPassFragment injectForgetPassFragment(ForgetPassFragment instance) {
      // Supplies the root component's dispatching injector, so children of this fragment are
      // injected from the app graph rather than from this subcomponent.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
      // The factory is backed by this subcomponent's providers, so ViewModels created through it
      // share the repositories and interactors wired in initialize.
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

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
              DaggerAppComponent.this.prefsProvider,
              DatabaseProvider_Factory.create());
      // A separate DatabaseProvider_Factory.create() is made for each repository. Several call
      // sites therefore do not share one factory object.
      this.starpointsRepositoryProvider =
          StarpointsRepository_Factory.create(
              DaggerAppComponent.this.bindContextProvider,
              DaggerAppComponent.this.prefsProvider,
              DatabaseProvider_Factory.create());
      // Needed before homeInteractorProvider, marketPlaceInteractorProvider,
      // loginInteractorProvider, mapInteractorProvider and detailsInteractorProvider, which all
      // take it.
      this.popmapMarketPlaceRepositoryProvider =
          PopmapMarketPlaceRepository_Factory.create(DatabaseProvider_Factory.create());
      // Needed before the home, accounts and login interactors, which all take it.
      this.firebaseRepositoryProvider =
          FirebaseRepository_Factory.create(
              DaggerAppComponent.this.bindContextProvider,
              DaggerAppComponent.this.fireBaseDynamicLinksManagerProvider,
              DaggerAppComponent.this.fireBaseMessagingProvider);
      this.homeInteractorProvider =
          HomeInteractor_Factory.create(
              accountsRepositoryProvider,
              DaggerAppComponent.this.popMapsRepositoryProvider,
              DaggerAppComponent.this.handShakeRepositoryProvider,
              starpointsRepositoryProvider,
              popmapMarketPlaceRepositoryProvider,
              firebaseRepositoryProvider,
              DaggerAppComponent.this.appResourceRepositoryProvider,
              DaggerAppComponent.this.logEventsTrackerProvider,
              DaggerAppComponent.this.bindBelrenixSdkProvider);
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
              DaggerAppComponent.this.bindBelrenixSdkProvider,
              DaggerAppComponent.this.popMapsRepositoryProvider,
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
              DatabaseProvider_Factory.create(),
              accountsRepositoryProvider);
      this.loginInteractorProvider =
          LoginInteractor_Factory.create(
              DaggerAppComponent.this.bindBelrenixSdkProvider,
              firebaseRepositoryProvider,
              loginRepositoryProvider,
              DaggerAppComponent.this.popMapsRepositoryProvider,
              accountsRepositoryProvider,
              DaggerAppComponent.this.appResourceRepositoryProvider,
              DaggerAppComponent.this.logEventsTrackerProvider,
              DLManager_Factory.create(DaggerAppComponent.this.bindBelrenixSdkProvider, firebaseRepositoryProvider));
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
              DaggerAppComponent.this.bindBelrenixSdkProvider,
              accountsRepositoryProvider,
              DaggerAppComponent.this.popMapsRepositoryProvider,
              usersRepositoryProvider,
              starpointsRepositoryProvider,
              popmapMarketPlaceRepositoryProvider);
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
              DaggerAppComponent.this.prefsProvider,
              DatabaseProvider_Factory.create());
      this.starpointsRepositoryProvider =
          StarpointsRepository_Factory.create(
              DaggerAppComponent.this.bindContextProvider,
              DaggerAppComponent.this.prefsProvider,
              DatabaseProvider_Factory.create());
      this.popmapMarketPlaceRepositoryProvider =
          PopmapMarketPlaceRepository_Factory.create(DatabaseProvider_Factory.create());
      this.firebaseRepositoryProvider =
          FirebaseRepository_Factory.create(
              DaggerAppComponent.this.bindContextProvider,
              DaggerAppComponent.this.fireBaseDynamicLinksManagerProvider,
              DaggerAppComponent.this.fireBaseMessagingProvider);
      // The home interactor takes fourteen inputs. Repositories local to this subcomponent
      // (accounts, starpoints, market place, firebase) are mixed here with outer ones referenced
      // through DaggerAppComponent.this. All the local ones are assigned above this line.
      this.homeInteractorProvider =
          HomeInteractor_Factory.create(
              accountsRepositoryProvider,
              DaggerAppComponent.this.popMapsRepositoryProvider,
              DaggerAppComponent.this.handShakeRepositoryProvider,
              starpointsRepositoryProvider,
              popmapMarketPlaceRepositoryProvider,
              firebaseRepositoryProvider,
              DaggerAppComponent.this.appResourceRepositoryProvider,
              DaggerAppComponent.this.logEventsTrackerProvider,
              DaggerAppComponent.this.bindBelrenixSdkProvider);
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
              DaggerAppComponent.this.bindBelrenixSdkProvider,
              DaggerAppComponent.this.popMapsRepositoryProvider,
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
              DatabaseProvider_Factory.create(),
              accountsRepositoryProvider);
      this.loginInteractorProvider =
          LoginInteractor_Factory.create(
              DaggerAppComponent.this.bindBelrenixSdkProvider,
              firebaseRepositoryProvider,
              loginRepositoryProvider,
              DaggerAppComponent.this.popMapsRepositoryProvider,
              accountsRepositoryProvider,
              DaggerAppComponent.this.appResourceRepositoryProvider,
              DaggerAppComponent.this.logEventsTrackerProvider, DLManager_Factory.create(DaggerAppComponent.this.bindBelrenixSdkProvider, firebaseRepositoryProvider));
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
              DaggerAppComponent.this.bindBelrenixSdkProvider,
              accountsRepositoryProvider,
              DaggerAppComponent.this.popMapsRepositoryProvider,
              usersRepositoryProvider,
              starpointsRepositoryProvider,
              popmapMarketPlaceRepositoryProvider);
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

  /**
   * Factory handed out for DestinationsAllFragment. Each create call builds a new subcomponent
   * with its own provider graph, so nothing built here is shared between two fragment instances.
   */
  private final class DestinationsAllFragmentSubcomponentFactory
      implements FragmentModule_ContributesDestinationsAllFragment
          .DestinationsAllFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributesDestinationsAllFragment
        .DestinationsAllFragmentSubcomponent
        create(DestinationsAllFragment fragment) {
      // A null fragment fails here with NullPointerException, before any provider graph is built.
      Preconditions.checkNotNull(fragment);
      return new DestinationsAllFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Per-fragment graph. Besides the marketplace pieces, it wires every view model the fragment's
   * factory can produce. Its fields are set once in initialize and are not changed afterwards.
   */
  private final class DestinationsAllFragmentSubcomponentImpl
      implements FragmentModule_ContributesDestinationsAllFragment.DestinationsAllFragmentSubcomponent {
    private Provider<PopmapMarketPlaceRepository> popmapMarketPlaceRepositoryProvider;

    private Provider<UsersRepository> usersRepositoryProvider;

    private Provider<MarketPlaceInteractor> marketPlaceInteractorProvider;

    private Provider<StarpointsRepository> starpointsRepositoryProvider;

    private Provider<AppSettingsInteractor> appSettingsInteractorProvider;

    private Provider<MarketPlaceViewModel> marketPlaceViewModelProvider;

    private Provider<AccountsRepository> accountsRepositoryProvider;

    private Provider<LaunchViewModel> launchViewModelProvider;

    private Provider<DetailsInteractor> detailsInteractorProvider;

    private Provider<ForgetPassViewModel> forgetPassViewModelProvider;

    private Provider<DetailsViewModel> detailsViewModelProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<FirebaseRepository> firebaseRepositoryProvider;

    private Provider<AppSettingsRepository> appSettingsRepositoryProvider;

    private Provider<LoginInteractor> loginInteractorProvider;

    private Provider<AccountsViewModel> accountsViewModelProvider;

    private Provider<LaunchInteractor> launchInteractorProvider;

    private Provider<MapViewModel> mapViewModelProvider;

    private Provider<CameraInteractor> cameraInteractorProvider;

    private Provider<LaunchRepository> launchRepositoryProvider;

    private Provider<MapInteractor> mapInteractorProvider;

    private Provider<CameraViewModel> cameraViewModelProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<SettingsViewModel> settingsViewModelProvider;

    private Provider<LoginRepository> loginRepositoryProvider;

    private Provider<VideoFullscreenViewModel> videoFullscreenViewModelProvider;

    private Provider<AccountsInteractor> accountsInteractorProvider;

    private Provider<HomeInteractor> homeInteractorProvider;

    /**
     * The graph is fully wired before the constructor returns, so inject can be called as soon as
     * create hands the instance back.
     */
    private DestinationsAllFragmentSubcomponentImpl(DestinationsAllFragment fragment) {
      initialize(fragment);
    }

    /**
     * Maps each view model class to the provider that builds it. A class that is not listed here
     * cannot be obtained through the factory built from this map. Adding a view model means adding
     * both its provider in initialize and an entry here.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>>
        mapOfClassOfAndProviderOfViewModel() {
      // The 11 is the size hint passed to MapBuilder and matches the 11 put calls below; keep the
      // two in step when adding or removing an entry. The raw Provider casts are needed because
      // Java generics are invariant. A Provider<HomeViewModel> is not a Provider<ViewModel>, so
      // without the cast this would not compile; the cast is unchecked.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(11)
          .put(HomeViewModel.class, (Provider) homeViewModelProvider)
          .put(AccountsViewModel.class, (Provider) accountsViewModelProvider)
          .put(SettingsViewModel.class, (Provider) settingsViewModelProvider)
          .put(LoginViewModel.class, (Provider) loginViewModelProvider)
          .put(LaunchViewModel.class, (Provider) launchViewModelProvider)
          .put(CameraViewModel.class, (Provider) cameraViewModelProvider)
          .put(MapViewModel.class, (Provider) mapViewModelProvider)
          .put(DetailsViewModel.class, (Provider) detailsViewModelProvider)
          .put(VideoFullscreenViewModel.class, (Provider) videoFullscreenViewModelProvider)
          .put(MarketPlaceViewModel.class, (Provider) marketPlaceViewModelProvider)
          .put(ForgetPassViewModel.class, (Provider) forgetPassViewModelProvider)
          .build();
    }

    /**
     * Each call builds a fresh map and a fresh factory. It is called once per inject, so every
     * injected fragment instance receives its own ViewModelFactory.
     */
    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Order matters throughout this method. Each create call receives the current value of a
     * field, not the field itself. If a provider were assigned after a factory that consumes it,
     * that factory would be given null. For example, accountsRepositoryProvider must come before
     * homeInteractorProvider, appSettingsInteractorProvider before marketPlaceInteractorProvider,
     * and usersRepositoryProvider before the camera, map and details interactors. The fragment
     * argument is not read here.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final DestinationsAllFragment fragment) {
      // Repositories first, because most interactors below take them. Every
      // DatabaseProvider_Factory.create() call is a separate argument. Whether they end up sharing
      // one database object is decided by that factory, not here.
      this.accountsRepositoryProvider =
          AccountsRepository_Factory.create(
              DaggerAppComponent.this.bindContextProvider,
              DaggerAppComponent.this.prefsProvider,
              DatabaseProvider_Factory.create());
      this.starpointsRepositoryProvider =
          StarpointsRepository_Factory.create(
              DaggerAppComponent.this.bindContextProvider,
              DaggerAppComponent.this.prefsProvider,
              DatabaseProvider_Factory.create());
      this.popmapMarketPlaceRepositoryProvider =
          PopmapMarketPlaceRepository_Factory.create(DatabaseProvider_Factory.create());
      this.firebaseRepositoryProvider =
          FirebaseRepository_Factory.create(
              DaggerAppComponent.this.bindContextProvider,
              DaggerAppComponent.this.fireBaseDynamicLinksManagerProvider,
              DaggerAppComponent.this.fireBaseMessagingProvider);
      // Uses the accounts, starpoints, marketplace and firebase repository providers assigned just
      // above, together with outer-component providers.
      this.homeInteractorProvider =
          HomeInteractor_Factory.create(
              accountsRepositoryProvider,
              DaggerAppComponent.this.popMapsRepositoryProvider,
              DaggerAppComponent.this.handShakeRepositoryProvider,
              starpointsRepositoryProvider,
              popmapMarketPlaceRepositoryProvider,
              firebaseRepositoryProvider,
              DaggerAppComponent.this.appResourceRepositoryProvider,
              DaggerAppComponent.this.logEventsTrackerProvider,
              DaggerAppComponent.this.bindBelrenixSdkProvider);
      this.appSettingsRepositoryProvider =
          AppSettingsRepository_Factory.create(
              DaggerAppComponent.this.bindContextProvider, DaggerAppComponent.this.preferencesProvider);
      // Must precede the marketplace interactor below, which takes this provider as an argument.
      // The home, login, launch, camera and map view models also depend on it.
      this.appSettingsInteractorProvider =
          AppSettingsInteractor_Factory.create(
              DaggerAppComponent.this.bindContextProvider,
              DaggerAppComponent.this.appLockProvider,
              appSettingsRepositoryProvider,
              accountsRepositoryProvider,
              DaggerAppComponent.this.appResourceRepositoryProvider,
              DaggerAppComponent.this.logEventsTrackerProvider);
      // None of these providers is wrapped for caching in this method. With Dagger's plain
      // factories, each get() therefore constructs a new object and resolves its dependencies
      // again. Two view models built from this graph each receive their own MarketPlaceInteractor.
      this.marketPlaceInteractorProvider =
          MarketPlaceInteractor_Factory.create(
              DaggerAppComponent.this.bindContextProvider,
              DaggerAppComponent.this.providesMarketPlaceNetworkClientProvider,
              accountsRepositoryProvider,
              popmapMarketPlaceRepositoryProvider,
              appSettingsInteractorProvider,
              DaggerAppComponent.this.logEventsTrackerProvider,
              DaggerAppComponent.this.appResourceRepositoryProvider);
      // The only view model here that takes the outer Bundle provider.
      this.homeViewModelProvider =
          HomeViewModel_Factory.create(
              homeInteractorProvider,
              marketPlaceInteractorProvider,
              appSettingsInteractorProvider,
              SchedulersProvider_Factory.create(),
              DaggerAppComponent.this.provideBundleProvider);
      this.accountsInteractorProvider =
          AccountsInteractor_Factory.create(
              DaggerAppComponent.this.bindBelrenixSdkProvider,
              DaggerAppComponent.this.popMapsRepositoryProvider,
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
              DatabaseProvider_Factory.create(),
              accountsRepositoryProvider);
      this.loginInteractorProvider =
          LoginInteractor_Factory.create(
              DaggerAppComponent.this.bindBelrenixSdkProvider,
              firebaseRepositoryProvider,
              loginRepositoryProvider,
              DaggerAppComponent.this.popMapsRepositoryProvider,
              accountsRepositoryProvider,
              DaggerAppComponent.this.appResourceRepositoryProvider,
              DaggerAppComponent.this.logEventsTrackerProvider,
              DLManager_Factory.create(DaggerAppComponent.this.bindBelrenixSdkProvider, firebaseRepositoryProvider));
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
      // Assigned late but still before its three consumers below. Moving it after any of them
      // would pass null to that consumer.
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
      // MapViewModel and DetailsViewModel both draw MediaBrowserHelper from the same outer
      // provider. Whether they share one instance is decided by how the outer component built that
      // provider.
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
              DaggerAppComponent.this.bindBelrenixSdkProvider,
              accountsRepositoryProvider,
              DaggerAppComponent.this.popMapsRepositoryProvider,
              usersRepositoryProvider,
              starpointsRepositoryProvider,
              popmapMarketPlaceRepositoryProvider);
      // Takes the settings repository directly, not the settings interactor that most other view
      // models use.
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
      // ForgetPassViewModel is built from the marketplace interactor, not the login interactor.
      this.forgetPassViewModelProvider =
          ForgetPassViewModel_Factory.create(
              marketPlaceInteractorProvider, SchedulersProvider_Factory.create());
    }

    /**
     * Entry point used when the fragment is injected. All work happens in
     * injectDestinationsAllFragment.
     */
    @Override
    public void inject(DestinationsAllFragment fragment) {
      injectDestinationsAllFragment(fragment);
    }

    /**
     * Sets the fragment's injected fields and returns the same instance. The outer component
     * supplies the dispatching injector, and this subcomponent supplies the view model factory.
     */
    private DestinationsAllFragment injectDestinationsAllFragment(DestinationsAllFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
      // Each injection builds a new ViewModelFactory. Injecting the same fragment twice replaces
      // the first factory with a new one over a new map.
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  // Builds one subcomponent for each DestinationDetailsFragment it is given.
  private final class DestinationDetailsFragmentSubcomponentFactory implements FragmentModule_ContributesDestinationDetailsFragment.DestinationDetailsFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributesDestinationDetailsFragment.DestinationDetailsFragmentSubcomponent create(DestinationDetailsFragment instance) {
      // A null fragment fails here with a NullPointerException, before any provider graph is
      // built.
      Preconditions.checkNotNull(instance);
      return new DestinationDetailsFragmentSubcomponentImpl(instance);
    }
  }

  // Holds its own set of provider objects for one fragment. Two fragments injected through
  // separate subcomponents do not share these fields, although both point at the same app-wide
  // providers of the enclosing component.
  private final class DestinationDetailsFragmentSubcomponentImpl implements FragmentModule_ContributesDestinationDetailsFragment.DestinationDetailsFragmentSubcomponent {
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

    private DestinationDetailsFragmentSubcomponentImpl(DestinationDetailsFragment instance) {

      initialize(instance);
    }

    /**
     * The expected size of 11 matches the eleven put calls. A new view model needs its own
     * provider field, an assignment in initialize and an entry here, and the count should be
     * raised with it. The map holds providers, not instances, so a view model is built only when
     * the factory asks for that class. Its map is looked up by the exact class key.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
         ) {
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(11).put(HomeViewModel.class, (Provider) homeViewModelProvider).put(AccountsViewModel.class, (Provider) accountsViewModelProvider).put(SettingsViewModel.class, (Provider) settingsViewModelProvider).put(LoginViewModel.class, (Provider) loginViewModelProvider).put(LaunchViewModel.class, (Provider) launchViewModelProvider).put(CameraViewModel.class, (Provider) cameraViewModelProvider).put(MapViewModel.class, (Provider) mapViewModelProvider).put(DetailsViewModel.class, (Provider) detailsViewModelProvider).put(VideoFullscreenViewModel.class, (Provider) videoFullscreenViewModelProvider).put(MarketPlaceViewModel.class, (Provider) marketPlaceViewModelProvider).put(ForgetPassViewModel.class, (Provider) forgetPassViewModelProvider).build();
    }

    /**
     * Builds a new factory and a new map on every call, so each injection gets its own factory
     * over the same providers.
     */
    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Order matters here. Each create call copies the provider references it is passed, so a
     * provider must be assigned before any later line that uses it. For example,
     * accountsRepositoryProvider is assigned first and is passed to the home, app-settings,
     * market-place, accounts, launch, camera, map and details wiring. Moving its line below those
     * would pass them null.
     */
    private void initialize(final DestinationDetailsFragment instance) {
      this.accountsRepositoryProvider = AccountsRepository_Factory.create(bindContextProvider, prefsProvider, DatabaseProvider_Factory.create());
      this.starpointsRepositoryProvider = StarpointsRepository_Factory.create(bindContextProvider, prefsProvider, DatabaseProvider_Factory.create());
      this.popmapMarketPlaceRepositoryProvider = PopmapMarketPlaceRepository_Factory.create(DatabaseProvider_Factory.create());
      this.firebaseRepositoryProvider = FirebaseRepository_Factory.create(bindContextProvider, fireBaseDynamicLinksManagerProvider, fireBaseMessagingProvider);
      // The home interactor joins both the app-wide repositories and the ones built just above.
      // The account, starpoints, market-place and firebase providers must already be set.
      this.homeInteractorProvider = HomeInteractor_Factory.create(accountsRepositoryProvider, popMapsRepositoryProvider, handShakeRepositoryProvider, starpointsRepositoryProvider, popmapMarketPlaceRepositoryProvider, firebaseRepositoryProvider, appResourceRepositoryProvider, logEventsTrackerProvider, bindBelrenixSdkProvider);
      this.appSettingsRepositoryProvider = AppSettingsRepository_Factory.create(bindContextProvider, preferencesProvider);
      // Must come after appSettingsRepositoryProvider and accountsRepositoryProvider. In turn it
      // must come before the market-place interactor and the home, login, launch, camera and map
      // wiring that take it.
      this.appSettingsInteractorProvider = AppSettingsInteractor_Factory.create(bindContextProvider, appLockProvider, appSettingsRepositoryProvider, accountsRepositoryProvider, appResourceRepositoryProvider, logEventsTrackerProvider);
      // Needs appSettingsInteractorProvider from the line above. It is passed to the home,
      // accounts, launch, map, market-place and forget-password wiring, so it must stay ahead of
      // all of them.
      this.marketPlaceInteractorProvider = MarketPlaceInteractor_Factory.create(bindContextProvider, providesMarketPlaceNetworkClientProvider, accountsRepositoryProvider, popmapMarketPlaceRepositoryProvider, appSettingsInteractorProvider, logEventsTrackerProvider, appResourceRepositoryProvider);
      this.homeViewModelProvider = HomeViewModel_Factory.create(homeInteractorProvider, marketPlaceInteractorProvider, appSettingsInteractorProvider, SchedulersProvider_Factory.create(), provideBundleProvider);
      this.accountsInteractorProvider = AccountsInteractor_Factory.create(bindBelrenixSdkProvider, popMapsRepositoryProvider, accountsRepositoryProvider, firebaseRepositoryProvider, logEventsTrackerProvider, appResourceRepositoryProvider);
      this.accountsViewModelProvider = AccountsViewModel_Factory.create(accountsInteractorProvider, marketPlaceInteractorProvider, SchedulersProvider_Factory.create(), logEventsTrackerProvider);
      this.settingsViewModelProvider = SettingsViewModel_Factory.create(appSettingsInteractorProvider, SchedulersProvider_Factory.create());
      this.loginRepositoryProvider = LoginRepository_Factory.create(bindContextProvider, DatabaseProvider_Factory.create(), accountsRepositoryProvider);
      this.loginInteractorProvider = LoginInteractor_Factory.create(bindBelrenixSdkProvider, firebaseRepositoryProvider, loginRepositoryProvider, popMapsRepositoryProvider, accountsRepositoryProvider, appResourceRepositoryProvider, logEventsTrackerProvider, DLManager_Factory.create(bindBelrenixSdkProvider, firebaseRepositoryProvider));
      this.loginViewModelProvider = LoginViewModel_Factory.create(loginInteractorProvider, appResourceRepositoryProvider, appSettingsInteractorProvider, SchedulersProvider_Factory.create());
      // The launch repository takes accountsRepositoryProvider, so it relies on the assignment at
      // the top of this method.
      this.launchRepositoryProvider = LaunchRepository_Factory.create(bindContextProvider, preferencesProvider, accountsRepositoryProvider);
      this.launchInteractorProvider = LaunchInteractor_Factory.create(launchRepositoryProvider, accountsRepositoryProvider, appResourceRepositoryProvider, logEventsTrackerProvider);
      this.launchViewModelProvider = LaunchViewModel_Factory.create(launchInteractorProvider, marketPlaceInteractorProvider, appSettingsInteractorProvider, SchedulersProvider_Factory.create());
      this.usersRepositoryProvider = UsersRepository_Factory.create(DatabaseProvider_Factory.create());
      // Must follow usersRepositoryProvider, which is assigned just above. The map and details
      // interactors below also take it.
      this.cameraInteractorProvider = CameraInteractor_Factory.create(bindContextProvider, popMapsRepositoryProvider, accountsRepositoryProvider, appSettingsInteractorProvider, usersRepositoryProvider, appResourceRepositoryProvider, logEventsTrackerProvider);
      this.cameraViewModelProvider = CameraViewModel_Factory.create(cameraInteractorProvider, SchedulersProvider_Factory.create());
      // Takes marketPlaceInteractorProvider as well as the repositories, so the map flow depends
      // on the market-place wiring being assigned first.
      this.mapInteractorProvider = MapInteractor_Factory.create(bindContextProvider, accountsRepositoryProvider, popMapsRepositoryProvider, usersRepositoryProvider, starpointsRepositoryProvider, resourcesRepositoryProvider, popmapMarketPlaceRepositoryProvider, appResourceRepositoryProvider, providesNetworkClientProvider, marketPlaceInteractorProvider, logEventsTrackerProvider);
      this.mapViewModelProvider = MapViewModel_Factory.create(SchedulersProvider_Factory.create(), mapInteractorProvider, appSettingsInteractorProvider, appResourceRepositoryProvider, playerHelperProvider, streamInteractorProvider, logEventsTrackerProvider);
      this.detailsInteractorProvider = DetailsInteractor_Factory.create(bindContextProvider, bindBelrenixSdkProvider, accountsRepositoryProvider, popMapsRepositoryProvider, usersRepositoryProvider, starpointsRepositoryProvider, popmapMarketPlaceRepositoryProvider);
      // Takes appSettingsRepositoryProvider directly rather than through the app-settings
      // interactor.
      this.detailsViewModelProvider = DetailsViewModel_Factory.create(SchedulersProvider_Factory.create(), playerHelperProvider, detailsInteractorProvider, appResourceRepositoryProvider, appSettingsRepositoryProvider, logEventsTrackerProvider);
      this.videoFullscreenViewModelProvider = VideoFullscreenViewModel_Factory.create(SchedulersProvider_Factory.create(), logEventsTrackerProvider, appResourceRepositoryProvider);
      this.marketPlaceViewModelProvider = MarketPlaceViewModel_Factory.create(marketPlaceInteractorProvider, appResourceRepositoryProvider, logEventsTrackerProvider, resourcesRepositoryProvider, SchedulersProvider_Factory.create());
      this.forgetPassViewModelProvider = ForgetPassViewModel_Factory.create(marketPlaceInteractorProvider, SchedulersProvider_Factory.create());
    }

    @Override
    public void inject(DestinationDetailsFragment fragment) {
      injectDestinationDetailsFragment(fragment);
    }

    /**
     * The android injector is set before the view-model factory, and both come from this
     * subcomponent and its enclosing component. The same fragment is returned, not a copy.
     */
    private DestinationDetailsFragment injectDestinationDetailsFragment(
        DestinationDetailsFragment instance) {
      // The dispatching injector is taken from the enclosing component, not from this
      // subcomponent.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  /**
   * Per-activity graph for CameraActivity. It is an inner class so it can use the outer
   * component's provider fields as inputs to its own factories.
   */
  private final class CameraActivitySubcomponentImpl implements
      ActivityModule_ContributesTensorFlowCameraActivity.CameraActivitySubcomponent {
    /**
     * These providers belong to one subcomponent instance; a second CameraActivity gets its own
     * set, built from the same outer providers.
     */
    private Provider<FirebaseRepository> firebaseRepositoryProvider;
    private Provider<HomeInteractor> homeInteractorProvider;
    private Provider<AccountsRepository> accountsRepositoryProvider;
    private Provider<HomeViewModel> homeViewModelProvider;
    private Provider<AccountsViewModel> accountsViewModelProvider;
    private Provider<SettingsViewModel> settingsViewModelProvider;
    private Provider<LoginViewModel> loginViewModelProvider;
    private Provider<LaunchViewModel> launchViewModelProvider;
    private Provider<CameraViewModel> cameraViewModelProvider;
    private Provider<MapViewModel> mapViewModelProvider;
    private Provider<DetailsViewModel> detailsViewModelProvider;
    private Provider<AppSettingsInteractor> appSettingsInteractorProvider;

    private Provider<AppSettingsRepository> appSettingsRepositoryProvider;
    private Provider<StarpointsRepository> starpointsRepositoryProvider;
    private Provider<PopmapMarketPlaceRepository> popmapMarketPlaceRepositoryProvider;
    private Provider<MarketPlaceInteractor> marketPlaceInteractorProvider;

    private Provider<VideoFullscreenViewModel> videoFullscreenViewModelProvider;

    private Provider<MarketPlaceViewModel> marketPlaceViewModelProvider;

    private Provider<DetailsInteractor> detailsInteractorProvider;
    private Provider<ForgetPassViewModel> forgetPassViewModelProvider;
    private Provider<CameraInteractor> cameraInteractorProvider;

    private Provider<AccountsInteractor> accountsInteractorProvider;
    private Provider<UsersRepository> usersRepositoryProvider;

    private Provider<MapInteractor> mapInteractorProvider;

    private Provider<LoginRepository> loginRepositoryProvider;
    private Provider<LoginInteractor> loginInteractorProvider;

    private Provider<LaunchRepository> launchRepositoryProvider;
    private Provider<LaunchInteractor> launchInteractorProvider;

    private CameraActivitySubcomponentImpl(CameraActivity cameraActivityParam) {

      initialize(cameraActivityParam);

    }

    /**
     * Lookup table from ViewModel class to provider. Only these eleven classes are keys, so a new
     * ViewModel has to be added here as well as wired in initialize().
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>>
    mapOfClassOfAndProviderOfViewModel() {
      // The 11 is only a size hint for the backing map; keep it equal to the number of put calls
      // when entries change.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(11)
          .put(HomeViewModel.class, (Provider) homeViewModelProvider)
          .put(AccountsViewModel.class, (Provider) accountsViewModelProvider)
          .put(SettingsViewModel.class, (Provider) settingsViewModelProvider)
          .put(LoginViewModel.class, (Provider) loginViewModelProvider)
          .put(LaunchViewModel.class, (Provider) launchViewModelProvider)
          .put(CameraViewModel.class, (Provider) cameraViewModelProvider)
          .put(MapViewModel.class, (Provider) mapViewModelProvider)
          .put(DetailsViewModel.class, (Provider) detailsViewModelProvider)
          .put(VideoFullscreenViewModel.class, (Provider) videoFullscreenViewModelProvider)
          .put(MarketPlaceViewModel.class, (Provider) marketPlaceViewModelProvider)
          .put(ForgetPassViewModel.class, (Provider) forgetPassViewModelProvider)
          .build();
    }

    /**
     * Builds a new map and a new factory on every call, so each injection gets its own factory
     * object that shares this subcomponent's providers.
     */
    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Order matters here. Each create(...) receives the provider fields as they stand at that
     * moment. Any provider passed as an argument must be assigned on an earlier line, or the
     * factory keeps a null. For example, accountsRepositoryProvider is set first because most
     * later interactors take it.
     */
    private void initialize(final CameraActivity cameraActivityParam) {

      // DatabaseProvider_Factory.create() is called again for each repository that needs a
      // database, so each one gets its own factory reference.
      this.accountsRepositoryProvider = AccountsRepository_Factory
          .create(bindContextProvider, prefsProvider, DatabaseProvider_Factory
          .create());
      this.starpointsRepositoryProvider
          = StarpointsRepository_Factory
          .create(bindContextProvider, 
          prefsProvider, DatabaseProvider_Factory
              .create());
      this.popmapMarketPlaceRepositoryProvider
          = PopmapMarketPlaceRepository_Factory
          .create(DatabaseProvider_Factory
              .create());
      // Must come before homeInteractorProvider, accountsInteractorProvider and
      // loginInteractorProvider, which all take it.
      this.firebaseRepositoryProvider = FirebaseRepository_Factory
          .create(bindContextProvider,
              fireBaseDynamicLinksManagerProvider, fireBaseMessagingProvider);
      // Takes fourteen providers in the exact order of the factory's parameters. Several share a
      // type family (repositories), so reordering them is an easy mistake to miss.
      this.homeInteractorProvider = HomeInteractor_Factory
          .create(accountsRepositoryProvider, popMapsRepositoryProvider,
        handShakeRepositoryProvider, starpointsRepositoryProvider, 
        popmapMarketPlaceRepositoryProvider,
              firebaseRepositoryProvider, appResourceRepositoryProvider,
            logEventsTrackerProvider, bindBelrenixSdkProvider);

      // Needed by appSettingsInteractorProvider below and later by DetailsViewModel. It is set
      // ahead of both.
      this.appSettingsRepositoryProvider
          = AppSettingsRepository_Factory.create(bindContextProvider, 
          preferencesProvider);
      // Must be ready before the market place interactor and the Home, Settings, Login, Launch,
      // Camera and Map view models, which all depend on it.
      this.appSettingsInteractorProvider = AppSettingsInteractor_Factory
          .create(bindContextProvider, appLockProvider, appSettingsRepositoryProvider,
          accountsRepositoryProvider, appResourceRepositoryProvider, logEventsTrackerProvider);
      // Set before homeViewModelProvider and the other view models that take it, including
      // ForgetPassViewModel at the end.
      this.marketPlaceInteractorProvider = MarketPlaceInteractor_Factory
          .create(bindContextProvider, 
        providesMarketPlaceNetworkClientProvider,
              accountsRepositoryProvider, popmapMarketPlaceRepositoryProvider,
        appSettingsInteractorProvider, logEventsTrackerProvider,
              appResourceRepositoryProvider);
      // SchedulersProvider_Factory.create() is called once per view model here and below rather
      // than shared through one field.
      this.homeViewModelProvider = HomeViewModel_Factory.create(homeInteractorProvider,
          marketPlaceInteractorProvider, appSettingsInteractorProvider, 
        SchedulersProvider_Factory.create(),
          provideBundleProvider);
      this.accountsInteractorProvider = AccountsInteractor_Factory
          .create(bindBelrenixSdkProvider, popMapsRepositoryProvider,
          accountsRepositoryProvider, firebaseRepositoryProvider, logEventsTrackerProvider, appResourceRepositoryProvider);
      this.accountsViewModelProvider = AccountsViewModel_Factory
          .create(accountsInteractorProvider, marketPlaceInteractorProvider,
              SchedulersProvider_Factory.create(), logEventsTrackerProvider);
      this.settingsViewModelProvider = SettingsViewModel_Factory
          .create(appSettingsInteractorProvider, SchedulersProvider_Factory.create());
      // Login repository and interactor are only reached through loginViewModelProvider.
      this.loginRepositoryProvider = LoginRepository_Factory
          .create(bindContextProvider, DatabaseProvider_Factory
          .create(), accountsRepositoryProvider);
      this.loginInteractorProvider = LoginInteractor_Factory
          .create(bindBelrenixSdkProvider, firebaseRepositoryProvider, loginRepositoryProvider,
              popMapsRepositoryProvider, accountsRepositoryProvider,
              appResourceRepositoryProvider, logEventsTrackerProvider,
              DLManager_Factory.create(bindBelrenixSdkProvider, firebaseRepositoryProvider));
      this.loginViewModelProvider
          = LoginViewModel_Factory
          .create(loginInteractorProvider,
        appResourceRepositoryProvider, appSettingsInteractorProvider,
          SchedulersProvider_Factory.create());
      // Depends on accountsRepositoryProvider, which is assigned at the top of this method.
      this.launchRepositoryProvider = LaunchRepository_Factory
          .create(bindContextProvider, preferencesProvider, accountsRepositoryProvider);
      this.launchInteractorProvider = LaunchInteractor_Factory
          .create(launchRepositoryProvider, accountsRepositoryProvider,
              appResourceRepositoryProvider, logEventsTrackerProvider);
      this.launchViewModelProvider = LaunchViewModel_Factory
          .create(launchInteractorProvider, marketPlaceInteractorProvider,
              appSettingsInteractorProvider, SchedulersProvider_Factory.create());
      // Must precede the camera, map and details interactors, which all take it.
      this.usersRepositoryProvider = UsersRepository_Factory
          .create(DatabaseProvider_Factory.create());
      this.cameraInteractorProvider = CameraInteractor_Factory
          .create(bindContextProvider, popMapsRepositoryProvider, accountsRepositoryProvider,
            appSettingsInteractorProvider, usersRepositoryProvider,
              appResourceRepositoryProvider, logEventsTrackerProvider);
      this.cameraViewModelProvider
          = CameraViewModel_Factory
          .create(cameraInteractorProvider, 
          SchedulersProvider_Factory.create());
      this.mapInteractorProvider = MapInteractor_Factory
          .create(bindContextProvider, accountsRepositoryProvider, popMapsRepositoryProvider,
              usersRepositoryProvider, starpointsRepositoryProvider,
              resourcesRepositoryProvider, popmapMarketPlaceRepositoryProvider,
              appResourceRepositoryProvider, providesNetworkClientProvider,
          marketPlaceInteractorProvider,
              logEventsTrackerProvider);
      // Uses playerHelperProvider and streamInteractorProvider from the outer component, so those
      // outer fields must be set before this subcomponent exists.
      this.mapViewModelProvider
          = MapViewModel_Factory
          .create(SchedulersProvider_Factory
          .create(), 
          mapInteractorProvider,
        appSettingsInteractorProvider, appResourceRepositoryProvider,
              playerHelperProvider, streamInteractorProvider, logEventsTrackerProvider);
      this.detailsInteractorProvider = DetailsInteractor_Factory
          .create(bindContextProvider, bindBelrenixSdkProvider, accountsRepositoryProvider,
              popMapsRepositoryProvider, usersRepositoryProvider,
          starpointsRepositoryProvider,
              popmapMarketPlaceRepositoryProvider);
      // Takes the repository provider for app settings directly, not the settings interactor used
      // by most other view models.
      this.detailsViewModelProvider
          = DetailsViewModel_Factory
          .create(SchedulersProvider_Factory
          .create(), 
          playerHelperProvider, detailsInteractorProvider, appResourceRepositoryProvider,
              appSettingsRepositoryProvider, logEventsTrackerProvider);
      this.videoFullscreenViewModelProvider
          = VideoFullscreenViewModel_Factory
          .create(SchedulersProvider_Factory.create(),
          logEventsTrackerProvider, appResourceRepositoryProvider);

      this.marketPlaceViewModelProvider
          = MarketPlaceViewModel_Factory
          .create(marketPlaceInteractorProvider, 
          appResourceRepositoryProvider, logEventsTrackerProvider,
              resourcesRepositoryProvider, SchedulersProvider_Factory.create());

      this.forgetPassViewModelProvider
          = ForgetPassViewModel_Factory
          .create(marketPlaceInteractorProvider,
              SchedulersProvider_Factory.create());

    }

    /**
     * Only entry point of this subcomponent. It fills the members that BaseActivity declares for
     * injection.
     */
    @Override
    public void inject(CameraActivity cameraActivityParam) {
      injectCameraActivity(cameraActivityParam);
    }

    private CameraActivity injectCameraActivity(CameraActivity cameraActivityParam) {

      // Only the view model factory is injected; each call hands the activity a newly built
      // ViewModelFactory.
      BaseActivity_MembersInjector.injectViewModelFactory(cameraActivityParam, viewModelFactory());
      return cameraActivityParam;
    }

  }

  /**
   * Creates one subcomponent per CameraActivity instance passed in.
   */
  private final class CameraActivitySubcomponentFactory implements 
      ActivityModule_ContributesTensorFlowCameraActivity.CameraActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ContributesTensorFlowCameraActivity.CameraActivitySubcomponent create(
        CameraActivity instance) {
      // Throws NullPointerException for a null activity before any providers are built.
      Preconditions.checkNotNull(instance);
      return new CameraActivitySubcomponentImpl(instance);
    }
  }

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
        return new AutoPlayLocationInteractor(bindContextProvider.get(),popMapsRepositoryProvider.get(),providesBeaconManagerProvider.get(),providesBluetoothAdapterProvider.get(),fusedLocationProviderClient(),AppModule_CircularMeanCalculatorFactory.circularMeanCalculator(appModule));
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
          this.accountsRepositoryProvider = AccountsRepository_Factory.create(bindContextProvider, prefsProvider, DatabaseProvider_Factory.create());
          this.starpointsRepositoryProvider = StarpointsRepository_Factory.create(bindContextProvider, prefsProvider, DatabaseProvider_Factory.create());
          this.popmapMarketPlaceRepositoryProvider = PopmapMarketPlaceRepository_Factory.create(DatabaseProvider_Factory.create());
          this.firebaseRepositoryProvider = FirebaseRepository_Factory.create(bindContextProvider, fireBaseDynamicLinksManagerProvider, fireBaseMessagingProvider);
          // Takes fourteen providers. Apart from the four subcomponent repositories assigned
          // above, all come from the enclosing component.
          this.homeInteractorProvider = HomeInteractor_Factory.create(accountsRepositoryProvider, popMapsRepositoryProvider, handShakeRepositoryProvider, starpointsRepositoryProvider, popmapMarketPlaceRepositoryProvider, firebaseRepositoryProvider, appResourceRepositoryProvider, logEventsTrackerProvider, bindBelrenixSdkProvider);
          this.appSettingsRepositoryProvider = AppSettingsRepository_Factory.create(bindContextProvider, DaggerAppComponent.this.preferencesProvider);
          this.appSettingsInteractorProvider = AppSettingsInteractor_Factory.create(bindContextProvider, appLockProvider, appSettingsRepositoryProvider, accountsRepositoryProvider, appResourceRepositoryProvider, logEventsTrackerProvider);
          // Must stay after appSettingsInteractorProvider, which it takes, and before
          // homeViewModelProvider, mapInteractorProvider and the other consumers of
          // marketPlaceInteractorProvider.
          this.marketPlaceInteractorProvider = MarketPlaceInteractor_Factory.create(bindContextProvider, providesMarketPlaceNetworkClientProvider, accountsRepositoryProvider, popmapMarketPlaceRepositoryProvider, appSettingsInteractorProvider, logEventsTrackerProvider, appResourceRepositoryProvider);
          // A separate SchedulersProvider factory is created for each view model here. Nothing
          // ties them to a single shared instance.
          this.homeViewModelProvider = HomeViewModel_Factory.create(homeInteractorProvider, marketPlaceInteractorProvider, appSettingsInteractorProvider, SchedulersProvider_Factory.create(), provideBundleProvider);
          this.accountsInteractorProvider = AccountsInteractor_Factory.create(bindBelrenixSdkProvider, popMapsRepositoryProvider, accountsRepositoryProvider, firebaseRepositoryProvider, logEventsTrackerProvider, appResourceRepositoryProvider);
          this.accountsViewModelProvider = AccountsViewModel_Factory.create(accountsInteractorProvider, marketPlaceInteractorProvider, SchedulersProvider_Factory.create(), logEventsTrackerProvider);
          this.settingsViewModelProvider = SettingsViewModel_Factory.create(appSettingsInteractorProvider, SchedulersProvider_Factory.create());
          // DaggerAppComponent.this only spells out the outer field. It names the same
          // preferencesProvider and bindContextProvider that the unqualified uses elsewhere in
          // this method refer to.
          this.loginRepositoryProvider = LoginRepository_Factory.create(DaggerAppComponent.this.bindContextProvider, DatabaseProvider_Factory.create(), accountsRepositoryProvider);
          this.loginInteractorProvider = LoginInteractor_Factory.create(DaggerAppComponent.this.bindBelrenixSdkProvider, firebaseRepositoryProvider, loginRepositoryProvider, DaggerAppComponent.this.popMapsRepositoryProvider, accountsRepositoryProvider, appResourceRepositoryProvider, logEventsTrackerProvider, DLManager_Factory.create(DaggerAppComponent.this.bindBelrenixSdkProvider, firebaseRepositoryProvider));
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
          this.detailsInteractorProvider = DetailsInteractor_Factory.create(bindContextProvider, bindBelrenixSdkProvider, accountsRepositoryProvider, popMapsRepositoryProvider, usersRepositoryProvider, starpointsRepositoryProvider, popmapMarketPlaceRepositoryProvider);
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
      this.accountsRepositoryProvider = AccountsRepository_Factory.create(DaggerAppComponent.this.bindContextProvider, DaggerAppComponent.this.prefsProvider, DatabaseProvider_Factory.create());
      this.starpointsRepositoryProvider = StarpointsRepository_Factory.create(DaggerAppComponent.this.bindContextProvider, DaggerAppComponent.this.prefsProvider, DatabaseProvider_Factory.create());
      this.popmapMarketPlaceRepositoryProvider = PopmapMarketPlaceRepository_Factory.create(DatabaseProvider_Factory.create());
      this.firebaseRepositoryProvider = FirebaseRepository_Factory.create(DaggerAppComponent.this.bindContextProvider, DaggerAppComponent.this.fireBaseDynamicLinksManagerProvider, DaggerAppComponent.this.fireBaseMessagingProvider);
      // HomeInteractor takes fourteen providers. Five of them (accounts, starpoints, market place,
      // firebase and the outer popMaps) are assigned on earlier lines or by the outer component,
      // so this line has to stay below all of them.
      this.homeInteractorProvider = HomeInteractor_Factory.create(accountsRepositoryProvider, DaggerAppComponent.this.popMapsRepositoryProvider, DaggerAppComponent.this.handShakeRepositoryProvider, starpointsRepositoryProvider, popmapMarketPlaceRepositoryProvider, firebaseRepositoryProvider, DaggerAppComponent.this.appResourceRepositoryProvider, DaggerAppComponent.this.logEventsTrackerProvider, DaggerAppComponent.this.bindBelrenixSdkProvider);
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
      this.accountsInteractorProvider = AccountsInteractor_Factory.create(DaggerAppComponent.this.bindBelrenixSdkProvider, DaggerAppComponent.this.popMapsRepositoryProvider, accountsRepositoryProvider, firebaseRepositoryProvider, DaggerAppComponent.this.logEventsTrackerProvider, DaggerAppComponent.this.appResourceRepositoryProvider);
      this.accountsViewModelProvider = AccountsViewModel_Factory.create(accountsInteractorProvider, marketPlaceInteractorProvider, SchedulersProvider_Factory.create(), DaggerAppComponent.this.logEventsTrackerProvider);
      this.settingsViewModelProvider = SettingsViewModel_Factory.create(appSettingsInteractorProvider, SchedulersProvider_Factory.create());
      this.loginRepositoryProvider = LoginRepository_Factory.create(DaggerAppComponent.this.bindContextProvider, DatabaseProvider_Factory.create(), accountsRepositoryProvider);
      this.loginInteractorProvider = LoginInteractor_Factory.create(DaggerAppComponent.this.bindBelrenixSdkProvider, firebaseRepositoryProvider, loginRepositoryProvider, DaggerAppComponent.this.popMapsRepositoryProvider, accountsRepositoryProvider, DaggerAppComponent.this.appResourceRepositoryProvider, DaggerAppComponent.this.logEventsTrackerProvider, DLManager_Factory.create(DaggerAppComponent.this.bindBelrenixSdkProvider, firebaseRepositoryProvider));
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
      this.detailsInteractorProvider = DetailsInteractor_Factory.create(DaggerAppComponent.this.bindContextProvider, DaggerAppComponent.this.bindBelrenixSdkProvider, accountsRepositoryProvider, DaggerAppComponent.this.popMapsRepositoryProvider, usersRepositoryProvider, starpointsRepositoryProvider, popmapMarketPlaceRepositoryProvider);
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

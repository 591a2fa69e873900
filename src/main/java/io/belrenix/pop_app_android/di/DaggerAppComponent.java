package io.belrenix.pop_app_android.di;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.guardanis.applock.AppLock;
import com.player.musicservice.MediaBrowserHelper;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import io.belrenix.pop_app_android.repositories.AppResourceRepository;
import io.belrenix.pop_app_android.repositories.HandShakeRepository;
import io.belrenix.pop_app_android.repositories.HereMapResourcesRepository;
import io.belrenix.pop_app_android.repositories.MapBoxResourcesRepository;
import io.belrenix.pop_app_android.repositories.PopMapsRepository;
import io.belrenix.pop_app_android.repositories.SkobblerMapResourcesRepository;
import io.belrenix.pop_app_android.storage.Prefs;
import io.belrenix.pop_app_android.storage.detailstorage.PopMapDetailsStorage;
import io.belrenix.pop_app_android.v2.cameraflow.CameraActivity;
import io.belrenix.pop_app_android.v2.detailsflow.DetailsFragment;
import io.belrenix.pop_app_android.v2.detailsflow.videoplayer.VideoFullscreenActivity;
import io.belrenix.pop_app_android.v2.homeflow.accounts.AccountsFragment;
import io.belrenix.pop_app_android.v2.homeflow.accounts.AccountsPagerFragment;
import io.belrenix.pop_app_android.v2.homeflow.accounts.DocumentsFragment;
import io.belrenix.pop_app_android.v2.homeflow.home.HomeActivity;
import io.belrenix.pop_app_android.v2.homeflow.home.HomeFragment;
import io.belrenix.pop_app_android.v2.homeflow.home.SwipeHomeFragment;
import io.belrenix.pop_app_android.v2.homeflow.home.homelanguagepackage.HomeLanguageChoiceFragment;
import io.belrenix.pop_app_android.v2.homeflow.settings.SettingsFragment;
import io.belrenix.pop_app_android.v2.launchflow.lauch.LaunchActivity;
import io.belrenix.pop_app_android.v2.launchflow.lauch.LaunchFragment;
import io.belrenix.pop_app_android.v2.launchflow.lauch.TermConditionsFragment;
import io.belrenix.pop_app_android.v2.launchflow.login.ForgetPassFragment;
import io.belrenix.pop_app_android.v2.launchflow.login.LoginFragment;
import io.belrenix.pop_app_android.v2.launchflow.vcw_preview.VcpPreviewFragment;
import io.belrenix.pop_app_android.v2.mapflow.MapActivity;
import io.belrenix.pop_app_android.v2.mapflow.MapEmptyFragment;
import io.belrenix.pop_app_android.v2.mapflow.autoplay.AutoPlayLocationService;
import io.belrenix.pop_app_android.v2.mapflow.here.HereOutdoorMapFragment;
import io.belrenix.pop_app_android.v2.mapflow.indoor.IndoorMapFragment;
import io.belrenix.pop_app_android.v2.mapflow.mapbox.MapBoxOutdoorMapFragment;
import io.belrenix.pop_app_android.v2.mapflow.stream.StreamInteractor;
import io.belrenix.pop_app_android.v2.marketplaceflow.DestinationDetailsFragment;
import io.belrenix.pop_app_android.v2.marketplaceflow.DestinationsAllFragment;
import io.belrenix.pop_app_android.v2.marketplaceflow.MarketplaceActivity;
import io.belrenix.pop_app_android.v2.marketplaceflow.MpLoginFragment;
import io.belrenix.pop_app_android.v2.marketplaceflow.PayingCheckoutFragment;
import io.belrenix.pop_app_android.v2.marketplaceflow.ProductDetailsFragment;
import io.belrenix.pop_app_android.v2.marketplaceflow.ProductPurchaseFragment;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import kt.LogEventFirebaseTracker;
import kt.belrenix.common.repositories.ResourcesRepository;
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

  private Provider<HandShakeRepository> handShakeRepositoryProvider;

  private Provider<LogEventFirebaseTracker> logEventsTrackerProvider;

  private Provider<AppResourceRepository> appResourceRepositoryProvider;

  private Provider<PopMapsRepository> popMapsRepositoryProvider;

  private Provider<ResourcesRepository> resourcesRepositoryProvider;

  private Provider<Bundle> provideBundleProvider;

  private Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private Provider<FirebaseMessaging> fireBaseMessagingProvider;

  private Provider<FirebaseInstanceId> fireBaseInstanceIdProvider;

  private Provider<FirebaseDynamicLinks> fireBaseDynamicLinksManagerProvider;

  private Provider<MediaBrowserHelper> playerHelperProvider;

  private Provider<StreamInteractor> streamInteractorProvider;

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

  private PopMapDetailsStorage popMapDetailsStorage() {
    // Each call constructs its own storage object, so two callers never share one through this
    // method.
    return new PopMapDetailsStorage(bindContextProvider.get());
  }

  private FusedLocationProviderClient fusedLocationProviderClient() {
    // Like the player helper, this asks the module on every call, with the context taken from its
    // provider at that moment.
    return AppModule_FusedClientFactory.fusedClient(appModule, bindContextProvider.get());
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

}

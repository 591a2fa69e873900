package io.belrenix.pop_app_android.di;

import android.app.Application;
import android.content.Context;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.guardanis.applock.AppLock;
import dagger.android.DaggerApplication;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import io.belrenix.pop_app_android.repositories.AppResourceRepository;
import io.belrenix.pop_app_android.repositories.HandShakeRepository;
import io.belrenix.pop_app_android.repositories.HereMapResourcesRepository;
import io.belrenix.pop_app_android.repositories.HereMapResourcesRepository_Factory;
import io.belrenix.pop_app_android.repositories.MapBoxResourcesRepository;
import io.belrenix.pop_app_android.repositories.MapBoxResourcesRepository_Factory;
import io.belrenix.pop_app_android.repositories.PopMapsRepository_Factory;
import io.belrenix.pop_app_android.repositories.SkobblerMapResourcesRepository_Factory;
import io.belrenix.pop_app_android.storage.Prefs;
import io.belrenix.pop_app_android.storage.database.DatabaseProvider_Factory;
import io.belrenix.pop_app_android.storage.detailstorage.PopMapDetailsStorage_Factory;
import io.belrenix.pop_app_android.v2.mapflow.stream.StreamInteractor_Factory;

import javax.inject.Provider;

import kt.LogEventFirebaseTracker;
import kt.belrenix.common.repositories.ResourcesRepository_Factory;
import kt.belrenix.common.schedulers.SchedulersProvider_Factory;

/**
 * Application-wide component. Each binding is held as a Provider field, and initialize() wires the
 * fields together. A field wrapped in DoubleCheck yields one shared instance for the component's
 * lifetime. A bare factory yields a new instance on every get().
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<FirebaseDynamicLinks> fireBaseDynamicLinksManagerProvider;

  private Provider<FirebaseMessaging> fireBaseMessagingProvider;

  private Provider<FirebaseInstanceId> fireBaseInstanceIdProvider;

  private Provider<HandShakeRepository> handShakeRepositoryProvider;

  private Provider<Context> bindContextProvider;

  private Provider<Application> applicationProvider;

  private Provider<AppLock> appLockProvider;

  private Provider<HereMapResourcesRepository> hereMapResourcesRepositoryProvider;

  private Provider<MapBoxResourcesRepository> mapBoxResourcesRepositoryProvider;

  private Provider<Prefs> preferencesProvider;

  /**
   * Every subcomponent factory provider below is an anonymous Provider. It creates a new factory
   * on each get() and caches nothing, so the factories do not need the later bindings to exist
   * yet.
   */
  private Provider<ActivityModule_ContributesLaunchActivity.LaunchActivitySubcomponent.Factory> launchActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributesHomeActivity.HomeActivitySubcomponent.Factory> homeActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributesTensorFlowCameraActivity.CameraActivitySubcomponent.Factory> cameraActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributesMapActivity.MapActivitySubcomponent.Factory> mapActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributesMarketplaceActivity.MarketplaceActivitySubcomponent.Factory> marketplaceActivitySubcomponentFactoryProvider;

  private Provider<ServiceModule_ProvidesAutoPlayService.AutoPlayLocationServiceSubcomponent.Factory> autoPlayLocationServiceSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributesLoginFragment.LoginFragmentSubcomponent.Factory> loginFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributesLaunchFragment.LaunchFragmentSubcomponent.Factory> launchFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributesHomeFragment.HomeFragmentSubcomponent.Factory> homeFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributesLangPackChooseFragment.HomeLanguageChoiceFragmentSubcomponent.Factory> homeLanguageChoiceFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributesAccountsFragment.AccountsFragmentSubcomponent.Factory> accountsFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributesAccountsPagerFragment.AccountsPagerFragmentSubcomponent.Factory> accountsPagerFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributesDocumentsFragment.DocumentsFragmentSubcomponent.Factory> documentsFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributesEmptyFragment.MapEmptyFragmentSubcomponent.Factory> mapEmptyFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributesHereFragment.HereOutdoorMapFragmentSubcomponent.Factory> hereOutdoorMapFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributesMapBoxFragment.MapBoxOutdoorMapFragmentSubcomponent.Factory> mapBoxOutdoorMapFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributesIndoorFragment.IndoorMapFragmentSubcomponent.Factory> indoorMapFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributesDetailsFragment.DetailsFragmentSubcomponent.Factory> detailsFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributesDestinationsAllFragment.DestinationsAllFragmentSubcomponent.Factory> destinationsAllFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributesDestinationDetailsFragment.DestinationDetailsFragmentSubcomponent.Factory> destinationDetailsFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributesPayingCheckoutFragment.PayingCheckoutFragmentSubcomponent.Factory> payingCheckoutFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributesMpLoginFragment.MpLoginFragmentSubcomponent.Factory> mpLoginFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributesForgetPassFragment.ForgetPassFragmentSubcomponent.Factory> forgetPassFragmentSubcomponentFactoryProvider;

  private Provider<AppResourceRepository> appResourceRepositoryProvider;

  private Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private Provider<LogEventFirebaseTracker> logEventsTrackerProvider;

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
    this.preferencesProvider = DoubleCheck.provider(AppModule_PreferencesFactory.create(appModuleParam, this.bindContextProvider));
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
    this.logEventsTrackerProvider = DoubleCheck.provider(AppModule_LogEventsTrackerFactory.create(appModuleParam, this.bindContextProvider, this.firebaseAnalyticsProvider));
    this.providesNetworkClientProvider = DoubleCheck.provider(NetworkModule_ProvidesNetworkClientFactory.create(networkModuleParam));
    // Unscoped: every get() builds a new details storage.
    this.popMapDetailsStorageProvider = PopMapDetailsStorage_Factory.create(this.bindContextProvider);
    // Unscoped, like its storage dependency. It must follow the assignments of the context,
    // details-storage and preferences providers it captures.
    this.popMapsRepositoryProvider = PopMapsRepository_Factory.create(this.bindContextProvider, this.popMapDetailsStorageProvider, SchedulersProvider_Factory.create(), this.preferencesProvider, DatabaseProvider_Factory.create());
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
}

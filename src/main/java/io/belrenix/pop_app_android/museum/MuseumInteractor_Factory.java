/*
 * Constructs MuseumInteractor objects for dependency injection from eleven stored providers, one
 * per constructor parameter. get() resolves every provider anew and passes the results, in the
 * constructor's order, to newInstance(), which does the actual construction. create() is a static
 * twin of the constructor. No instance is cached, so each get() yields a new interactor, and
 * sharing of the SDK, repositories or managers between interactors follows only from how those
 * providers are scoped.
 */
package io.belrenix.pop_app_android.museum;

import com.guardanis.applock.AppLock;

import dagger.internal.Factory;

import io.belrenix.pop_app_android.museum.managers.MuseumAlarmManager;
import io.belrenix.pop_app_android.museum.managers.MuseumHeadSetManager;
import io.belrenix.pop_app_android.museum.managers.MuseumPhoneInfoChangeManager;
import io.belrenix.pop_app_android.museum.prefs.MuseumPrefs;
import io.belrenix.pop_app_android.repositories.AccountsRepository;
import io.belrenix.pop_app_android.repositories.AppResourceRepository;
import io.belrenix.pop_app_android.repositories.PopMapsRepository;
import io.belrenix.pop_app_android.storage.prefs.Prefs;
import io.belrenix.sdk.BelrenixSdk;

import javax.inject.Provider;

import kt.LogEventFirebaseTracker;

public final class MuseumInteractor_Factory implements Factory<MuseumInteractor> {
  /**
   * Every field is final and set once in the constructor, and the declaration order matches the
   * MuseumInteractor parameter order that get() uses.
   */
  private final Provider<AppLock> appLockProvider;

  private final Provider<BelrenixSdk> belrenixSdkProvider;

  private final Provider<PopMapsRepository> popMapsRepositoryProvider;

  private final Provider<AccountsRepository> accountsRepositoryProvider;

  /**
   * Supplies the AppResourceRepository, the fifth constructor argument.
   */
  private final Provider<AppResourceRepository> resourcesProvider;

  private final Provider<MuseumHeadSetManager> museumHeadSetManagerProvider;

  private final Provider<MuseumAlarmManager> museumAlarmManagerProvider;

  /**
   * Supplies the MuseumPhoneInfoChangeManager, passed as the eighth argument.
   */
  private final Provider<MuseumPhoneInfoChangeManager> museumBatteryChangeManagerProvider;

  /**
   * Supplies the LogEventFirebaseTracker, passed ninth.
   */
  private final Provider<LogEventFirebaseTracker> logEventTrackerProvider;

  private final Provider<MuseumPrefs> museumPrefsProvider;

  /**
   * Supplies the general Prefs, the last argument, which is kept separate from the MuseumPrefs
   * passed just before it.
   */
  private final Provider<Prefs> prefsProvider;

  public MuseumInteractor_Factory(Provider<AppLock> appLockProvider,
      Provider<BelrenixSdk> belrenixSdkProvider,
      Provider<PopMapsRepository> popMapsRepositoryProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<AppResourceRepository> resourcesProvider,
      Provider<MuseumHeadSetManager> museumHeadSetManagerProvider,
      Provider<MuseumAlarmManager> museumAlarmManagerProvider,
      Provider<MuseumPhoneInfoChangeManager> museumBatteryChangeManagerProvider,
      Provider<LogEventFirebaseTracker> logEventTrackerProvider,
      Provider<MuseumPrefs> museumPrefsProvider, Provider<Prefs> prefsProvider) {
    this.appLockProvider = appLockProvider;
    this.belrenixSdkProvider = belrenixSdkProvider;
    this.popMapsRepositoryProvider = popMapsRepositoryProvider;
    this.accountsRepositoryProvider = accountsRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.museumHeadSetManagerProvider = museumHeadSetManagerProvider;
    this.museumAlarmManagerProvider = museumAlarmManagerProvider;
    this.museumBatteryChangeManagerProvider = museumBatteryChangeManagerProvider;
    this.logEventTrackerProvider = logEventTrackerProvider;
    this.museumPrefsProvider = museumPrefsProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public MuseumInteractor get() {
    // Arguments are evaluated left to right, so appLock is resolved first and prefs last. An
    // exception from any provider ends the call before the interactor is constructed and leaves
    // the later providers untouched.
    return newInstance(appLockProvider.get(), belrenixSdkProvider.get(), popMapsRepositoryProvider.get(), accountsRepositoryProvider.get(), resourcesProvider.get(), museumHeadSetManagerProvider.get(), museumAlarmManagerProvider.get(), museumBatteryChangeManagerProvider.get(), logEventTrackerProvider.get(), museumPrefsProvider.get(), prefsProvider.get());
  }

  /**
   * Static form of the constructor; it takes the same eleven providers in the same order and adds
   * no checks.
   */
  public static MuseumInteractor_Factory create(Provider<AppLock> appLockProvider,
      Provider<BelrenixSdk> belrenixSdkProvider,
      Provider<PopMapsRepository> popMapsRepositoryProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<AppResourceRepository> resourcesProvider,
      Provider<MuseumHeadSetManager> museumHeadSetManagerProvider,
      Provider<MuseumAlarmManager> museumAlarmManagerProvider,
      Provider<MuseumPhoneInfoChangeManager> museumBatteryChangeManagerProvider,
      Provider<LogEventFirebaseTracker> logEventTrackerProvider,
      Provider<MuseumPrefs> museumPrefsProvider, Provider<Prefs> prefsProvider) {
    return new MuseumInteractor_Factory(appLockProvider, belrenixSdkProvider, popMapsRepositoryProvider, accountsRepositoryProvider, resourcesProvider, museumHeadSetManagerProvider, museumAlarmManagerProvider, museumBatteryChangeManagerProvider, logEventTrackerProvider, museumPrefsProvider, prefsProvider);
  }

  /**
   * Creates the interactor from values already in hand and skips all providers; this is the only
   * call in this class to the MuseumInteractor constructor.
   */
  public static MuseumInteractor newInstance(AppLock appLock, BelrenixSdk belrenixSdk,
      PopMapsRepository popMapsRepository, AccountsRepository accountsRepository,
      AppResourceRepository resources, MuseumHeadSetManager museumHeadSetManager,
      MuseumAlarmManager museumAlarmManager,
      MuseumPhoneInfoChangeManager museumBatteryChangeManager,
      LogEventFirebaseTracker logEventTracker, MuseumPrefs museumPrefs, Prefs prefs) {
    return new MuseumInteractor(appLock, belrenixSdk, popMapsRepository, accountsRepository, resources, museumHeadSetManager, museumAlarmManager, museumBatteryChangeManager, logEventTracker, museumPrefs, prefs);
  }
}

/*
 * Provides the app-wide objects of a Hilt singleton graph. The Application is bound as the
 * Context, and most providers take that Context to build the SDK, Firebase, preference, lock and
 * player objects. AppResourceRepository's isSyveFenMuseum flag is read by two providers. When it
 * is set, the SDK gets a uid-language override and a base URL from MuseumPrefs, and the event
 * tracker gets the FirebaseRepository instead of null. Scoped providers hand out one shared
 * instance; the unscoped ones build a new object on every injection.
 */
package io.belrenix.pop_app_android.di

import android.app.Application
import android.content.Context

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.FirebaseMessaging
import com.guardanis.applock.AppLock
import com.player.musicservice.MediaBrowserHelper
import com.player.musicservice.MusicService

import dagger.Module
import dagger.android.DispatchingAndroidInjector
import dagger.Provides

import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import io.belrenix.pop_app_android.map.autoplay.AutoPlayItemsStorageProvider
import io.belrenix.pop_app_android.map.usecases.BelrenixFetchLocalPopMapDetailsUseCase
import io.belrenix.pop_app_android.museum.prefs.MuseumPrefs
import io.belrenix.pop_app_android.repositories.AppResourceRepository
import io.belrenix.pop_app_android.repositories.FirebaseRepository
import io.belrenix.pop_app_android.repositories.HandshakeRepository
import io.belrenix.pop_app_android.repositories.PopMapsRepository
import io.belrenix.pop_app_android.storage.database.DatabaseProvider
import io.belrenix.pop_app_android.storage.prefs.Prefs
import io.belrenix.pop_app_android.dallarel.DallaRelManager
import io.belrenix.sdk.BelrenixSdk

import java.util.Locale

import javax.inject.Singleton

import kt.LogEventFirebaseTracker
import kt.belrenix.autoplay.AutoPlayItemsStorage
import kt.belrenix.autoplay.CircularMeanCalculator
import kt.belrenix.common.repositories.ResourcesRepository
import kt.belrenix.server.NetworkClient

@Module
@InstallIn(SingletonComponent::class)
class AppModule {

    /**
     * Binding the Application as Context lets every provider below ask for Context. Singletons
     * that keep it hold the application object rather than an Activity.
     */
    @Singleton
    @Provides
    fun bindContext(application: Application): Context = application

    /**
     * Scoped, so both the SDK provider and the tracker provider read isSyveFenMuseum from one
     * repository instance.
     */
    @Singleton
    @Provides
    fun appResourceRepository(context: Context) = AppResourceRepository(context)

    /**
     * The SDK object is built once per graph, so any setting read here is fixed for the process.
     */
    @Singleton
    @Provides
    fun bindBelrenixSdk(application: Application, appResourceRepository: AppResourceRepository, museumPrefs: MuseumPrefs): BelrenixSdk {
        // The builder is pinned to production (staging and debug off). It takes the device
        // language at the moment of first injection, so a later locale change does not reach the
        // singleton SDK.
        return BelrenixSdk.Builder()
            .setAppContext(application)
            .setAppName("syvefen")
            .setIsStaging(false)
            .setIsDebug(false)
            .setApiAppVersion("120")
            .setLanguage(Locale.getDefault().language)
            .apply {
                // Only when the museum flag is set does the uid-language override turn on. The
                // base URL then comes from MuseumPrefs, read once here while the SDK is built.
                if (appResourceRepository.isSyveFenMuseum) {
                    overrideUidLang(true)
                    overrideBaseUrl(museumPrefs.getOverrideBaseUrl())
                }
            }
            .build()
    }

    @Singleton
    @Provides
    fun firebaseAnalytics(context: Context) : FirebaseAnalytics{
        // getInstance already hands back Firebase's shared instance; the scope only caches that
        // reference in the graph.
        return FirebaseAnalytics.getInstance(context)
    }

    @Singleton
    @Provides
    fun logEventsTracker(context: Context,
                         firebaseRepository: FirebaseRepository,
                         appResourceRepository: AppResourceRepository) : LogEventFirebaseTracker{
        // Without the museum flag the tracker gets null instead of the FirebaseRepository, so the
        // repository is still built but not passed on.
        return LogEventFirebaseTracker.getInstance(context, if (appResourceRepository.isSyveFenMuseum) firebaseRepository else null )
    }

    @Singleton
    @Provides
    fun fireBaseDynamicLinksManager() : FirebaseDynamicLinks{
        return FirebaseDynamicLinks.getInstance()
    }

    @Singleton
    @Provides
    fun fireBaseMessaging() : FirebaseMessaging {
       return FirebaseMessaging.getInstance()
    }

    @Singleton
    @Provides
    fun preferences(context: Context) = Prefs(context)

    /**
     * Unscoped: each injection point gets its own MediaBrowserHelper bound to MusicService, with
     * no connection shared between them.
     */
    @Provides
    fun playerHelper(context: Context) = MediaBrowserHelper(context, MusicService::class.java)

    @Singleton
    @Provides
    fun appLock(context: Context): AppLock = AppLock.getInstance(context)

    /**
     * Unscoped as well: every injection builds a new AutoPlayItemsStorageProvider over the shared
     * repository and the given use case.
     */
    @Provides
    fun autoPlayStorage(appResourceRepository: AppResourceRepository, popMapDetailsUseCase: BelrenixFetchLocalPopMapDetailsUseCase) : AutoPlayItemsStorage =
            AutoPlayItemsStorageProvider(appResourceRepository, popMapDetailsUseCase)

    /**
     * Depends on BelrenixSdk, so the SDK is built first; the installation id is fetched once here.
     */
    @Singleton
    @Provides
    fun dallaRel(context: Context, belrenixSdk: BelrenixSdk) = DallaRelManager(context, belrenixSdk.fetchInstallationId(), false)

    // The other version's graph (DaggerAppComponent) calls these through its AppModule_*Factory
    // classes; they are not bindings of the Hilt graph, which gets these types elsewhere.

    @Suppress("DEPRECATION")
    fun fireBaseInstanceId(): FirebaseInstanceId = FirebaseInstanceId.getInstance()

    /** The handshake is kept through the database; the server's answer comes from the caller. */
    @Suppress("UNUSED_PARAMETER")
    fun handShakeRepository(networkClient: NetworkClient,
                            appResourceRepository: AppResourceRepository,
                            popMapsRepository: PopMapsRepository,
                            resourcesRepository: ResourcesRepository) = HandshakeRepository(DatabaseProvider())

    /**
     * Every call returns a new calculator, so callers share no state through it.
     */
    fun circularMeanCalculator() = CircularMeanCalculator()

    /**
     * Every call asks LocationServices for a client bound to the Context passed in.
     */
    fun fusedClient(context: Context): FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)

    /**
     * App is also the other version's DaggerApplication (PROJECT.md, "One app, two graphs"), whose
     * injector field this graph would fill first when it injects App: it is left empty here, so
     * that DaggerApplication.onCreate fills it from App.applicationInjector (DaggerAppComponent).
     * Dagger reports a nullable binding into that field as a warning (pom.xml,
     * dagger.nullableValidation).
     */
    @Provides
    fun androidInjector(): DispatchingAndroidInjector<Any>? = null
}
